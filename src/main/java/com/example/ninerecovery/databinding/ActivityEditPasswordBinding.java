/*
 * Binds the activity_edit_password layout, holding nine views as final fields and wiring one
 * click-listener variable onto the ibBack and tvNext views. The static factories either inflate
 * the layout or accept a tagged root and construct the binding. Changing the listener, or
 * invalidating, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes a
 * snapshot of those bits, clears them and reapplies the listener. The password EditTexts and the
 * title views are only exposed, never written by this binding.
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

public class ActivityEditPasswordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns slots 3 to 8 by view id; slots 0 to 2 are the root, ibBack and tvNext, located by
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_action_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_function, 5);
        sViewsWithIds.put(R.id.imageView3, 6);
        sViewsWithIds.put(R.id.et_pass1, 7);
        sViewsWithIds.put(R.id.et_pass2, 8);
    }
    // views
    public final android.support.constraint.ConstraintLayout clActionBar;
    public final android.widget.EditText etPass1;
    public final android.widget.EditText etPass2;
    public final android.widget.ImageButton ibBack;
    public final android.widget.ImageView imageView3;
    public final android.widget.TextView tvFunction;
    public final android.widget.TextView tvNext;
    public final android.widget.TextView tvTitle;
    // variables
    private android.view.View.OnClickListener mOnClickListener;
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is the array length, matching indices 0 through 8 read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.clActionBar = (android.support.constraint.ConstraintLayout) bindings[3];
        this.etPass1 = (android.widget.EditText) bindings[7];
        this.etPass2 = (android.widget.EditText) bindings[8];
        this.ibBack = (android.widget.ImageButton) bindings[1];
        // Clears the binding marker left on the tag of each tagged view after capture.
        this.ibBack.setTag(null);
        this.imageView3 = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFunction = (android.widget.TextView) bindings[5];
        this.tvNext = (android.widget.TextView) bindings[2];
        this.tvNext.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Queues the initial pass that applies the current listener, which is null until set, to
        // both clickable views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is assigned outright because it alone passes the 0x3 check in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable; other ids return false. A non-listener value fails the cast
        // with ClassCastException.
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
            // The field is stored before the bit is set, so the pass that follows reads the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are notified, and the view update is deferred to
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered in the super call, there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset share one lock, so a setter running concurrently either lands in this
        // snapshot or leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Example: after construction plus one setter call the flags are 2 | 1 = 3, and 3 & 0x3 is
        // nonzero, so both ibBack and tvNext get the listener and the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ibBack.setOnClickListener(onClickListener);
            this.tvNext.setOnClickListener(onClickListener);
        }
    }
    public static ActivityEditPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityEditPasswordBinding>inflate(inflater, com.example.ninerecovery.R.layout.activity_edit_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityEditPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, and the result goes through bind's tag check.
        return bind(inflater.inflate(com.example.ninerecovery.R.layout.activity_edit_password, null, false), bindingComponent);
    }
    public static ActivityEditPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEditPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a different or null tag throws a RuntimeException.
        if (!"layout/activity_edit_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditPasswordBinding(bindingComponent, view);
    }
}
