/*
 * Concrete binding for dashboard_switch that turns the two Boolean inputs into switch state. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object's lock and updates only the properties whose
 * inputs changed. Connection state sets the switch background and checked state, and landscape
 * mode scales the switch to 0.9 or 1.0. invalidateAll sets a bit that every update branch tests,
 * which forces a full pass.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DashboardSwitchBindingImpl extends DashboardSwitchBinding  {

    /**
     * Both lookup tables are null: there are no included layouts and no views found by id alone,
     * so mapBindings locates the two views by their tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DashboardSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills two slots: index 0 is the root LinearLayout and index 1 is the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DashboardSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kyleduo.switchbutton.SwitchButton) bindings[1]
            );
        // Tags that marked views for lookup are cleared once the views are captured.
        this.dashboardFragmentSwitch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same root can find
        // it.
        setRootTag(root);
        // Schedules the first full bind. The all-ones field initializer is replaced here with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone gives a full refresh, because both update masks in
                // executeBindings, 0x5 and 0x6, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any input is dirty, including before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false without any change. A value of the wrong type fails the cast
        // with ClassCastException.
        if (15 == variableId) {
            setIsLandscapeMode((Boolean) variable);
        }
        else if (11 == variableId) {
            setIsConnected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLandscapeMode(@Nullable Boolean IsLandscapeMode) {
        this.mIsLandscapeMode = IsLandscapeMode;
        synchronized(this) {
            // Bit 0x1 marks landscape mode as changed. notifyPropertyChanged uses the same id, 15,
            // that setVariable matches.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setIsConnected(@Nullable Boolean IsConnected) {
        this.mIsConnected = IsConnected;
        synchronized(this) {
            // Bit 0x2 marks connection state as changed, reported under id 11 as in setVariable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never dirties
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter on another thread sets
            // its bit afterwards, and that bit drives another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLandscapeMode = mIsLandscapeMode;
        java.lang.Boolean isConnected = mIsConnected;
        float isLandscapeModeFloat09fFloat10f = 0.0f;
        boolean isConnectedBoolean = false;
        boolean isLandscapeModeBoolean = false;

        // Mask 0x5 means landscape mode changed or a full invalidate. Example: after
        // setIsLandscapeMode(true) the flags are 0x1, so this branch unboxes true and picks scale
        // 0.9; a null value unboxes to false and gives 1.0.
        if ((dirtyFlags & 0x5L) != 0) {
                // read ViewDataBinding.safeUnbox(isLandscapeMode)
                isLandscapeModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLandscapeMode);
                dirtyFlags |= isLandscapeModeBoolean ? 0x10L : 0x8L;
                // read isLandscapeMode ? 0.9f : 1.0f
                isLandscapeModeFloat09fFloat10f = ((isLandscapeModeBoolean) ? (0.9f) : (1.0f));
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read ViewDataBinding.safeUnbox(isConnected)
                isConnectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isConnected);
        }
        // Example: setIsConnected(null) leaves flags at 0x2. The helper receives the raw null,
        // while setChecked receives false from safeUnbox.
        if ((dirtyFlags & 0x6L) != 0) {

            com.prinonia.android.view.helper.ServersViewHelper.setSwitchBackground(this.dashboardFragmentSwitch, isConnected);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dashboardFragmentSwitch, isConnectedBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setScaleX and setScaleY exist only from API level 11, so older builds keep the
            // default scale.
            if(getBuildSdkInt() >= 11) {

                this.dashboardFragmentSwitch.setScaleX(isLandscapeModeFloat09fFloat10f);
                this.dashboardFragmentSwitch.setScaleY(isLandscapeModeFloat09fFloat10f);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLandscapeMode
        flag 1 (0x2L): isConnected
        flag 2 (0x4L): null
        flag 3 (0x8L): isLandscapeMode ? 0.9f : 1.0f == false
        flag 4 (0x10L): isLandscapeMode ? 0.9f : 1.0f == true
    flag mapping end*/
}
