/*
 * Wraps the activity_my_yu_yue layout. It exposes an included empty-layout binding and the
 * rl_collect RecyclerView, and it stores a click listener. The static tables map three slots: the
 * root ConstraintLayout at 0, the include at 1 and the RecyclerView at 2. The constructor casts
 * each slot into its field and marks everything for rebinding. A lock-guarded dirty mask takes bit
 * 2 from invalidateAll and bit 0 from a field-0 change reported by the included binding.
 * executeBindings empties the mask and only runs the child's bindings; the stored listener is
 * never attached to a view.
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

import com.example.ninerecovery.R;

public class ActivityMyYuYueBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final RecyclerView rlCollect;
    @NonNull
    private final ConstraintLayout mboundView0;
    private OnClickListener mOnClickListener;
    /**
     * All bits are set at first, so hasPendingBindings reports true until invalidateAll resets the
     * mask to 4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyYuYueBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field is reserved; local field id 0 stands for emptyLayout in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding)bindings[1];
        // Registers emptyLayout as this binding's child.
        this.setContainedBinding(this.emptyLayout);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Drops the root's layout tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        this.rlCollect = (RecyclerView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Overwrites the mask with 4, losing earlier bits, and invalidates the child as well so both
     * sides rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.emptyLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks this binding's mask first and only asks the included layout when the mask is zero.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Variable id 1 is cast to OnClickListener, so a mismatched type throws ClassCastException;
     * other ids leave state unchanged and return false.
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
     * Stores the listener without touching the dirty mask or requesting a rebind.
     */
    public void setOnClickListener(@Nullable OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Nullable
    public OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeEmptyLayout((EmptyLayoutBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 sets dirty bit 0 and reports true; any other field id returns false.
     */
    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * The mask is swapped to zero under the lock, so flags raised mid-pass survive for the next
     * pass; then the child binding executes.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.emptyLayout);
    }

    @NonNull
    public static ActivityMyYuYueBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyYuYueBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyYuYueBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_yu_yue, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyYuYueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyYuYueBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating without a parent routes through bind, so the tag check there is applied.
        return bind(inflater.inflate(R.layout.activity_my_yu_yue, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyYuYueBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyYuYueBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view's tag names this layout variant.
        if (!"layout/activity_my_yu_yue_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyYuYueBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at slot 0 holds one include, empty_layout, assigned slot 1.
        sIncludes.setIncludes(0, new String[]{"empty_layout"}, new int[]{1}, new int[]{R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_collect, 2);
    }
}
