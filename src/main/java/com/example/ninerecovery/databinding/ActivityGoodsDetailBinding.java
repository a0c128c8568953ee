/*
 * Connects the activity_goods_detail layout to a click listener and to the included
 * good_detail_bottom binding, which it holds as a child. Clickable views are found through binding
 * tags and the rest through the id table built in the static block, while the include is created
 * from sIncludes. Dirty bits split three ways: 1 for a change reported by the include, 2 for a new
 * listener, 4 for a full rebind. Each executeBindings pass applies the listener to three views
 * when bit 2 or 4 is set. It then always gives the include its own pass, and invalidation and
 * pending checks are likewise passed down to the child.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ninerecovery.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_goods_detail: banner, name, price and sales, the tab_layout above the
 * included good_detail_bottom (frame_goods_detail), and the bottom bar. img_back, ll_add_car and
 * tv_buy receive the onClickListener variable.
 */
public class ActivityGoodsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    public final CheckBox cbCollect;
    /**
     * Binding of the included bottom layout. Its changes reach this class through onFieldChange as
     * local field 0.
     */
    @NonNull
    public final GoodDetailBottomBinding frameGoodsDetail;
    @NonNull
    public final TextView imgBack;
    @NonNull
    public final LinearLayout llAddCar;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The LinearLayout that contains the include, kept only so that its binding tag can be
     * cleared.
     */
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvGoodsname;
    @NonNull
    public final TextView tvJifenPrice;
    @NonNull
    public final TextView tvSaleNum;
    /**
     * A single listener shared by img_back, ll_add_car and tv_buy, and applied to all three in the
     * same pass.
     */
    private OnClickListener mOnClickListener;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 4.
     */
    private long mDirtyFlags = -1L;

    public ActivityGoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0, the included good_detail_bottom.
        super(bindingComponent, root, 1);
        // Slots: 0 root, 1 img_back, 2 the scrolled LinearLayout holding the include, 3 the
        // include, 4 ll_add_car, 5 tv_buy, then the views with ids.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Views reached by id (banner, name, price, sales, tabs, collect box) keep their tags.
        // Only the tag-found views below are cleared.
        this.banner = (Banner)bindings[6];
        this.cbCollect = (CheckBox)bindings[11];
        this.frameGoodsDetail = (GoodDetailBottomBinding)bindings[3];
        // Makes this binding the include's parent, so rebind requests raised by the include are
        // handled through this binding.
        this.setContainedBinding(this.frameGoodsDetail);
        this.imgBack = (TextView)bindings[1];
        this.imgBack.setTag(null);
        this.llAddCar = (LinearLayout)bindings[4];
        this.llAddCar.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout)bindings[2];
        this.mboundView2.setTag(null);
        this.tabLayout = (TabLayout)bindings[10];
        this.tvBuy = (TextView)bindings[5];
        this.tvBuy.setTag(null);
        this.tvGoodsname = (TextView)bindings[7];
        this.tvJifenPrice = (TextView)bindings[8];
        this.tvSaleNum = (TextView)bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is a full rebind; bit 1 is the include, bit 2 the listener.
            this.mDirtyFlags = 4L;
        }

        // The include is invalidated as well, so a full rebind here also redoes its bindings when
        // executeBindingsOn runs.
        this.frameGoodsDetail.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit; otherwise the answer is whatever the
            // include reports.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.frameGoodsDetail.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1:
                this.setOnClickListener((OnClickListener)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setOnClickListener(@Nullable OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Observers of property 1, the id setVariable accepts, are told that the listener changed.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the include, matching the single observed field given to the
                // super constructor. Every other id reports no change.
                return this.onChangeFrameGoodsDetail((GoodDetailBottomBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeFrameGoodsDetail(GoodDetailBottomBinding FrameGoodsDetail, int fieldId) {
        switch(fieldId) {
            // Only field id 0 marks bit 1. Any other field reported by the include returns false
            // and leaves the flags unchanged.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                // Returning true tells the library that this change needs a rebind of this
                // binding.
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so bits set during the pass are kept for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListener onClickListener = this.mOnClickListener;
        // Mask 6 is the listener bit plus the full-rebind bit.
        if ((dirtyFlags & 6L) != 0L) {
            // Example: if only the include changed, the flags are 1 and 1 & 6 = 0. The three
            // listeners are then left alone and only the include's pass below runs.
            this.imgBack.setOnClickListener(onClickListener);
            this.llAddCar.setOnClickListener(onClickListener);
            this.tvBuy.setOnClickListener(onClickListener);
        }

        // This sits outside the mask test, so the include gets a pass on every execution of this
        // binding.
        executeBindingsOn(this.frameGoodsDetail);
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityGoodsDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's layout tag in
        // bind.
        return bind(inflater.inflate(R.layout.activity_goods_detail, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGoodsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or any tag other than this layout's throws. Only a matching root is wrapped.
        if (!"layout/activity_goods_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGoodsDetailBinding(bindingComponent, view);
        }
    }

    static {
        // The include sits inside slot 2 and fills slot 3 from R.layout.good_detail_bottom.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, new String[]{"good_detail_bottom"}, new int[]{3}, new int[]{R.layout.good_detail_bottom});
        // Slots 6 to 11 are views found by id. Together with the tagged slots 0 to 5, they make up
        // the 12 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 6);
        sViewsWithIds.put(R.id.tv_goodsname, 7);
        sViewsWithIds.put(R.id.tv_jifen_price, 8);
        sViewsWithIds.put(R.id.tv_sale_num, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.cb_collect, 11);
    }
}
