/*
 * Binds the views of the fragment_home_fragment3 layout to typed fields and gives one shared click
 * listener to four of them. The constructor fills its fields from the slot array that mapBindings
 * builds, then calls invalidateAll to schedule a first pass. setOnClickListener stores the
 * listener, sets a dirty bit and requests a rebind. executeBindings later clears the bits under
 * the lock and attaches the listener to ibBack, tvFunction, tvPay and tvBuy.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ninerecovery.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHomeFragment3Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * This listener is read only in executeBindings, so a new value reaches the four views on the
     * next rebind, not at once.
     */
    private OnClickListener mOnClickListener;
    /**
     * Holds pending-work bits: 1 means the listener changed and 2 means rebind everything.
     * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public final CheckBox cbAll;
    public final ConstraintLayout clActionBar;
    public final LinearLayout emptyView;
    public final ImageButton ibBack;
    public final LinearLayout linearLayout3;
    private final ConstraintLayout mboundView0;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rlRight;
    public final View statusView;
    public final TextView tvBuy;
    public final TextView tvFunction;
    public final TextView tvPay;
    public final TextView tvPriceAll;
    public final TextView tvTitle;
    public final View vDivider;

    static {
        // Slots 5 to 14 are found by id. Slots 0 to 4 are not listed; the constructor reads them
        // as the root, ibBack, tvFunction, tvPay and tvBuy, which are the views whose tags it
        // clears.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.status_view, 5);
        sViewsWithIds.put(R.id.cl_action_bar, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.v_divider, 8);
        sViewsWithIds.put(R.id.linearLayout3, 9);
        sViewsWithIds.put(R.id.cb_all, 10);
        sViewsWithIds.put(R.id.tv_price_all, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.rl_right, 13);
        sViewsWithIds.put(R.id.empty_view, 14);
    }

    public FragmentHomeFragment3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 is the slot count, one more than the highest index 14, so a view mapped to a higher
        // index needs this number raised.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.cbAll = (CheckBox)bindings[10];
        this.clActionBar = (ConstraintLayout)bindings[6];
        this.emptyView = (LinearLayout)bindings[14];
        this.ibBack = (ImageButton)bindings[1];
        this.ibBack.setTag(null);
        this.linearLayout3 = (LinearLayout)bindings[9];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout)bindings[12];
        this.rlRight = (RecyclerView)bindings[13];
        this.statusView = (View)bindings[5];
        this.tvBuy = (TextView)bindings[4];
        this.tvBuy.setTag(null);
        this.tvFunction = (TextView)bindings[2];
        this.tvFunction.setTag(null);
        this.tvPay = (TextView)bindings[3];
        this.tvPay.setTag(null);
        this.tvPriceAll = (TextView)bindings[11];
        this.tvTitle = (TextView)bindings[7];
        this.vDivider = (View)bindings[8];
        this.setRootTag(root);
        // Sets bit 2 and schedules executeBindings, so the listener is applied to the four views
        // at least once, even while it is still null.
        this.invalidateAll();
    }

    public static FragmentHomeFragment3Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeFragment3Binding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag, including one whose tag is null, makes bind throw, with
        // the tag it found in the message.
        if ("layout/fragment_home_fragment3_0".equals(view.getTag())) {
            return new FragmentHomeFragment3Binding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    public static FragmentHomeFragment3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeFragment3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home_fragment3, null, false), bindingComponent);
    }

    public static FragmentHomeFragment3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeFragment3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeFragment3Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_fragment3, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 1 is handled, and its value must be an OnClickListener or the cast
        // throws. Any other id returns false, which tells the caller the variable is not part of
        // this layout.
        switch(variableId) {
            case 1:
                this.setOnClickListener((OnClickListener)variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        // The field is written before the bit is set, so the rebind this call requests reads the
        // new listener. notifyPropertyChanged(1) tells registered callbacks that variable 1
        // changed.
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the bits in one locked step means a change that lands during the
            // update sets a fresh bit and asks for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListener onClickListener = this.mOnClickListener;
        // Mask 3 covers both bits. After invalidateAll the flags are 2, and 2 & 3 = 2, so the
        // listener is set; after setOnClickListener alone, 1 & 3 = 1; with 0 nothing is touched.
        if ((dirtyFlags & 3L) != 0L) {
            this.ibBack.setOnClickListener(onClickListener);
            this.tvBuy.setOnClickListener(onClickListener);
            this.tvFunction.setOnClickListener(onClickListener);
            this.tvPay.setOnClickListener(onClickListener);
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are used here, so a field change never marks this binding dirty.
        return false;
    }
}
