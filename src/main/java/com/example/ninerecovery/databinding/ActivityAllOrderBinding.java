/*
 * Binds activity_all_order's root, the tl_3 tab strip and the vp pager to fields, with no
 * variables or observed fields to keep in step. Its dirty flags hold only a full-rebind bit, which
 * executeBindings clears without touching any view. The fields are therefore plain view handles
 * that the owning screen sets up itself.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.ninerecovery.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Binding for activity_all_order: the tl_3 tab strip above the vp pager. It declares no variables.
 */
public class ActivityAllOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SlidingTabLayout tl3;
    @NonNull
    public final ViewPager vp;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAllOrderBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields; onFieldChange below answers false for any.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, and 1 and 2 are tl_3 and vp from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's layout tag; setRootTag below links the root to this binding.
        this.mboundView0.setTag(null);
        this.tl3 = (SlidingTabLayout)bindings[1];
        this.vp = (ViewPager)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, and it marks a full rebind.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole pass; there is no expression to apply.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAllOrderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllOrderBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAllOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_all_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAllOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_all_order, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAllOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAllOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged for this layout and throws on any other view.
        if (!"layout/activity_all_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAllOrderBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // tl_3 and vp are found by id, which fixes their slots at 1 and 2.
        sViewsWithIds.put(R.id.tl_3, 1);
        sViewsWithIds.put(R.id.vp, 2);
    }
}
