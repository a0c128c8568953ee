/*
 * Connects the activity_search layout to Java fields and keeps one click listener on the back
 * button and the search text. A static table records the layout: the included empty_layout goes to
 * slot 3 and two views found by id go to slots 4 and 5. The constructor reads all six slots from
 * mapBindings. Setting the listener or invalidating sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits under the lock, reapplies the
 * listener when needed and then runs the nested empty-layout binding.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ninerecovery.R;

public class ActivitySearchBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final EmptyLayoutBinding emptyLayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageButton ibBack;
    /**
     * Bit 1 means the included empty layout reported a change, bit 2 a new click listener and bit
     * 4 a full invalidation. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mOnClickListener;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rlSearchGoods;
    @NonNull
    public final TextView tvSearch;

    public ActivitySearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields: only the included empty layout, watched as
        // local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Starts with every bit set; invalidateAll below replaces this with 4.
        this.mDirtyFlags = -1;
        // Slot 0 is the root, slots 1 and 2 are tagged views, slot 3 is the include and slots 4
        // and 5 are views looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyLayout = (EmptyLayoutBinding) bindings[3];
        setContainedBinding(this.emptyLayout);
        this.etSearch = (EditText) bindings[4];
        this.ibBack = (ImageButton) bindings[1];
        this.ibBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSearchGoods = (RecyclerView) bindings[5];
        this.tvSearch = (TextView) bindings[2];
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits collapse to 4. Since 4 & 6 is nonzero,
            // the next pass reapplies the listener even if it never changed. The child is
            // invalidated as well.
            this.mDirtyFlags = 4;
        }
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding also counts as pending here.
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted and any other id returns false. A non-listener object
        // passed with id 1 fails the cast with ClassCastException.
        if (1 != variableId) {
            return false;
        }
        setOnClickListener((View.OnClickListener) variable);
        return true;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // The view is not touched here. Bit 2 is marked and requestRebind defers the change to
            // executeBindings.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyLayout((EmptyLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEmptyLayout(EmptyLayoutBinding emptyLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the child sets bit 1 and returns true to ask for a rebind. Other ids
            // are ignored.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the clear happen under one lock, so a listener set during this pass
            // lands in a fresh bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.mOnClickListener;
        // Mask 6 covers bit 2 (listener) and bit 4 (invalidation), not bit 1 (child). For example,
        // flags of 2 give 2 & 6 = 2 and both views get the listener, while flags of 1 give 1 & 6 =
        // 0.
        if ((dirtyFlags & 6) != 0) {
            this.ibBack.setOnClickListener(onClickListener);
            this.tvSearch.setOnClickListener(onClickListener);
        }
        // This runs on every pass, whatever the flags.
        executeBindingsOn(this.emptyLayout);
    }

    static {
        sIncludes = new IncludedLayouts(6);
        // Layout index 0, the root, includes empty_layout, whose binding is stored in slot 3.
        sIncludes.setIncludes(0, new String[]{"empty_layout"}, new int[]{3}, new int[]{R.layout.empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.rl_search_goods, 5);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly, so the tag check in bind still applies.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is on the left, so a null tag also reaches the RuntimeException instead of a
        // NullPointerException.
        if ("layout/activity_search_0".equals(view.getTag())) {
            return new ActivitySearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
