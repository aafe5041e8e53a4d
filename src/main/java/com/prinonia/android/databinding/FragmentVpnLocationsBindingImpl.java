/*
 * Connects the VPN locations layout to its concrete views and to a nested top notification
 * binding. mapBindings fills five slots, one of them holding the child binding for the included
 * layout. setContainedBinding then registers that child as the one watched field. Invalidation,
 * pending-binding checks, lifecycle owner changes and each rebind pass are all passed down to the
 * child.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;
import com.brimerex.android.databinding.TopNotificationBinding;

public class FragmentVpnLocationsBindingImpl extends FragmentVpnLocationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the slot count given to mapBindings. The include entry says the root,
        // slot 0, contains a top_notification layout whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"top_notification"},
            new int[] {1},
            new int[] {R.layout.top_notification});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold views found by id, matching the casts in the private constructor.
        sViewsWithIds.put(R.id.vpn_locations_fragment_back_btn, 2);
        sViewsWithIds.put(R.id.fragment_vpn_locations_tab_layout, 3);
        sViewsWithIds.put(R.id.fragment_vpn_locations_view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVpnLocationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVpnLocationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one watched field, which setContainedBinding uses for topNotification as
        // local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (TopNotificationBinding) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must follow the super call, which assigns topNotification. Registering the child lets a
        // change in it reach onFieldChange.
        setContainedBinding(this.topNotification);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidating the child as well makes a full refresh reach the included layout.
                mDirtyFlags = 0x10L;
        }
        topNotification.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own bits are
        // clear.
        if (topNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id not listed, and the cast throws ClassCastException for a value
        // that is not a Boolean.
        if (21 == variableId) {
            setIsStatusExpired((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setIsEmailVerified((java.lang.Boolean) variable);
        }
        else if (13 == variableId) {
            setIsInternetConnected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStatusExpired(@Nullable java.lang.Boolean IsStatusExpired) {
        this.mIsStatusExpired = IsStatusExpired;
    }
    @Override
    public void setIsEmailVerified(@Nullable java.lang.Boolean IsEmailVerified) {
        this.mIsEmailVerified = IsEmailVerified;
    }
    @Override
    public void setIsInternetConnected(@Nullable java.lang.Boolean IsInternetConnected) {
        this.mIsInternetConnected = IsInternetConnected;
    }

    /**
     * Only local field 0, the contained top notification, is watched. For it, a change with field
     * id 0 sets bit 0x1 and returns true so a rebind follows, and any other id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTopNotification((TopNotificationBinding) object, fieldId);
    }
    private boolean onChangeTopNotification(TopNotificationBinding TopNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the bits, then has the child run its own pending bindings at once, so the included
     * layout is brought up to date in the same pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(topNotification);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topNotification
        flag 4 (0x10L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so whatever it binds follows this screen's lifecycle.
        topNotification.setLifecycleOwner(lifecycleOwner);
    }
}
