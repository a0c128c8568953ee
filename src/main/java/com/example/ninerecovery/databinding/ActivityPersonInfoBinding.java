/*
 * Ties the activity_person_info layout to typed view fields and gives one View.OnClickListener to
 * seven of its views. The static inflate and bind methods check the root's layout tag and build
 * the binding. The constructor maps the view tree into a 13-slot array, casts each slot into a
 * field and marks everything dirty. setOnClickListener stores the listener and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings then reads and clears the
 * bits under the lock and, if any bit was set, hands the stored listener to each clickable view.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.example.ninerecovery.R;

public class ActivityPersonInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_heard, 8);
        sViewsWithIds.put(R.id.et_name, 9);
        sViewsWithIds.put(R.id.et_nike_name, 10);
        sViewsWithIds.put(R.id.et_phone, 11);
        sViewsWithIds.put(R.id.tv_phone, 12);
    }
    // views
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etNikeName;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final com.example.ninerecovery.view.CircleImageView imgHeard;
    @NonNull
    public final android.widget.LinearLayout llAddress;
    @NonNull
    public final android.widget.LinearLayout llHeard;
    @NonNull
    public final android.widget.LinearLayout llPassword;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCity;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvSex;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnClickListener;

    public ActivityPersonInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type in the layout, or construction fails with
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.etName = (android.widget.EditText) bindings[9];
        this.etNikeName = (android.widget.EditText) bindings[10];
        this.etPhone = (android.widget.EditText) bindings[11];
        this.imgHeard = (com.example.ninerecovery.view.CircleImageView) bindings[8];
        this.llAddress = (android.widget.LinearLayout) bindings[6];
        // Views mapped through a binding tag have that tag cleared once mapped. Views found by id,
        // such as etName, keep their tags.
        this.llAddress.setTag(null);
        this.llHeard = (android.widget.LinearLayout) bindings[1];
        this.llHeard.setTag(null);
        this.llPassword = (android.widget.LinearLayout) bindings[5];
        this.llPassword.setTag(null);
        this.llPhone = (android.widget.LinearLayout) bindings[4];
        this.llPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCity = (android.widget.TextView) bindings[3];
        this.tvCity.setTag(null);
        this.tvLogout = (android.widget.TextView) bindings[7];
        this.tvLogout.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[12];
        this.tvSex = (android.widget.TextView) bindings[2];
        this.tvSex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full invalidation. The initializer runs after the
     * super call, so every bit reads as set until invalidateAll in the constructor replaces the
     * value with 0x2.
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
     * Id 1 is the click listener. Any other id leaves the binding unchanged and returns false, and
     * a value that is not a View.OnClickListener throws ClassCastException.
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

    /**
     * No view is touched here; the views pick up the listener on the next executeBindings.
     * Example: with flags at 0 after a pass, this call makes them 0x1, and 0x1 & 0x3 is non-zero,
     * so that pass rebinds.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        // Reading and clearing under one lock means a bit set in the meantime is either seen by
        // this pass or left for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 lets either bit trigger the rebind. A null listener is passed through as is,
        // which removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.llAddress.setOnClickListener(onClickListener);
                    this.llHeard.setOnClickListener(onClickListener);
                    this.llPassword.setOnClickListener(onClickListener);
                    this.llPhone.setOnClickListener(onClickListener);
                    this.tvCity.setOnClickListener(onClickListener);
                    this.tvLogout.setOnClickListener(onClickListener);
                    this.tvSex.setOnClickListener(onClickListener);
        }
    }
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPersonInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.example.ninerecovery.R.layout.activity_person_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.example.ninerecovery.R.layout.activity_person_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull android.view.View view, @NonNull android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly this string, including a null tag, is rejected here. The
        // message then reads "view tag isn't correct on view:null".
        if (!"layout/activity_person_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
