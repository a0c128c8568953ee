/*
 * Binds the fragment_order layout and nests the binding of an included empty_layout inside it.
 * Construction maps five slots, links the included binding as a child and calls invalidateAll.
 * invalidateAll and hasPendingBindings both pass through to that child. executeBindings clears
 * this binding's flags and then runs the child's pending bindings. A change reported by the child
 * as field 0 sets dirty bit 1 here.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.ninerecovery.R;
import com.example.ninerecovery.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    public final EmptyLayoutBinding emptyLayout;
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView1;
    public final MyRecyclerView recycler;
    public final SmartRefreshLayout refreshLayout;

    static {
        // Five slots are used. Slot 1, the LinearLayout, holds the include named empty_layout,
        // whose binding is stored in slot 2; refresh_layout and recycler are found by id in slots
        // 3 and 4.
        IncludedLayouts includes = new IncludedLayouts(5);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"empty_layout"}, new int[]{2}, new int[]{R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler, 4);
    }

    public FragmentOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class this binding observes one local field. That field is the
        // included binding, which arrives in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding)bindings[2];
        // Registers emptyLayout as a child so that it shares this binding's lifecycle.
        this.setContainedBinding(this.emptyLayout);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.recycler = (MyRecyclerView)bindings[4];
        this.refreshLayout = (SmartRefreshLayout)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_order_0".equals(view.getTag())) {
            return new FragmentOrderBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_order, null, false), bindingComponent);
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentOrderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated first, so a later executeBindingsOn finds its own pending work.
        this.emptyLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // This binding counts as pending while either its own bits or any bits of the child are
        // set.
        return this.emptyLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is reported as unhandled.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // This binding has no views of its own to update, so after zeroing its bits it only lets
        // the included layout apply its pending changes.
        executeBindingsOn(this.emptyLayout);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch(localFieldId) {
            // Local field 0 is the included binding. For any other id the change is ignored.
            case 0:
                if (this.onChangeEmptyLayout((EmptyLayoutBinding)object, fieldId)) {
                    changed = true;
                }

                return changed;
            default:
                return false;
        }
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBinding emptyLayout, int fieldId) {
        switch(fieldId) {
            // Field id 0 from the child sets bit 1 and reports true; other field ids report false
            // and leave the bits unchanged.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }
}
