/*
 * Connects the activity_yu_yue layout to fields and applies one click listener to three rows:
 * llTime, llAddress and llYuyue. The root and those three rows are found through layout tags in
 * slots 0 to 3. Six input and text views are found by id in slots 4 to 9. Setting the listener or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings copies and clears
 * the bits under a lock and sets the same listener on all three rows.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ninerecovery.R;

public class ActivityYuYueBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etDes;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    /**
     * Bit 1 is a new listener and bit 2 is a full invalidation, both tested with mask 3.
     */
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mOnClickListener;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llTime;
    @NonNull
    public final LinearLayout llYuyue;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvTime;

    static {
        sViewsWithIds.put(R.id.et_des, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.et_address, 9);
    }

    public ActivityYuYueBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Ten slots, 0 to 9. Each index below must match the view type in the layout or the cast
        // fails.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etAddress = (EditText) bindings[9];
        this.etDes = (EditText) bindings[4];
        this.etName = (EditText) bindings[6];
        this.etPhone = (EditText) bindings[7];
        this.llAddress = (LinearLayout) bindings[2];
        // Tags on the three rows and the root only served as markers for mapBindings and are
        // cleared once mapped.
        this.llAddress.setTag(null);
        this.llTime = (LinearLayout) bindings[1];
        this.llTime.setTag(null);
        this.llYuyue = (LinearLayout) bindings[3];
        this.llYuyue.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[8];
        this.tvTime = (TextView) bindings[5];
        setRootTag(root);
        // The first pass then runs with bit 2 set, so all three rows get the current listener,
        // which is null at first.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces all pending bits, including the constructor's -1, with 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // There is no included binding, so only this binding's bits count.
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is accepted. A wrong object type under id 1 throws ClassCastException.
        if (1 != variableId) {
            return false;
        }
        setOnClickListener((View.OnClickListener) variable);
        return true;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Marks bit 1 and defers the change, so none of the rows changes until executeBindings
            // runs.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means a listener set during this pass triggers
            // another pass.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        // For example, setting a listener before the first pass gives flags 2 | 1 = 3. Since 3 & 3
        // is nonzero, one pass sets all three rows.
        if ((dirtyFlags & 3) != 0) {
            this.llAddress.setOnClickListener(onClickListener);
            // All three rows share one listener, so it has to tell them apart by the clicked view.
            this.llTime.setOnClickListener(onClickListener);
            this.llYuyue.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    public static ActivityYuYueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYuYueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityYuYueBinding) DataBindingUtil.inflate(inflater, R.layout.activity_yu_yue, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityYuYueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYuYueBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_yu_yue, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityYuYueBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYuYueBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag. Any other tag, including null, throws
        // RuntimeException.
        if ("layout/activity_yu_yue_0".equals(view.getTag())) {
            return new ActivityYuYueBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
