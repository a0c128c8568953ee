/*
 * Binds the activity_regist layout to typed fields and routes one View.OnClickListener to five
 * views: ibBack, tvSend, tvNext, tvLogin1 and imgWeixin. The static inflate and bind methods
 * confirm the root's layout tag. The constructor maps the tree into a 15-slot array, casts each
 * slot and marks the binding dirty. setOnClickListener and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings clears the bits under the lock and, if any bit was set, gives
 * the stored listener to all five views, while etPhone, etCode, etPass1 and etPass2 are exposed
 * only as fields.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.example.ninerecovery.R;

public class ActivityRegistBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_action_bar, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_function, 8);
        sViewsWithIds.put(R.id.imageView4, 9);
        sViewsWithIds.put(R.id.ll_center, 10);
        sViewsWithIds.put(R.id.et_phone, 11);
        sViewsWithIds.put(R.id.et_code, 12);
        sViewsWithIds.put(R.id.et_pass1, 13);
        sViewsWithIds.put(R.id.et_pass2, 14);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clActionBar;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etPass1;
    @NonNull
    public final android.widget.EditText etPass2;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final android.widget.ImageView imageView4;
    @NonNull
    public final android.widget.ImageView imgWeixin;
    @NonNull
    public final android.widget.LinearLayout llCenter;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvFunction;
    @NonNull
    public final android.widget.TextView tvLogin1;
    @NonNull
    public final android.widget.TextView tvNext;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnClickListener;

    public ActivityRegistBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 15 slots, 0 to 14. Each cast assumes its slot's view type, so the slots
        // read below, such as 12 for etCode and 13 for etPass1, must match the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.clActionBar = (android.support.constraint.ConstraintLayout) bindings[6];
        this.etCode = (android.widget.EditText) bindings[12];
        this.etPass1 = (android.widget.EditText) bindings[13];
        this.etPass2 = (android.widget.EditText) bindings[14];
        this.etPhone = (android.widget.EditText) bindings[11];
        this.ibBack = (android.widget.ImageButton) bindings[1];
        // Each tag-mapped view has its binding tag cleared here. Id-mapped views such as
        // clActionBar are not touched.
        this.ibBack.setTag(null);
        this.imageView4 = (android.widget.ImageView) bindings[9];
        this.imgWeixin = (android.widget.ImageView) bindings[5];
        this.imgWeixin.setTag(null);
        this.llCenter = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFunction = (android.widget.TextView) bindings[8];
        this.tvLogin1 = (android.widget.TextView) bindings[4];
        this.tvLogin1.setTag(null);
        this.tvNext = (android.widget.TextView) bindings[3];
        this.tvNext.setTag(null);
        this.tvSend = (android.widget.TextView) bindings[2];
        this.tvSend.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Makes the first pass apply the listener, which is null if none has been set yet.
        invalidateAll();
    }

    /**
     * 0x1 is set by setOnClickListener and 0x2 by invalidateAll. The starting -1 is replaced in
     * the constructor, and executeBindings brings the value back to 0.
     */
    private long mDirtyFlags = -1;

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
     * Id 1 routes to setOnClickListener, and other ids return false and change nothing. A value
     * that is not a listener throws ClassCastException.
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

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // Only the flag update takes the lock, since executeBindings reads and resets this same
        // word.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // All five views receive the listener only when the scheduled executeBindings runs.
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
        // Copying and then zeroing under the lock hands this pass exactly the bits set so far.
        // Bits set afterwards wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: calling setOnClickListener right after construction, before any pass, leaves
        // 0x2 | 0x1 = 0x3. One pass then assigns the listener to all five views once, and the
        // flags are 0 again.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.ibBack.setOnClickListener(onClickListener);
                    this.imgWeixin.setOnClickListener(onClickListener);
                    this.tvLogin1.setOnClickListener(onClickListener);
                    this.tvNext.setOnClickListener(onClickListener);
                    this.tvSend.setOnClickListener(onClickListener);
        }
    }
    @NonNull
    public static ActivityRegistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching it to root when
        // attachToRoot is true. The cast relies on this layout's binding being this class.
        return (ActivityRegistBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.example.ninerecovery.R.layout.activity_regist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegistBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the tag.
        return bind(inflater.inflate(com.example.ninerecovery.R.layout.activity_regist, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegistBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegistBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this string, or has no tag at all, is rejected with a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_regist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
