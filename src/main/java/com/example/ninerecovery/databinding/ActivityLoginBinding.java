/*
 * Binds the activity_login layout to a single click listener shared by four views: back, login,
 * register and find-password. The two EditText fields are reached by id and receive nothing from
 * the binding. A new listener marks bit 1 and requests a rebind, and invalidateAll marks bit 2.
 * executeBindings clears the flags under the lock and, when either bit is set, applies the same
 * listener to all four views. The bind overloads check the root's layout tag before constructing.
 * The inflate overloads either delegate to DataBindingUtil or inflate without a parent and then
 * call bind.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ninerecovery.R;

/**
 * Binding for activity_login: back, login, register and find-password views share the
 * onClickListener variable; et_phone and et_pass1 are the inputs.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Password input, found by id as slot 6. This class sets nothing on it.
     */
    @NonNull
    public final EditText etPass1;
    /**
     * Phone input, found by id as slot 5. This class sets nothing on it.
     */
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView ibBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvFindPsd;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvRegist;
    /**
     * The one listener used by all four clickable views. A null value is stored and applied the
     * same way as any other.
     */
    private OnClickListener mOnClickListener;
    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 4 are the clickable views tagged binding_N; the views with ids follow.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // The two inputs are mapped by id and keep their tags. Only the root and the four
        // tag-found views are cleared below.
        this.etPass1 = (EditText)bindings[6];
        this.etPhone = (EditText)bindings[5];
        this.ibBack = (TextView)bindings[1];
        this.ibBack.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.tvFindPsd = (TextView)bindings[4];
        this.tvFindPsd.setTag(null);
        this.tvLogin = (TextView)bindings[2];
        this.tvLogin.setTag(null);
        this.tvRegist = (TextView)bindings[3];
        this.tvRegist.setTag(null);
        this.setRootTag(root);
        // Schedules the first pass, so the four views receive the current listener, possibly null,
        // straight after construction.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is a full rebind; bit 1 marks a new listener.
            this.mDirtyFlags = 2L;
        }

        // Only schedules the pass; executeBindings runs later.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidation or listener change until the next executeBindings zeroes
            // the flags.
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

        // Observers of property 1 learn that the listener changed, before the rebind is requested.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the super constructor was given 0, so this always reports
        // no change.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and zeroing the flags together means a listener set during the pass marks a new
        // bit instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListener onClickListener = this.mOnClickListener;
        // Mask 3 is the listener bit plus the full-rebind bit; a null listener clears them all.
        if ((dirtyFlags & 3L) != 0L) {
            // Example: after invalidateAll the flags are 2 and 2 & 3 = 2, so every view gets the
            // listener whether or not one was ever set.
            this.ibBack.setOnClickListener(onClickListener);
            this.tvFindPsd.setOnClickListener(onClickListener);
            this.tvLogin.setOnClickListener(onClickListener);
            this.tvRegist.setOnClickListener(onClickListener);
        }

    }

    @NonNull
    public static ActivityLoginBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_login, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag, including a null tag, throws instead of being bound.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityLoginBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 follow the four tagged views and the root, giving the 7 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_pass1, 6);
    }
}
