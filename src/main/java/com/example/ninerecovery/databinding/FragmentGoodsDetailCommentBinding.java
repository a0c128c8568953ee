/*
 * Wraps the inflated goods-detail comment layout, a LinearLayout root that holds an included
 * empty-layout binding and a MyRecyclerView, and exposes both as fields. Callers get an instance
 * from inflate or bind, and both paths end in the constructor. The constructor maps the view tree
 * once, attaches the included binding as a child and marks everything dirty. Later passes go
 * through executeBindings, which reads and resets mDirtyFlags under a lock on the binding and then
 * forwards pending work to the included binding.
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
import android.widget.LinearLayout;

import com.example.ninerecovery.R;
import com.example.ninerecovery.view.MyRecyclerView;

public class FragmentGoodsDetailCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public final EmptyLayoutBinding emptyLayout;
    @Nullable
    private View.OnClickListener mOnClickListener;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    public final MyRecyclerView rlComment;

    static {
        // The size 3 matches the slot count passed to mapBindings. setIncludes(0, …) says the root
        // at index 0 contains the empty_layout include, and its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"empty_layout"},
                new int[]{1},
                new int[]{R.layout.empty_layout});
        // Views found by id alone, with no binding tag, are mapped to fixed slots; the recycler
        // view goes to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_comment, 2);
    }

    public FragmentGoodsDetailCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the local field count, which gives onFieldChange a single field id, 0.
        super(bindingComponent, root, 1);
        // All bits are set only until invalidateAll at the end of the constructor replaces them.
        this.mDirtyFlags = -1L;
        // Walks the tree once and fills a 3-slot array: slot 0 holds the root, slot 1 the included
        // binding and slot 2 the recycler view.
        Object[] tempBindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding) tempBindings[1];
        // Makes this binding the container of the include, so rebind requests from the include are
        // routed through this binding.
        setContainedBinding(this.emptyLayout);
        this.mboundView0 = (LinearLayout) tempBindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.rlComment = (MyRecyclerView) tempBindings[2];
        // Stores this binding on the root view so the view can be mapped back to its binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single
                // full-invalidation bit.
                this.mDirtyFlags = 4;
        }
        // The included views belong to this layout, so the included binding is invalidated as well
        // before the pass is scheduled.
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts.
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1, the click listener, exists in this layout. Any other id returns
        // false so the caller knows nothing was applied.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setOnClickListener((View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included empty layout; any other id reports no change.
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the catch-all property id, so a whole-object change sets bit 0x1.
            // Returning true asks the framework to schedule a rebind.
            case 0: {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so bits set while binding runs
            // are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs whatever bindings are pending in the included layout.
        executeBindingsOn(emptyLayout);
    }

    @NonNull
    public static FragmentGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentGoodsDetailCommentBinding)DataBindingUtil.<FragmentGoodsDetailCommentBinding>inflate(inflater, R.layout.fragment_goods_detail_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodsDetailCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the XML layout params of its root are not
        // resolved. bind then checks the result and wraps it.
        return bind(inflater.inflate(R.layout.fragment_goods_detail_comment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentGoodsDetailCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentGoodsDetailCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of this layout is accepted. Any other view, including one
        // with a null tag, throws.
        if (!"layout/fragment_goods_detail_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsDetailCommentBinding(bindingComponent, view);
    }
}
