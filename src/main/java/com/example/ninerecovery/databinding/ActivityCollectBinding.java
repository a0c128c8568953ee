/*
 * Binds activity_collect's root, the rl_collect grid and an included empty_layout, and declares no
 * variables of its own. The include is the only observed local field: a change there reaches
 * onFieldChange, which sets bit 1. invalidateAll sets bit 2 for a full rebind and also resets the
 * include. executeBindings clears these flags under the lock and then lets the include run its own
 * pending bindings, which is the only work a pass does.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.ninerecovery.R;

/**
 * Binding for activity_collect: a root LinearLayout, the rl_collect grid and an included
 * empty_layout. It declares no variables.
 */
public class ActivityCollectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final RecyclerView rlCollect;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to bit 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCollectBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0, the included empty layout.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root, 1 the include and 2 rl_collect.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding)bindings[1];
        // Registers the include as contained in this binding.
        this.setContainedBinding(this.emptyLayout);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's layout tag; setRootTag below links the root to this binding.
        this.mboundView0.setTag(null);
        this.rlCollect = (RecyclerView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The include is reset too, so a full rebind redraws the empty layout as well.
        this.emptyLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        return this.emptyLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeEmptyLayout((EmptyLayoutBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        switch(fieldId) {
            // Field id 0 stands for any change in the include. Bit 1 is set and true is returned,
            // so a rebind is requested.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Read and zeroed under the lock, so bits set during the pass wait for the next one.
            this.mDirtyFlags = 0L;
        }

        // No view here depends on the flags; the include applies whatever it has pending.
        executeBindingsOn(this.emptyLayout);
    }

    @NonNull
    public static ActivityCollectBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCollectBinding)DataBindingUtil.inflate(inflater, R.layout.activity_collect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_collect, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view throws.
        if (!"layout/activity_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCollectBinding(bindingComponent, view);
        }
    }

    static {
        // The include sits under the root (index 0) and fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"empty_layout"}, new int[]{1}, new int[]{R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        // rl_collect is found by its id and placed in slot 2.
        sViewsWithIds.put(R.id.rl_collect, 2);
    }
}
