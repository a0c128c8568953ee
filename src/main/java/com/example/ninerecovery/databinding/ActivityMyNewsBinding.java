/*
 * Wraps the activity_my_news layout. It exposes the RecyclerView and an included empty-layout
 * binding as fields, and it holds a click listener for callers. The static block maps three view
 * slots: the root ConstraintLayout at 0, the included layout at 1 and rl_news at 2. The
 * constructor then casts each slot into its field. A dirty-flag mask, guarded by the instance
 * lock, records what needs rebinding: bit 2 after invalidateAll, and bit 0 when the included
 * binding reports field 0 changed. executeBindings clears the mask and only runs the included
 * layout's bindings; no view here receives the stored listener.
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

public class ActivityMyNewsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final RecyclerView rlNews;
    @NonNull
    private final ConstraintLayout mboundView0;
    private OnClickListener mOnClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the mask with 4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyNewsBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, id 0, which onFieldChange routes to
        // the included emptyLayout.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding)bindings[1];
        // Marks emptyLayout as a child binding of this one.
        this.setContainedBinding(this.emptyLayout);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the layout tag from the root now that mapBindings has read it.
        this.mboundView0.setTag(null);
        this.rlNews = (RecyclerView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Assigns 4 instead of OR-ing, so earlier bits are dropped, then invalidates the child so both
     * rebind on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.emptyLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending if this mask is nonzero or, failing that, if the included layout still has pending
     * bindings.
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
     * Only variable id 1 is accepted and cast to OnClickListener, so a value of another type
     * throws ClassCastException; any other id changes nothing and returns false.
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
     * Only stores the listener: no dirty bit is set and no rebind is requested.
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
     * Field id 0 sets dirty bit 0 and returns true to ask for a rebind; other field ids are
     * ignored.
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
     * Reads and clears the mask under the lock, so a change flagged during the pass stays for the
     * next one, then executes the included binding.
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
    public static ActivityMyNewsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyNewsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyNewsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_news, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, so the tag check below
        // applies.
        return bind(inflater.inflate(R.layout.activity_my_news, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout variant is refused with a RuntimeException.
        if (!"layout/activity_my_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyNewsBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, contains one include, empty_layout, which is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"empty_layout"}, new int[]{1}, new int[]{R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_news, 2);
    }
}
