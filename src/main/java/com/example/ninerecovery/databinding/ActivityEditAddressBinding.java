/*
 * Binds the activity_edit_address layout: it collects eight views into final fields and applies
 * one click-listener variable to the llAddress row. The static factories either inflate the layout
 * or take an existing root and check its tag. The setter and invalidateAll set bits in mDirtyFlags
 * and request a rebind; executeBindings later consumes those bits and assigns the listener. The
 * text fields and the checkbox are exposed as fields only, so no values flow into them from this
 * binding.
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

public class ActivityEditAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives slots 2 to 7 of the mapBindings array by view id; slots 0 and 1 are the root and
     * llAddress, found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.et_address_des, 5);
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.cb_isdefalt, 7);
    }
    // views
    public final android.widget.CheckBox cbIsdefalt;
    public final android.widget.EditText etAddressDes;
    public final android.widget.EditText etCode;
    public final android.widget.EditText etName;
    public final android.widget.EditText etPhone;
    public final android.widget.LinearLayout llAddress;
    public final android.widget.TextView tvAddress;
    // variables
    private android.view.View.OnClickListener mOnClickListener;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the array size, covering indices 0 to 7 used by the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cbIsdefalt = (android.widget.CheckBox) bindings[7];
        this.etAddressDes = (android.widget.EditText) bindings[5];
        this.etCode = (android.widget.EditText) bindings[6];
        this.etName = (android.widget.EditText) bindings[2];
        this.etPhone = (android.widget.EditText) bindings[3];
        this.llAddress = (android.widget.LinearLayout) bindings[1];
        // Clears the binding marker from the tag of each tagged view once it has been captured.
        this.llAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass so llAddress receives the current listener, which is null
        // unless one has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 2 alone already satisfies the 0x3 test in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 1 and returns false for others; a value of the wrong type
        // throws ClassCastException at the cast.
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
            // Set after storing the field so the scheduled pass sees the new listener.
            mDirtyFlags |= 0x1L;
        }
        // Property 1 observers are told first, and the views themselves update later in
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (0 was passed to super), so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a bit set by a concurrent setter
        // is never silently dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: flags of 1 after a later setter call give 1 & 0x3 = 1, so llAddress is
        // reassigned; flags of 0 skip the block entirely.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llAddress.setOnClickListener(onClickListener);
        }
    }
    public static ActivityEditAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityEditAddressBinding>inflate(inflater, com.example.ninerecovery.R.layout.activity_edit_address, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind verifies the root tag.
        return bind(inflater.inflate(com.example.ninerecovery.R.layout.activity_edit_address, null, false), bindingComponent);
    }
    public static ActivityEditAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact string is accepted; anything else throws a
        // RuntimeException.
        if (!"layout/activity_edit_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditAddressBinding(bindingComponent, view);
    }
}
