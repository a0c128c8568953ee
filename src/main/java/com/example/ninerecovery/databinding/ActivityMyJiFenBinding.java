/*
 * Data-binding class for the activity_my_ji_fen layout. The constructor looks up the root
 * LinearLayout, the tv_jifen_num text and the rl_jifen RecyclerView once, and exposes the last two
 * as public fields for the screen to fill. Every static factory ends in DataBindingUtil.inflate or
 * in bind, and bind accepts only a view whose tag marks it as this layout's root. The one
 * variable, onClickListener, can be stored through setVariable or its setter, but executeBindings
 * only clears the dirty flags and writes nothing to the views.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ninerecovery.R;

/**
 * Binding for activity_my_ji_fen: the tv_jifen_num balance and the rl_jifen history list.
 */
public class ActivityMyJiFenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the static block at the
     * end of the class fills it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rlJifen;
    @NonNull
    public final TextView tvJifenNum;
    private OnClickListener mOnClickListener;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from creation; the
     * constructor's invalidateAll then sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyJiFenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 3 sizes the array: slot 0 is the root, and slots 1 and 2 are the views
        // registered in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root's layout marker tag is cleared here, after bind has already checked it.
        this.mboundView0.setTag(null);
        this.rlJifen = (RecyclerView)bindings[2];
        this.tvJifenNum = (TextView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is a full rebind; bit 1 is reserved for the listener.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidateAll until executeBindings resets the flags to zero.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 1 is the onClickListener; other ids are refused.
            case 1:
                this.setOnClickListener((OnClickListener)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    /**
     * Only stores the listener: no view in this layout uses it.
     */
    public void setOnClickListener(@Nullable OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Nullable
    public OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    /**
     * No observable fields are tracked, so a change report never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Reads and clears the flags under the same lock that invalidateAll uses, so an
            // invalidate cannot land between the read and the reset.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMyJiFenBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyJiFenBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyJiFenBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_ji_fen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyJiFenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyJiFenBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no container layout params until it is added
        // to one.
        return bind(inflater.inflate(R.layout.activity_my_ji_fen, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyJiFenBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyJiFenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from this layout, such as another layout's root, and
        // names the tag it found; a null tag also fails, because equals is called on the constant.
        if (!"layout/activity_my_ji_fen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMyJiFenBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_jifen_num, 1);
        sViewsWithIds.put(R.id.rl_jifen, 2);
    }
}
