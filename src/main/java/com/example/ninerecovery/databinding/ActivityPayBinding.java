/*
 * Binds the activity_pay layout: a root LinearLayout at slot 0, the pay button at slot 1 and two
 * radio buttons at slots 2 and 3. Its one variable is a click listener. Setting the listener
 * raises dirty bit 0, notifies property callbacks and requests a rebind. executeBindings then
 * attaches it to btnPay alone. invalidateAll raises bit 1 so the listener is reapplied on a full
 * refresh. The radio buttons are only exposed as fields, and no observable fields exist, so
 * onFieldChange always returns false.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.example.ninerecovery.R;

public class ActivityPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnPay;
    @NonNull
    public final RadioButton rbAlipay;
    @NonNull
    public final RadioButton rbWeixinpay;
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListener mOnClickListener;
    /**
     * Bit 0 marks a listener change and bit 1 a full invalidation; -1 keeps all bits set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: btnPay at 1 is located by its layout tag, and the radio buttons at 2 and 3
        // by the ids in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnPay = (Button)bindings[1];
        // Clears btnPay's layout tag after mapBindings has read it.
        this.btnPay.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.rbAlipay = (RadioButton)bindings[2];
        this.rbWeixinpay = (RadioButton)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Replaces the mask with 2, dropping any pending bit 0, which the mask-3 check below still
     * covers.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Variable id 1 is cast to OnClickListener, so a mismatched type throws ClassCastException;
     * unknown ids return false.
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
     * A null listener is flagged too, so the next pass removes btnPay's click listener.
     */
    public void setOnClickListener(@Nullable OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Takes and zeroes the mask under the lock, so flags set during the pass carry to the next
     * one.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListener onClickListener = this.mOnClickListener;
        // Either bit triggers the update: after construction the mask is 2 and 2 & 3 = 2; after
        // setOnClickListener it is 1 and 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0L) {
            this.btnPay.setOnClickListener(onClickListener);
        }

    }

    @NonNull
    public static ActivityPayBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pay, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's variant tag is refused with a RuntimeException.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPayBinding(bindingComponent, view);
        }
    }

    static {
        // Slot 1 is not listed here because btnPay is found by its layout tag.
        sViewsWithIds.put(R.id.rb_alipay, 2);
        sViewsWithIds.put(R.id.rb_weixinpay, 3);
    }
}
