/*
 * Wraps the fragment_product_des layout, whose root is a single WebView exposed as webView. The
 * binding accepts a click-listener variable and hands it back through its getter, but it has no
 * bound expressions of its own. Its rebind pass only clears the dirty bits. Instances come from
 * bind, which checks the root's tag, or from the inflate overloads.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.ninerecovery.R;

public class FragmentProductDesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id table, mapBindings fills only the tagged root, which is why the slot count
     * below is 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private OnClickListener mOnClickListener;
    private long mDirtyFlags = -1L;
    public final WebView webView;

    public FragmentProductDesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // Slot 0 is the root itself, so webView is also the view passed to the constructor.
        this.webView = (WebView)bindings[0];
        this.webView.setTag(null);
        this.setRootTag(root);
        // The initial full invalidate still schedules a pass, although that pass only clears the
        // bits.
        this.invalidateAll();
    }

    public static FragmentProductDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProductDesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's, or is null, makes bind throw instead of
        // returning a binding.
        if ("layout/fragment_product_des_0".equals(view.getTag())) {
            return new FragmentProductDesBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    public static FragmentProductDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProductDesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_product_des, null, false), bindingComponent);
    }

    public static FragmentProductDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProductDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentProductDesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_product_des, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Variable id 1 must be an OnClickListener, or the cast throws; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch(variableId) {
            case 1:
                this.setOnClickListener((OnClickListener)variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        // The listener is only stored for getOnClickListener. No dirty bit is set, no rebind is
        // requested and no view receives it.
        this.mOnClickListener = onClickListener;
    }

    public OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Zeroing the bits is the whole pass; afterwards hasPendingBindings returns false.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
