/*
 * Binds the activity_confim_order layout and pushes one click-listener variable onto three of its
 * views. The static factories either inflate the layout or take an existing root, and the
 * constructor pulls seventeen views from the hierarchy into final fields. Setting the listener or
 * calling invalidateAll marks bits in mDirtyFlags and requests a rebind. The data-binding runtime
 * later calls executeBindings, which snapshots and clears those bits and reapplies the listener.
 * No observable fields are tracked, so the listener setter is the only way a new value reaches the
 * views.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ninerecovery.R;

public class ActivityConfimOrderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 4 to 16 come from
     * this table, while slots 0 to 3 hold the views that carry binding tags in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_moren, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.rl_confim_order, 8);
        sViewsWithIds.put(R.id.tv_good_num, 9);
        sViewsWithIds.put(R.id.tv_jifen_price, 10);
        sViewsWithIds.put(R.id.tv_jifen, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.rb_alipay, 13);
        sViewsWithIds.put(R.id.rb_weixinpay, 14);
        sViewsWithIds.put(R.id.tv_jifen_all, 15);
        sViewsWithIds.put(R.id.tv_price_all, 16);
    }
    // views
    public final android.widget.LinearLayout itemAddress;
    public final android.widget.RadioButton rbAlipay;
    public final android.widget.RadioButton rbWeixinpay;
    public final com.example.ninerecovery.view.MyRecyclerView rlConfimOrder;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvAddressEmpty;
    public final android.widget.TextView tvGoodNum;
    public final android.widget.TextView tvJifen;
    public final android.widget.TextView tvJifenAll;
    public final android.widget.TextView tvJifenPrice;
    public final android.widget.TextView tvMoren;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNext;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvPriceAll;
    // variables
    private android.view.View.OnClickListener mOnClickListener;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityConfimOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 is the array length, one slot for each index from 0 to 16 that is cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.itemAddress = (android.widget.LinearLayout) bindings[1];
        // Clearing the tag removes the binding marker the layout placed on this view; the same is
        // done for every tagged slot.
        this.itemAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbAlipay = (android.widget.RadioButton) bindings[13];
        this.rbWeixinpay = (android.widget.RadioButton) bindings[14];
        this.rlConfimOrder = (com.example.ninerecovery.view.MyRecyclerView) bindings[8];
        this.tvAddress = (android.widget.TextView) bindings[7];
        this.tvAddressEmpty = (android.widget.TextView) bindings[2];
        this.tvAddressEmpty.setTag(null);
        this.tvGoodNum = (android.widget.TextView) bindings[9];
        this.tvJifen = (android.widget.TextView) bindings[11];
        this.tvJifenAll = (android.widget.TextView) bindings[15];
        this.tvJifenPrice = (android.widget.TextView) bindings[10];
        this.tvMoren = (android.widget.TextView) bindings[6];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvNext = (android.widget.TextView) bindings[3];
        this.tvNext.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[5];
        this.tvPrice = (android.widget.TextView) bindings[12];
        this.tvPriceAll = (android.widget.TextView) bindings[16];
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first pass, which applies the listener (null until one is set).
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 2 is the full-rebind bit, and because executeBindings
            // tests mask 0x3, an earlier 0x1 bit would add nothing.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or from any setter call, until executeBindings has reset the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is known to this layout, and any other id returns false so the caller
        // can tell the value was not taken. A value that is not an OnClickListener fails the cast
        // with ClassCastException.
        switch (variableId) {
            case 1:
                setOnClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // The field is written before the bit is set, so a pass triggered by this bit reads
            // the new listener.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 hear of the change first; requestRebind then schedules
        // executeBindings instead of touching the views here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observed fields, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setter racing with this pass either lands in
        // this snapshot or sets a bit that is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: a new binding gets 2 from invalidateAll, and setOnClickListener then ORs in 1,
        // giving 3. Since 3 & 0x3 is nonzero, all three views get the listener once, and the flags
        // read 0 afterward.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemAddress.setOnClickListener(onClickListener);
            this.tvAddressEmpty.setOnClickListener(onClickListener);
            this.tvNext.setOnClickListener(onClickListener);
        }
    }
    public static ActivityConfimOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfimOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding, honouring root and
        // attachToRoot.
        return android.databinding.DataBindingUtil.<ActivityConfimOrderBinding>inflate(inflater, com.example.ninerecovery.R.layout.activity_confim_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityConfimOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfimOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the new root to bind for its
        // tag check.
        return bind(inflater.inflate(com.example.ninerecovery.R.layout.activity_confim_order, null, false), bindingComponent);
    }
    public static ActivityConfimOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfimOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout must carry this exact tag. Any other view, or a null tag, raises
        // a RuntimeException before a binding is built.
        if (!"layout/activity_confim_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfimOrderBinding(bindingComponent, view);
    }
}
