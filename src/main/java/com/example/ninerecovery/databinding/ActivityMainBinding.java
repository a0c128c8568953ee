/*
 * Holds references to the views of activity_main (a content frame and a radio group of four
 * buttons) without binding any data to them. The six views besides the root are all looked up by
 * id through the static table. There are no variables or observed fields: setVariable refuses
 * every id, onFieldChange reports no change, and executeBindings only clears the dirty flags. What
 * it offers is typed view fields plus inflate and bind factories that check the root's layout tag.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.ninerecovery.R;

/**
 * Binding for activity_main: the fl_container frame for the tab fragments above the rg_main bar
 * of four tabs, rb_home1 to rb_home4. It declares no variables.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Content frame, found by id as slot 1.
     */
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rbHome1;
    @NonNull
    public final RadioButton rbHome2;
    @NonNull
    public final RadioButton rbHome3;
    @NonNull
    public final RadioButton rbHome4;
    /**
     * Radio group in slot 2. Its buttons rb_home1 to rb_home4 fill slots 3 to 6.
     */
    @NonNull
    public final RadioGroup rgMain;
    /**
     * All bits are set until the constructor's invalidateAll leaves the single bit 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six views found by id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Only the root's tag is cleared. The id-mapped views keep whatever tag they carry.
        this.mboundView0.setTag(null);
        this.rbHome1 = (RadioButton)bindings[3];
        this.rbHome2 = (RadioButton)bindings[4];
        this.rbHome3 = (RadioButton)bindings[5];
        this.rbHome4 = (RadioButton)bindings[6];
        this.rgMain = (RadioGroup)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single bit serves as the full-rebind mark, since there is nothing else to track.
            this.mDirtyFlags = 1L;
        }

        // Schedules a pass whose only effect is to zero the flags.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variable ids, so every id is reported as not set.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and zeroing the flags is all a pass does. Afterwards hasPendingBindings returns
        // false.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_main, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for activity_main, including one with a null tag, throws instead of
        // being bound.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityMainBinding(bindingComponent, view);
        }
    }

    static {
        // Six id-to-slot entries. They give mapBindings every view this class holds apart from the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.rg_main, 2);
        sViewsWithIds.put(R.id.rb_home1, 3);
        sViewsWithIds.put(R.id.rb_home2, 4);
        sViewsWithIds.put(R.id.rb_home3, 5);
        sViewsWithIds.put(R.id.rb_home4, 6);
    }
}
