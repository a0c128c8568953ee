/*
 * Binds the good_detail_bottom layout: it maps the inflated view tree into typed fields for a root
 * linear layout, a comment container holding an included empty layout, a web view and a recycler
 * view. The only tracked state is mDirtyFlags, guarded by synchronized(this). invalidateAll and
 * changes reported by the included binding set it, and executeBindings clears it and rebinds only
 * the included layout. A click listener can be stored through setVariable or its setter, but
 * nothing here applies it to a view. The static inflate and bind methods build instances and
 * reject views whose tag does not match this layout.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.example.ninerecovery.R;
import com.example.ninerecovery.view.MyRecyclerView;

public class GoodDetailBottomBinding extends ViewDataBinding {
    /**
     * Describes the one include: inside view slot 1, the comment container, an empty_layout
     * binding is placed at slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(5);

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"empty_layout"}, new int[]{2}, new int[]{R.layout.empty_layout});
        // Views with ids but no binding expressions get fixed slots, the web view at 3 and the
        // recycler at 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.rl_comment, 4);
    }

    private long mDirtyFlags = -1;
    public final EmptyLayoutBinding emptyLayout;
    public final LinearLayout llComment;
    private final LinearLayout mboundView0;
    public final MyRecyclerView rlComment;
    public final WebView webView;

    public GoodDetailBottomBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 reserves one observed field, the included binding, which onFieldChange
        // later sees as localFieldId 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the tree once and fills a 5-slot array using the include and id tables
        // built in the static block.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding) bindings[2];
        setContainedBinding(this.emptyLayout);
        this.llComment = (LinearLayout) bindings[1];
        // Clearing the tag removes the marker that was used to locate this view while mapping.
        this.llComment.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlComment = (MyRecyclerView) bindings[4];
        this.webView = (WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it; the child is invalidated too, so its own state is rebuilt.
            mDirtyFlags = 4;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so the answer covers both bindings.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                // Variable id 1 is the only one accepted; any other id returns false so the caller
                // knows it was not set.
                setOnClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    private View.OnClickListener mOnClickListener;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included empty layout, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Sets the low bit so that the next executeBindings pass runs again.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a change that arrives during binding
            // marks a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // None of this layout's own views are updated here; the pass only runs the included
        // binding.
        executeBindingsOn(emptyLayout);
    }

    public static GoodDetailBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static GoodDetailBottomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one call; the parent supplies
        // layout params and holds the view only when attachToRoot is true.
        return (GoodDetailBottomBinding)DataBindingUtil.<GoodDetailBottomBinding>inflate(inflater, R.layout.good_detail_bottom, root, attachToRoot, bindingComponent);
    }
    public static GoodDetailBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static GoodDetailBottomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated detached and then checked by bind.
        return bind(inflater.inflate(R.layout.good_detail_bottom, null, false), bindingComponent);
    }
    public static GoodDetailBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodDetailBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag written for this layout must match; otherwise a RuntimeException naming the
        // found tag stops an unrelated view from being bound.
        if (!"layout/good_detail_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodDetailBottomBinding(bindingComponent, view);
    }
}
