/*
 * Binds the activity_ping_jia layout to typed view fields and hands one View.OnClickListener to
 * tvPut, its only bound view besides the root. bind checks the root's layout tag, and the
 * constructor maps the tree into a 10-slot array and marks the binding dirty. setOnClickListener
 * or invalidateAll then set a dirty bit and request a rebind. executeBindings consumes the bits
 * under the lock and, when either bit is set, applies the stored listener. The remaining views,
 * such as etPingjia and tvOrderNo, are exposed only as fields for callers to fill and read.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.example.ninerecovery.R;

public class ActivityPingJiaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_order_no, 2);
        sViewsWithIds.put(R.id.item, 3);
        sViewsWithIds.put(R.id.img_logo, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.linearLayout2, 6);
        sViewsWithIds.put(R.id.tv_price_one, 7);
        sViewsWithIds.put(R.id.tv_des, 8);
        sViewsWithIds.put(R.id.et_pingjia, 9);
    }
    // views
    @NonNull
    public final android.widget.EditText etPingjia;
    @NonNull
    public final android.widget.ImageView imgLogo;
    @NonNull
    public final android.support.constraint.ConstraintLayout item;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDes;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOrderNo;
    @NonNull
    public final android.widget.TextView tvPriceOne;
    @NonNull
    public final android.widget.TextView tvPut;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnClickListener;

    public ActivityPingJiaBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 10 slots, 0 to 9. A layout change that alters a view's type makes the
        // matching cast below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etPingjia = (android.widget.EditText) bindings[9];
        this.imgLogo = (android.widget.ImageView) bindings[4];
        this.item = (android.support.constraint.ConstraintLayout) bindings[3];
        this.linearLayout2 = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDes = (android.widget.TextView) bindings[8];
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvOrderNo = (android.widget.TextView) bindings[2];
        this.tvPriceOne = (android.widget.TextView) bindings[7];
        this.tvPut = (android.widget.TextView) bindings[1];
        // Only the root and tvPut carried binding tags to clear; the id-mapped views are left as
        // they are.
        this.tvPut.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Holds two bits: 0x1 after setOnClickListener and 0x2 after invalidateAll. Starting at -1
     * keeps hasPendingBindings true from field initialization until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1. This is harmless because
                // executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit awaits executeBindings, which resets the flags to 0.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1 is known. A value of the wrong type throws ClassCastException, and an unknown id
     * returns false without side effects.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setOnClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified before the rebind is requested. tvPut keeps its old
        // listener until executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: invalidateAll gives 0x2, and 0x2 & 0x3 = 0x2, so tvPut receives the current
        // listener even if none was ever set, in which case it receives null.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.tvPut.setOnClickListener(onClickListener);
        }
    }
    @NonNull
    public static ActivityPingJiaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPingJiaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPingJiaBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.example.ninerecovery.R.layout.activity_ping_jia, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPingJiaBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPingJiaBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.example.ninerecovery.R.layout.activity_ping_jia, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPingJiaBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPingJiaBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_ping_jia_0".equals(view.getTag())) {
            // Rejects any view whose tag differs from this layout's marker, before the constructor
            // can cast its children.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPingJiaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
