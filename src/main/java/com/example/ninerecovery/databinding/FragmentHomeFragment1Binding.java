/*
 * Wraps the home layout, a FrameLayout root whose views, among them a Banner, an EditText and two
 * MyRecyclerView lists, are exposed as fields. The only variable is a click listener.
 * setOnClickListener stores it, sets dirty bit 0x1 and requests a rebind, and executeBindings
 * later hands that same listener to nine views. invalidateAll sets bit 0x2 to force the same pass.
 * Instances come from the inflate and bind factories, all of which end in the constructor that
 * maps the view tree once.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ninerecovery.R;
import com.example.ninerecovery.view.MyRecyclerView;
import com.youth.banner.Banner;

public class FragmentHomeFragment1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final Banner banner;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView imgHotGoodsname1;
    @NonNull
    public final ImageView imgHotGoodsname2;
    @NonNull
    public final ImageView imgHotGoodsname3;
    @NonNull
    public final ImageView imgHotGoodsname4;
    @NonNull
    public final ImageView imgHotGoodsname5;
    @NonNull
    public final TextView imgScan;
    @NonNull
    public final TextView imgYuyue;
    @NonNull
    public final LinearLayout llBest;
    @NonNull
    public final LinearLayout llBestMore;
    @NonNull
    public final LinearLayout llHot;
    @NonNull
    public final LinearLayout llHotMore;
    @NonNull
    public final LinearLayout llNew;
    @NonNull
    public final LinearLayout llNewMore;
    @NonNull
    public final LinearLayout llSearch;
    @Nullable
    private View.OnClickListener mOnClickListener;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final MyRecyclerView rlBestGoods;
    @NonNull
    public final MyRecyclerView rlNewGoods;
    @NonNull
    public final TextView tvAbout;
    @NonNull
    public final TextView tvNear;
    @NonNull
    public final TextView tvSearch;

    static {
        // This layout has no includes, so only the id-mapped views need entries.
        sIncludes = null;
        // Views 10 to 21 are found by id alone and never receive the listener. Views 1 to 9 are
        // located through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.ll_hot, 11);
        sViewsWithIds.put(R.id.img_hot_goodsname1, 12);
        sViewsWithIds.put(R.id.img_hot_goodsname2, 13);
        sViewsWithIds.put(R.id.img_hot_goodsname3, 14);
        sViewsWithIds.put(R.id.ll_new, 15);
        sViewsWithIds.put(R.id.img_hot_goodsname4, 16);
        sViewsWithIds.put(R.id.img_hot_goodsname5, 17);
        sViewsWithIds.put(R.id.rl_new_goods, 18);
        sViewsWithIds.put(R.id.ll_best, 19);
        sViewsWithIds.put(R.id.rl_best_goods, 20);
        sViewsWithIds.put(R.id.et_search, 21);
    }

    public FragmentHomeFragment1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills a 22-slot array. Slot 0 holds the root, slots 1 to 9 the tagged views and slots 10
        // to 21 the id-only views at the indices given in sViewsWithIds.
        Object[] tempBindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.banner = (Banner) tempBindings[10];
        this.etSearch = (EditText) tempBindings[21];
        this.imgHotGoodsname1 = (ImageView) tempBindings[12];
        this.imgHotGoodsname2 = (ImageView) tempBindings[13];
        this.imgHotGoodsname3 = (ImageView) tempBindings[14];
        this.imgHotGoodsname4 = (ImageView) tempBindings[16];
        this.imgHotGoodsname5 = (ImageView) tempBindings[17];
        this.imgScan = (TextView) tempBindings[2];
        // Each tagged view has its binding tag cleared once it is mapped; id-only views are left
        // as they are.
        this.imgScan.setTag(null);
        this.imgYuyue = (TextView) tempBindings[3];
        this.imgYuyue.setTag(null);
        this.llBest = (LinearLayout) tempBindings[19];
        this.llBestMore = (LinearLayout) tempBindings[6];
        this.llBestMore.setTag(null);
        this.llHot = (LinearLayout) tempBindings[11];
        this.llHotMore = (LinearLayout) tempBindings[4];
        this.llHotMore.setTag(null);
        this.llNew = (LinearLayout) tempBindings[15];
        this.llNewMore = (LinearLayout) tempBindings[5];
        this.llNewMore.setTag(null);
        this.llSearch = (LinearLayout) tempBindings[8];
        this.llSearch.setTag(null);
        this.mboundView0 = (FrameLayout) tempBindings[0];
        this.mboundView0.setTag(null);
        this.rlBestGoods = (MyRecyclerView) tempBindings[20];
        this.rlNewGoods = (MyRecyclerView) tempBindings[18];
        this.tvAbout = (TextView) tempBindings[7];
        this.tvAbout.setTag(null);
        this.tvNear = (TextView) tempBindings[1];
        this.tvNear.setTag(null);
        this.tvSearch = (TextView) tempBindings[9];
        this.tvSearch.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to its binding.
        setRootTag(root);
        // Schedules the first pass, which wires the listener, null at first, onto the nine views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation, and it alone passes the 0x3 mask in
                // executeBindings.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1, the click listener, belongs to this layout. Other ids return false
        // so callers know they were not applied.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setOnClickListener((View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // Bit 0x1 marks the listener as changed; ORing keeps any pending 0x2.
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 first and then schedules the pass that applies the
        // listener to the views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change arriving mid-pass
            // sets its bit again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This field is read outside the lock. A listener set after the snapshot also sets 0x1
        // again, so it is still applied on the next pass.
        View.OnClickListener onClickListener = this.mOnClickListener;
        // Rebind when the listener changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setOnClickListener(l) the flags are 0x1, and 0x1 & 0x3 is 1, so
            // all nine tagged views get l. A null listener is passed on the same way and removes
            // their listeners. When the flags are 0, the views keep their previous listener.
            this.imgScan.setOnClickListener(onClickListener);
            this.imgYuyue.setOnClickListener(onClickListener);
            this.llBestMore.setOnClickListener(onClickListener);
            this.llHotMore.setOnClickListener(onClickListener);
            this.llNewMore.setOnClickListener(onClickListener);
            this.llSearch.setOnClickListener(onClickListener);
            this.tvAbout.setOnClickListener(onClickListener);
            this.tvNear.setOnClickListener(onClickListener);
            this.tvSearch.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    public static FragmentHomeFragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeFragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeFragment1Binding)DataBindingUtil.<FragmentHomeFragment1Binding>inflate(inflater, R.layout.fragment_home_fragment1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeFragment1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeFragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the XML layout params of its root are not
        // resolved. bind then validates and wraps the result.
        return bind(inflater.inflate(R.layout.fragment_home_fragment1, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeFragment1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeFragment1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of this layout is accepted. Any other view, or one with a
        // null tag, throws.
        if (!"layout/fragment_home_fragment1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeFragment1Binding(bindingComponent, view);
    }
}
