/*
 * Connects the activity_address views to code: the constructor sorts the layout's views into
 * slots, and mDirtyFlags records what must be rebound. setOnClickListener sets the listener bit
 * and asks for a rebind. A change in the included empty layout arrives through onFieldChange and
 * sets the include bit. executeBindings later takes and clears the flags under the lock, sets the
 * listener on tv_add when its bit or the full-rebind bit is set, and gives the include its own
 * pass.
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
 * Binding for activity_address: the rl_address list, an included empty_layout and the tv_add
 * button, which receives the onClickListener variable.
 */
public class ActivityAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final RecyclerView rlAddress;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    private final LinearLayout mboundView0;
    private OnClickListener mOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: slot 0, the included empty layout.
        super(bindingComponent, root, 1);
        // Slots: 0 root, 1 include, 2 tv_add, 3 rl_address.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 1 comes from sIncludes, and setContainedBinding registers the include as contained
        // in this binding.
        this.emptyLayout = (EmptyLayoutBinding)bindings[1];
        this.setContainedBinding(this.emptyLayout);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.rlAddress = (RecyclerView)bindings[3];
        // tv_add is not listed in sViewsWithIds; it reaches slot 2 through its tag, which is
        // cleared next.
        this.tvAdd = (TextView)bindings[2];
        this.tvAdd.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is a full rebind; bit 1 is the include, bit 2 the listener.
            this.mDirtyFlags = 4L;
        }

        // The include is reset too, so a full rebind also redraws the empty layout.
        this.emptyLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        return this.emptyLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the onClickListener. Any other id is rejected with false, so the caller
        // knows it was not set.
        switch(variableId) {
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
            this.mDirtyFlags |= 2L;
        }

        // Reports the change to observers of property 1 before scheduling the rebind that applies
        // it.
        this.notifyPropertyChanged(1);
        super.requestRebind();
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

    private boolean onChangeEmptyLayout(EmptyLayoutBinding EmptyLayout, int fieldId) {
        switch(fieldId) {
            // Field id 0 stands for any change in the include. It sets bit 1 and returns true, so
            // a rebind is requested.
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so a setter that runs during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListener onClickListener = this.mOnClickListener;
        // Mask 6 is the listener bit plus the full-rebind bit.
        if ((dirtyFlags & 6L) != 0L) {
            // For example, flags 1 from an include change give 1 & 6 = 0, so tv_add is left alone.
            // Flags 4 after construction give 4, so the listener is applied, and it is null until
            // set.
            this.tvAdd.setOnClickListener(onClickListener);
        }

        executeBindingsOn(this.emptyLayout);
    }

    @NonNull
    public static ActivityAddressBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAddressBinding)DataBindingUtil.inflate(inflater, R.layout.activity_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_address, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's own tag is accepted; any other view throws.
        if (!"layout/activity_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAddressBinding(bindingComponent, view);
        }
    }

    static {
        // Four slots in all; the empty_layout include sits under the root at index 0 and fills
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"empty_layout"}, new int[]{1}, new int[]{R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        // rl_address is found by its id and placed in slot 3.
        sViewsWithIds.put(R.id.rl_address, 3);
    }
}
