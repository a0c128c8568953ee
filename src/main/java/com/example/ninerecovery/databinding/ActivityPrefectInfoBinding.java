/*
 * Binds the activity_prefect_info layout, a ConstraintLayout root holding imageView3 and tvNext,
 * and routes one View.OnClickListener to tvNext. bind validates the root tag. The constructor maps
 * a 3-slot array and marks the binding dirty, so the first executeBindings applies the listener.
 * Later setOnClickListener calls set bit 0x1 and schedule another pass.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.example.ninerecovery.R;

public class ActivityPrefectInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // imageView3 is found by id into slot 2, while tvNext in slot 1 is found through its
        // binding tag.
        sViewsWithIds.put(R.id.imageView3, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvNext;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnClickListener;

    public ActivityPrefectInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and must be a ConstraintLayout for the cast below to succeed.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView3 = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNext = (android.widget.TextView) bindings[1];
        this.tvNext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The dirty bits are 0x1 for the listener and 0x2 for invalidation. The initial -1 sets every
     * bit, and it only lasts from field initialization to the invalidateAll call in the
     * constructor.
     */
    private long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The views are updated when executeBindings runs, not here.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for id 1. Any other id is reported as not handled and leaves the listener
     * as it was.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setOnClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: after a pass the flags are 0. This call sets them to 0x1, hasPendingBindings turns
     * true, and the next pass gives tvNext the new listener.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Either dirty bit passes this test. With both bits clear, tvNext keeps its current
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.tvNext.setOnClickListener(onClickListener);
        }
    }
    @NonNull
    public static ActivityPrefectInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrefectInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPrefectInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_prefect_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPrefectInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrefectInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_prefect_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPrefectInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPrefectInfoBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this exact string is accepted; anything else throws before
        // construction.
        if (!"layout/activity_prefect_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrefectInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
