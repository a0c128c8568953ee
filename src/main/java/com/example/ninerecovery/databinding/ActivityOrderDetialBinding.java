/*
 * Binds the activity_order_detial layout and exposes its text views, containers and RecyclerView
 * as public fields for callers to fill. Twenty-two slots are mapped: the root LinearLayout at 0,
 * tvCopy at 1, and slots 2 to 21 from the id table in the static block. The binding's only data is
 * a click listener. Setting the listener raises dirty bit 0 and requests a rebind, and
 * invalidateAll raises bit 1. executeBindings then attaches the listener to tvCopy alone whenever
 * either bit is set. No fields are observed, so onFieldChange never asks for a rebind.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ninerecovery.R;

public class ActivityOrderDetialBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ConstraintLayout item;
    @NonNull
    public final LinearLayout itemAddress;
    @NonNull
    public final RecyclerView recyclerInner;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCancelOrder;
    @NonNull
    public final TextView tvChaxun;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvCuidan;
    @NonNull
    public final TextView tvMoren;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderStates;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPingjia;
    @NonNull
    public final TextView tvShouhou;
    @NonNull
    public final TextView tvShouhuo;
    @NonNull
    public final TextView tvStates;
    @NonNull
    public final TextView tvTotoalMoney;
    @NonNull
    public final TextView tvTuikuan;
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListener mOnClickListener;
    /**
     * Bit 0 means the listener changed and bit 1 means a full invalidation; the initial -1 sets
     * every bit until invalidateAll sets the mask to 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityOrderDetialBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // Allocates 22 slots; any slot whose view is not found presumably stays null, and the
        // casts below assume every view is present.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.item = (ConstraintLayout)bindings[8];
        this.itemAddress = (LinearLayout)bindings[3];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerInner = (RecyclerView)bindings[9];
        this.tvAddress = (TextView)bindings[7];
        this.tvCancelOrder = (TextView)bindings[11];
        this.tvChaxun = (TextView)bindings[15];
        this.tvCopy = (TextView)bindings[1];
        // tvCopy takes slot 1 with no entry in sViewsWithIds, so it is located through its layout
        // tag, which is cleared here once read.
        this.tvCopy.setTag(null);
        this.tvCuidan = (TextView)bindings[13];
        this.tvMoren = (TextView)bindings[6];
        this.tvName = (TextView)bindings[4];
        this.tvNum = (TextView)bindings[19];
        this.tvOrderNo = (TextView)bindings[21];
        this.tvOrderStates = (TextView)bindings[2];
        this.tvPay = (TextView)bindings[12];
        this.tvPhone = (TextView)bindings[5];
        this.tvPingjia = (TextView)bindings[17];
        this.tvShouhou = (TextView)bindings[18];
        this.tvShouhuo = (TextView)bindings[16];
        this.tvStates = (TextView)bindings[10];
        this.tvTotoalMoney = (TextView)bindings[20];
        this.tvTuikuan = (TextView)bindings[14];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets bit 1 only, replacing any earlier bits, and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    /**
     * Pending whenever any dirty bit remains; there is no child binding to consult.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Variable id 1 goes to setOnClickListener after a cast that throws ClassCastException on a
     * wrong type; other ids return false.
     */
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

    /**
     * A null listener is also stored and flagged, so the next pass clears tvCopy's click listener.
     */
    public void setOnClickListener(@Nullable OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Tells registered property callbacks that variable id 1 changed, then schedules
        // executeBindings.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    /**
     * The mask is read and zeroed under the lock, so a listener set during the pass keeps its bit
     * for the next one.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListener onClickListener = this.mOnClickListener;
        // Mask 3 covers both bits. After invalidateAll the mask is 2, and 2 & 3 = 2, so the
        // listener is applied. After a later setOnClickListener the mask is 1, and 1 & 3 = 1, so
        // it is applied again.
        if ((dirtyFlags & 3L) != 0L) {
            this.tvCopy.setOnClickListener(onClickListener);
        }

    }

    @NonNull
    public static ActivityOrderDetialBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetialBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrderDetialBinding)DataBindingUtil.inflate(inflater, R.layout.activity_order_detial, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetialBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the layout tag must match.
        return bind(inflater.inflate(R.layout.activity_order_detial, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderDetialBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderDetialBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's variant tag causes a RuntimeException.
        if (!"layout/activity_order_detial_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityOrderDetialBinding(bindingComponent, view);
        }
    }

    static {
        // These ids fill slots 2 to 21 in order; slot 1, tvCopy, is absent because it is found by
        // tag.
        sViewsWithIds.put(R.id.tv_order_states, 2);
        sViewsWithIds.put(R.id.item_address, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_moren, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.item, 8);
        sViewsWithIds.put(R.id.recycler_inner, 9);
        sViewsWithIds.put(R.id.tv_states, 10);
        sViewsWithIds.put(R.id.tv_cancel_order, 11);
        sViewsWithIds.put(R.id.tv_pay, 12);
        sViewsWithIds.put(R.id.tv_cuidan, 13);
        sViewsWithIds.put(R.id.tv_tuikuan, 14);
        sViewsWithIds.put(R.id.tv_chaxun, 15);
        sViewsWithIds.put(R.id.tv_shouhuo, 16);
        sViewsWithIds.put(R.id.tv_pingjia, 17);
        sViewsWithIds.put(R.id.tv_shouhou, 18);
        sViewsWithIds.put(R.id.tv_num, 19);
        sViewsWithIds.put(R.id.tv_totoal_money, 20);
        sViewsWithIds.put(R.id.tv_order_no, 21);
    }
}
