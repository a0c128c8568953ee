/*
 * Binds the views of the fragment_home_fragment4 layout to typed fields and routes a single click
 * listener to fifteen of them: the two CircleImageViews and the thirteen TextViews. Construction
 * maps the layout into a 21-slot array, copies each slot into its field and schedules a first pass
 * through invalidateAll. Setting the listener marks bit 1 dirty and requests a rebind.
 * executeBindings then reads and zeroes the bits under the lock and attaches the current listener
 * to each of those views. Instances come from bind, which checks the root's tag, or from the
 * inflate overloads.
 */
package com.example.ninerecovery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ninerecovery.R;
import com.example.ninerecovery.view.CircleImageView;
import com.example.ninerecovery.view.MyScrollView;

public class FragmentHomeFragment4Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * One listener serves all fifteen clickable views, so its handler has to tell them apart, for
     * example by the view's id. It is copied onto the views only in executeBindings.
     */
    private OnClickListener mOnClickListener;
    /**
     * Holds pending-work bits: 1 means the listener changed and 2 means full rebind. The initial
     * -1 has every bit set, so the binding counts as pending from the start.
     */
    private long mDirtyFlags = -1L;
    public final MyScrollView clLogin;
    public final ConstraintLayout clNotLogin;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final CircleImageView imgHeard;
    public final CircleImageView imgHeard2;
    public final ImageView imgLogo;
    private final ConstraintLayout mboundView0;
    public final TextView tvLogOut;
    public final TextView tvLogin;
    public final TextView tvLogin2;
    public final TextView tvMyPwd;
    public final TextView tvMyaddress;
    public final TextView tvMycollect;
    public final TextView tvMyinfo;
    public final TextView tvMyjifen;
    public final TextView tvMyjifensend;
    public final TextView tvMynews;
    public final TextView tvMyorder;
    public final TextView tvMyyuyue;
    public final TextView tvUserName;

    static {
        // Only slots 16 to 20 are found by id. Slots 0 to 15 are the root and the fifteen views
        // that receive the listener, and the constructor clears their tags after storing them.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.cl_not_login, 16);
        sViewsWithIds.put(R.id.imageView, 17);
        sViewsWithIds.put(R.id.img_logo, 18);
        sViewsWithIds.put(R.id.cl_login, 19);
        sViewsWithIds.put(R.id.imageView2, 20);
    }

    public FragmentHomeFragment4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 21 slots cover indices 0 to 20. A slot index of 21 or above would need this count
        // raised.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.clLogin = (MyScrollView)bindings[19];
        this.clNotLogin = (ConstraintLayout)bindings[16];
        this.imageView = (ImageView)bindings[17];
        this.imageView2 = (ImageView)bindings[20];
        this.imgHeard = (CircleImageView)bindings[1];
        // The tag served only to place this view in its slot, so it is cleared once the field
        // holds the view.
        this.imgHeard.setTag(null);
        this.imgHeard2 = (CircleImageView)bindings[4];
        this.imgHeard2.setTag(null);
        this.imgLogo = (ImageView)bindings[18];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogOut = (TextView)bindings[15];
        this.tvLogOut.setTag(null);
        this.tvLogin = (TextView)bindings[2];
        this.tvLogin.setTag(null);
        this.tvLogin2 = (TextView)bindings[3];
        this.tvLogin2.setTag(null);
        this.tvMyPwd = (TextView)bindings[14];
        this.tvMyPwd.setTag(null);
        this.tvMyaddress = (TextView)bindings[12];
        this.tvMyaddress.setTag(null);
        this.tvMycollect = (TextView)bindings[9];
        this.tvMycollect.setTag(null);
        this.tvMyinfo = (TextView)bindings[13];
        this.tvMyinfo.setTag(null);
        this.tvMyjifen = (TextView)bindings[8];
        this.tvMyjifen.setTag(null);
        this.tvMyjifensend = (TextView)bindings[11];
        this.tvMyjifensend.setTag(null);
        this.tvMynews = (TextView)bindings[10];
        this.tvMynews.setTag(null);
        this.tvMyorder = (TextView)bindings[6];
        this.tvMyorder.setTag(null);
        this.tvMyyuyue = (TextView)bindings[7];
        this.tvMyyuyue.setTag(null);
        this.tvUserName = (TextView)bindings[5];
        this.tvUserName.setTag(null);
        this.setRootTag(root);
        // invalidateAll sets bit 2 and requests a rebind, so even a null listener is written to
        // every clickable view on the first pass.
        this.invalidateAll();
    }

    public static FragmentHomeFragment4Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeFragment4Binding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's exact tag; a different or null tag throws a
        // RuntimeException instead of returning a binding.
        if ("layout/fragment_home_fragment4_0".equals(view.getTag())) {
            return new FragmentHomeFragment4Binding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
    }

    public static FragmentHomeFragment4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeFragment4Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachment off, then hands the root to bind, which validates
        // the tag.
        return bind(inflater.inflate(R.layout.fragment_home_fragment4, null, false), bindingComponent);
    }

    public static FragmentHomeFragment4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeFragment4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning this class for the fragment_home_fragment4
        // layout id.
        return (FragmentHomeFragment4Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_fragment4, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 instead of OR-ing it drops bit 1, which is harmless because
            // executeBindings tests both bits with the same mask 3.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is still owed; a pass through executeBindings
            // returns this to false.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable id 1 is the only one accepted. A non-OnClickListener value fails the cast, and
        // other ids return false unhandled.
        switch(variableId) {
            case 1:
                this.setOnClickListener((OnClickListener)variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Tells callbacks registered on this binding that variable 1 changed, then queues the
        // rebind that applies the listener.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public OnClickListener getOnClickListener() {
        return this.mOnClickListener;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing in one locked step lets a listener change made mid-pass set a
            // new bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListener onClickListener = this.mOnClickListener;
        // Mask 3 checks bits 1 and 2. With flags 1 (listener set) or 2 (invalidated), 1 & 3 and 2
        // & 3 are non-zero, so all fifteen views get the listener; with 0 none are touched.
        if ((dirtyFlags & 3L) != 0L) {
            this.imgHeard.setOnClickListener(onClickListener);
            this.imgHeard2.setOnClickListener(onClickListener);
            this.tvLogOut.setOnClickListener(onClickListener);
            this.tvLogin.setOnClickListener(onClickListener);
            this.tvLogin2.setOnClickListener(onClickListener);
            this.tvMyPwd.setOnClickListener(onClickListener);
            this.tvMyaddress.setOnClickListener(onClickListener);
            this.tvMycollect.setOnClickListener(onClickListener);
            this.tvMyinfo.setOnClickListener(onClickListener);
            this.tvMyjifen.setOnClickListener(onClickListener);
            this.tvMyjifensend.setOnClickListener(onClickListener);
            this.tvMynews.setOnClickListener(onClickListener);
            this.tvMyorder.setOnClickListener(onClickListener);
            this.tvMyyuyue.setOnClickListener(onClickListener);
            this.tvUserName.setOnClickListener(onClickListener);
        }

    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are used here, so a field change never requests a rebind.
        return false;
    }
}
