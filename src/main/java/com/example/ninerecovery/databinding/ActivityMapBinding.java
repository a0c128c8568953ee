/*
 * Gives typed access to the map view in activity_map through a binding with no variables or
 * observed fields. The constructor finds the map by id, clears the root's tag and calls
 * invalidateAll. Any later executeBindings pass does nothing but reset the single dirty bit. bind
 * accepts only a root tagged for this layout, and every inflate overload ends either in
 * DataBindingUtil or in that check.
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
import android.widget.FrameLayout;

import com.example.ninerecovery.R;
import com.baidu.mapapi.map.MapView;

/**
 * Binding for activity_map: a root FrameLayout holding the bmap_view map. It declares no variables.
 */
public class ActivityMapBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The map view, found by id as slot 1. Its tag is left untouched.
     */
    @NonNull
    public final MapView bmapView;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Every bit is set until invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root FrameLayout and the map.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bmapView = (MapView)bindings[1];
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that lookups from the view find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because no variable or field can change.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist here, so every id is refused.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are zeroed under the lock, and there is nothing else to apply.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMapBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMapBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMapBinding)DataBindingUtil.inflate(inflater, R.layout.activity_map, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_map, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, so only an activity_map root is wrapped.
        if (!"layout/activity_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMapBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The map is the only view mapped by id, and it is reached as slot 1.
        sViewsWithIds.put(R.id.bmap_view, 1);
    }
}
