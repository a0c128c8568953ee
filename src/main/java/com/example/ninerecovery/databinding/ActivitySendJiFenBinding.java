/*
 * Connects the activity_send_ji_fen layout to fields and keeps one click listener on llSend. The
 * root and llSend are found through their layout tags, and tvJifenNum, etPhone and etMoney are
 * found by id through the static table. Setting the listener or invalidating sets bits in
 * mDirtyFlags and requests a rebind. executeBindings copies and clears those bits under a lock and
 * then reapplies the listener. Nothing is observed, so onFieldChange never reports a change.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ninerecovery.R;

public class ActivitySendJiFenBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final EditText etMoney;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final LinearLayout llSend;
    /**
     * Bit 1 marks a new listener and bit 2 a full invalidation. Both are read and cleared together
     * in executeBindings.
     */
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mOnClickListener;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvJifenNum;

    static {
        sViewsWithIds.put(R.id.tv_jifen_num, 2);
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_money, 4);
    }

    public ActivitySendJiFenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Five slots, 0 to 4, matching the indexes cast below; a layout whose view types differ
        // would fail these casts.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etMoney = (EditText) bindings[4];
        this.etPhone = (EditText) bindings[3];
        this.llSend = (LinearLayout) bindings[1];
        this.llSend.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJifenNum = (TextView) bindings[2];
        setRootTag(root);
        // The first pass has the invalidation bit set, so llSend receives the listener even before
        // one is set; that listener is null at this point.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning, not ORing, turns the constructor's -1 into exactly 2, which mask 3 in
            // executeBindings accepts.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // There is no included binding, so pending means only that some bit is still set.
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 1 return false. A wrong object type under id 1 throws ClassCastException.
        if (1 != variableId) {
            return false;
        }
        setOnClickListener((View.OnClickListener) variable);
        return true;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Marks bit 1 and defers the change, so llSend changes only when executeBindings runs.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under one lock, so a listener set during the pass
            // triggers another pass.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        // Mask 3 covers bit 1 and bit 2. For example, a new listener gives flags 1, and 1 & 3 = 1,
        // so llSend gets it.
        if ((dirtyFlags & 3) != 0) {
            this.llSend.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    public static ActivitySendJiFenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySendJiFenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySendJiFenBinding) DataBindingUtil.inflate(inflater, R.layout.activity_send_ji_fen, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySendJiFenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySendJiFenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_send_ji_fen, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySendJiFenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySendJiFenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws RuntimeException instead of binding to the wrong
        // layout.
        if ("layout/activity_send_ji_fen_0".equals(view.getTag())) {
            return new ActivitySendJiFenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
