/*
 * Binds the activity_find_password layout: twelve views are gathered into final fields, and one
 * click-listener variable is wired onto ibBack, tvNext and tvSend. The static factories either
 * inflate the layout or take a tagged root and build the binding. A listener change or
 * invalidation sets bits in mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits, clears them and assigns the listener to the three views. The phone, code
 * and password fields are only exposed as fields; this binding writes no text into them.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ninerecovery.R;

public class ActivityFindPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Supplies slots 4 to 11 by view id; slots 0 to 3 are the root, ibBack, tvSend and tvNext,
     * found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_action_bar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_function, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.et_code, 9);
        sViewsWithIds.put(R.id.et_pass1, 10);
        sViewsWithIds.put(R.id.et_pass2, 11);
    }
    // views
    public final android.support.constraint.ConstraintLayout clActionBar;
    public final android.widget.EditText etCode;
    public final android.widget.EditText etPass1;
    public final android.widget.EditText etPass2;
    public final android.widget.EditText etPhone;
    public final android.widget.ImageButton ibBack;
    public final android.widget.ImageView imageView3;
    public final android.widget.TextView tvFunction;
    public final android.widget.TextView tvNext;
    public final android.widget.TextView tvSend;
    public final android.widget.TextView tvTitle;
    // variables
    private android.view.View.OnClickListener mOnClickListener;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFindPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the array size, covering indices 0 through 11 cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.clActionBar = (android.support.constraint.ConstraintLayout) bindings[4];
        this.etCode = (android.widget.EditText) bindings[9];
        this.etPass1 = (android.widget.EditText) bindings[10];
        this.etPass2 = (android.widget.EditText) bindings[11];
        this.etPhone = (android.widget.EditText) bindings[8];
        this.ibBack = (android.widget.ImageButton) bindings[1];
        // Removes the binding marker from the tag of each tagged view once captured; tvNext and
        // tvSend get the same treatment.
        this.ibBack.setTag(null);
        this.imageView3 = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFunction = (android.widget.TextView) bindings[6];
        this.tvNext = (android.widget.TextView) bindings[3];
        this.tvNext.setTag(null);
        this.tvSend = (android.widget.TextView) bindings[2];
        this.tvSend.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Schedules the first pass, which gives all three clickable views the current listener,
        // null unless one has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment suffices because 2 alone meets the 0x3 mask in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Remains true until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled, and other ids return false. A value that is not an OnClickListener
        // throws ClassCastException at the cast.
        switch (variableId) {
            case 1:
                setOnClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // The bit is set after the field is stored, so whichever pass it triggers reads the
            // new listener.
            mDirtyFlags |= 0x1L;
        }
        // Property 1 observers are informed here, while the views change only when the rebind
        // runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields, so this has no changes to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing inside one lock keeps a concurrently set bit either in this
        // snapshot or pending for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: if only the listener changed, the flags are 1, and 1 & 0x3 = 1 reassigns the
        // listener on all three views. If no bit is set, the block is skipped and the views keep
        // their current listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ibBack.setOnClickListener(onClickListener);
            this.tvNext.setOnClickListener(onClickListener);
            this.tvSend.setOnClickListener(onClickListener);
        }
    }
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFindPasswordBinding>inflate(inflater, com.example.ninerecovery.R.layout.activity_find_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFindPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root to bind for validation.
        return bind(inflater.inflate(com.example.ninerecovery.R.layout.activity_find_password, null, false), bindingComponent);
    }
    public static ActivityFindPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFindPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root lacking this exact tag, including one with a null tag, makes bind throw a
        // RuntimeException instead of building a binding.
        if (!"layout/activity_find_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFindPasswordBinding(bindingComponent, view);
    }
}
