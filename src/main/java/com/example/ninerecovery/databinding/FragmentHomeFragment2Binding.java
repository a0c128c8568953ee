/*
 * Wraps a layout whose ConstraintLayout root holds an ImageButton, two RecyclerViews, several
 * TextViews and plain Views, each exposed as a field. A click listener is the only variable.
 * setOnClickListener stores it, marks bit 0x1 and requests a rebind, and executeBindings then
 * gives it to the ImageButton alone. invalidateAll sets bit 0x2 to force the same pass. The
 * inflate and bind factories all end in the constructor, which maps the view tree once.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.ninerecovery.R;

public class FragmentHomeFragment2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout clActionBar;
    @NonNull
    public final ImageButton ibBack;
    @Nullable
    private View.OnClickListener mOnClickListener;
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView rlLeft;
    @NonNull
    public final RecyclerView rlRight;
    @NonNull
    public final View statusView;
    @NonNull
    public final TextView tvFunction;
    @NonNull
    public final TextView tvRightEmpty;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vDivider;

    static {
        // With no includes, only the id-mapped views need entries.
        sIncludes = null;
        // Slots 2 to 9 are found by id alone and never get the listener. Slot 1, the ImageButton,
        // is located through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_view, 2);
        sViewsWithIds.put(R.id.cl_action_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_function, 5);
        sViewsWithIds.put(R.id.v_divider, 6);
        sViewsWithIds.put(R.id.rl_left, 7);
        sViewsWithIds.put(R.id.rl_right, 8);
        sViewsWithIds.put(R.id.tv_right_empty, 9);
    }

    public FragmentHomeFragment2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means nothing observable is tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills a 10-slot array: slot 0 holds the root, slot 1 the tagged ImageButton and slots 2
        // to 9 the id-only views.
        Object[] tempBindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.clActionBar = (ConstraintLayout) tempBindings[3];
        this.ibBack = (ImageButton) tempBindings[1];
        // The binding tag is cleared only on the two tagged views, the ImageButton and the root.
        this.ibBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) tempBindings[0];
        this.mboundView0.setTag(null);
        this.rlLeft = (RecyclerView) tempBindings[7];
        this.rlRight = (RecyclerView) tempBindings[8];
        this.statusView = (View) tempBindings[2];
        this.tvFunction = (TextView) tempBindings[5];
        this.tvRightEmpty = (TextView) tempBindings[9];
        this.tvTitle = (TextView) tempBindings[4];
        this.vDivider = (View) tempBindings[6];
        // Stores this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Schedules the first pass, which sets the current listener, null at first, on the
        // ImageButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full invalidation. Assigning it drops a pending 0x1, but 0x2 alone
                // still passes the 0x3 mask.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 1 is the click listener. Any other id returns false so the caller can tell
        // it was not applied.
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setOnClickListener((View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
                // Bit 0x1 marks the listener as changed; ORing keeps any pending 0x2.
                this.mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 1 and then requests a pass to apply the new listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a change arriving during the pass
            // sets its bit again for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This field is read outside the lock. A later setOnClickListener sets 0x1 again, so a
        // newer listener still reaches the view on the next pass.
        View.OnClickListener onClickListener = this.mOnClickListener;
        // Rebind when the listener changed or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the
            // ImageButton gets the current listener, or null, which removes it.
            this.ibBack.setOnClickListener(onClickListener);
        }
    }

    @NonNull
    public static FragmentHomeFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeFragment2Binding)DataBindingUtil.<FragmentHomeFragment2Binding>inflate(inflater, R.layout.fragment_home_fragment2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeFragment2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeFragment2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the XML layout params of its root are not
        // resolved. bind then validates and wraps the result.
        return bind(inflater.inflate(R.layout.fragment_home_fragment2, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeFragment2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeFragment2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of this layout passes. Any other tag, or a null one,
        // throws before a binding is built.
        if (!"layout/fragment_home_fragment2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeFragment2Binding(bindingComponent, view);
    }
}
