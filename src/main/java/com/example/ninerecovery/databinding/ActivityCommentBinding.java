/*
 * Ties the activity_comment layout to one variable, a click listener, and applies it to
 * tv_comment. The constructor maps the tagged views into slots and calls invalidateAll, so the
 * first pass after construction applies the listener even if none was ever set. setOnClickListener
 * records the listener, marks a dirty bit and asks for a rebind. executeBindings later takes and
 * clears the dirty bits under the object's lock, and pushes the listener to the view only when a
 * relevant bit is set. The static bind and inflate methods are the entry points, and bind refuses
 * any root whose tag is not this layout's.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ninerecovery.R;

/**
 * Binding for activity_comment: the tv_comment button receives the onClickListener variable.
 */
public class ActivityCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root LinearLayout, kept only so that its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvComment;
    /**
     * The last listener given to setOnClickListener or setVariable. It is written outside the lock
     * and read outside it in executeBindings.
     */
    private OnClickListener mOnClickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with the
     * full-rebind bit before any pass can run.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 1 are the clickable views tagged binding_N; the views with ids follow.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.tvComment = (TextView)bindings[1];
        this.tvComment.setTag(null);
        // Stores this binding on the root view so that lookups starting from that view return this
        // instance.
        this.setRootTag(root);
        // Queues the first executeBindings pass, which applies the current listener, or null, to
        // tv_comment.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is a full rebind; bit 1 marks a new listener.
            this.mDirtyFlags = 2L;
        }

        // requestRebind schedules executeBindings instead of running it here, so several changes
        // before the next pass are applied together.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidation or new listener until the next executeBindings zeroes the
            // flags.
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

    public void setOnClickListener(@Nullable OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Property id 1 is the same id that setVariable accepts, so observers of this binding are
        // told that the listener changed.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    /**
     * The super constructor was given zero observed fields, so nothing reaches this method that
     * could mark the binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and zeroed in one locked step. A listener set while the pass runs
        // therefore marks a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListener onClickListener = this.mOnClickListener;
        // Mask 3 is the listener bit plus the full-rebind bit; a null listener clears them all.
        if ((dirtyFlags & 3L) != 0L) {
            // Example: a listener set after the first pass leaves the flags at 1, and 1 & 3 = 1,
            // so it is applied here.
            this.tvComment.setOnClickListener(onClickListener);
        }

    }

    @NonNull
    public static ActivityCommentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCommentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the new root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.activity_comment, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this string is accepted. A null tag or any other tag
        // throws, because equals on the literal is false for null.
        if (!"layout/activity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCommentBinding(bindingComponent, view);
        }
    }

    static {
        // The table stays empty because tv_comment is reached through its binding tag, not by id.
        sViewsWithIds = new SparseIntArray();
    }
}
