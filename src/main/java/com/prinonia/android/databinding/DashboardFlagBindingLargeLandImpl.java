/*
 * Binds server, connection state, traffic-stats visibility and a traffic DTO to a dashboard flag
 * layout with an included lock overlay and traffic panel. Setters record a value and one dirty
 * bit, then request a rebind. executeBindings consumes the bits and refreshes only the views whose
 * masks match, passing the connection state and DTO into the included bindings before flushing
 * them. Invalidation, pending-work checks and lifecycle owners are also forwarded to both included
 * bindings.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.prinonia.android.R;

/**
 * The views reached by id and the bindable fields are inherited from DashboardFlagBinding, and the
 * setters here write into those inherited fields.
 */
public class DashboardFlagBindingLargeLandImpl extends DashboardFlagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 slots are filled as follows: 0–5 are tag-bound views, 6 is the dashboard_lock
        // binding included under the view in slot 1, and 7 is the traffic_info binding included
        // under slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"dashboard_lock"},
            new int[] {6},
            new int[] {com.prinonia.android.R.layout.dashboard_lock});
        sIncludes.setIncludes(3, 
            new String[] {"traffic_info"},
            new int[] {7},
            new int[] {com.prinonia.android.R.layout.traffic_info});
        // Views without expressions are found by resource id and placed in slots 8–10 for the base
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dashboard_fragment_flag_wrapper, 8);
        sViewsWithIds.put(R.id.dashboard_fragment_flag_background, 9);
        sViewsWithIds.put(R.id.dashboard_fragment_secured_info_message, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Visible only when disconnected, because it is set to GONE whenever the connection state
     * unboxes to true.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visible only when connected; it shares its text with mboundView4.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Both included bindings are used without null checks, so the includes must exist in the
     * inflated view.
     */
    @Nullable
    private final com.prinonia.android.databinding.TrafficInfoBinding mboundView3;
    @Nullable
    private final com.prinonia.android.databinding.DashboardLockBinding mboundView1;

    public DashboardFlagBindingLargeLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root view once and returns the slot array consumed by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DashboardFlagBindingLargeLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot 1 is handed to the base class as flagLockWrapper and the following view
        // parameter is null. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , null
            );
        // Clearing the tags drops the markers mapBindings relied on to locate these views.
        this.dashboardFragmentLocationTrafficWrapper.setTag(null);
        this.flagLockWrapper.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prinonia.android.databinding.DashboardLockBinding) bindings[6];
        // The included binding is registered as a child, so rebinds reach it.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prinonia.android.databinding.TrafficInfoBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag lets the binding be found again from its root view.
        setRootTag(root);
        // The first pass runs with every input null, which safeUnbox treats as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 wipes any earlier bits. Since each mask below contains 0x10, for
                // example 0x10 & 0x18 = 0x10, every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        // The included bindings get their own full refresh as well.
        mboundView1.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock protects mDirtyFlags against the setters; the included bindings are consulted
        // only if this one is clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The switch must use the same ids as notifyPropertyChanged below. An unknown id yields
        // false, and a mistyped value throws ClassCastException during the cast.
        boolean variableSet = true;
        if (22 == variableId) {
            setIsTrafficStatsVisible((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setServer((com.brimerex.android.model.Server) variable);
        }
        else if (11 == variableId) {
            setIsConnected((java.lang.Boolean) variable);
        }
        else if (37 == variableId) {
            setTrafficStatsDto((com.brimerex.android.ui.dto.TrafficStatsDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter assigns the field, ORs in its bit while holding the lock, notifies with its id
     * and schedules executeBindings.
     */
    @Override
    public void setIsTrafficStatsVisible(@Nullable java.lang.Boolean IsTrafficStatsVisible) {
        this.mIsTrafficStatsVisible = IsTrafficStatsVisible;
        synchronized(this) {
            // Bit 0x1 affects only the traffic panel's visibility, through mask 0x15.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setServer(@Nullable com.brimerex.android.model.Server Server) {
        this.mServer = Server;
        synchronized(this) {
            // A lone 0x2 matches masks 0x17, 0x16 and 0x12, so the country name and flag image are
            // redone and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsConnected(@Nullable java.lang.Boolean IsConnected) {
        this.mIsConnected = IsConnected;
        synchronized(this) {
            // Bit 0x4 is part of masks 0x15, 0x14 and 0x16, covering the lock, label visibility,
            // traffic panel and country text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTrafficStatsDto(@Nullable com.brimerex.android.ui.dto.TrafficStatsDto TrafficStatsDto) {
        this.mTrafficStatsDto = TrafficStatsDto;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x18, so the DTO goes straight to the traffic binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is handed to the included bindings so their layouts can observe LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable was registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means changes made during the pass
        // trigger a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields into locals once keeps every view in this pass consistent.
        java.lang.Boolean isTrafficStatsVisible = mIsTrafficStatsVisible;
        com.brimerex.android.model.Server server = mServer;
        java.lang.Boolean isConnected = mIsConnected;
        com.brimerex.android.ui.dto.TrafficStatsDto trafficStatsDto = mTrafficStatsDto;
        // Each local keeps its default unless its mask matched, and a view is only written under
        // that same mask.
        int dashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewGONEDashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewVISIBLE0 = 0;
        int dashboardFragmentLocationSeparatorVisibilityAndroidViewViewVISIBLEDashboardFragmentLocationSeparatorVisibilityAndroidViewViewGONE0 = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxIsConnectedJavaLangBooleanFalse = false;
        boolean androidDatabindingViewDataBindingSafeUnboxIsTrafficStatsVisible = false;
        boolean androidDatabindingViewDataBindingSafeUnboxIsConnected = false;
        java.lang.String serverCountryNameJavaLangString = null;

        // Mask 0x17 includes every bit read in this block, which excludes only the DTO bit.
        if ((dirtyFlags & 0x17L) != 0) {


            // A null connection state unboxes to false, so it counts as disconnected.
            if ((dirtyFlags & 0x15L) != 0) {
                    // read androidDataBindingViewDataBindingSafeUnboxIsConnected
                    androidDatabindingViewDataBindingSafeUnboxIsConnected = androidx.databinding.ViewDataBinding.safeUnbox(isConnected);
                // Bits 0x400/0x200 and 0x1000/0x800 record the connected branch for this pass
                // only; 0x1000 later enables reading traffic visibility.
                if((dirtyFlags & 0x14L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxIsConnected) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxIsConnected) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read androidDatabindingViewDataBindingSafeUnboxIsConnectedDashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewGONE8DashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewVISIBLE0
                    dashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewGONEDashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewVISIBLE0 = androidDatabindingViewDataBindingSafeUnboxIsConnected ? android.view.View.GONE : android.view.View.VISIBLE;
                // Worked case: connected true makes the negation false, so the second label is
                // VISIBLE. Connected false or null makes it GONE.
                if ((dirtyFlags & 0x14L) != 0) {
                    // read androidDatabindingViewDataBindingSafeUnboxIsConnectedJavaLangBooleanFalse
                    androidDatabindingViewDataBindingSafeUnboxIsConnectedJavaLangBooleanFalse = androidDatabindingViewDataBindingSafeUnboxIsConnected == false;
                    if(androidDatabindingViewDataBindingSafeUnboxIsConnectedJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    // read androidDatabindingViewDataBindingSafeUnboxIsConnectedDashboardFragmentLocationSeparatorVisibilityAndroidViewViewVISIBLE8DashboardFragmentLocationSeparatorVisibilityAndroidViewViewGONE0
                    dashboardFragmentLocationSeparatorVisibilityAndroidViewViewVISIBLEDashboardFragmentLocationSeparatorVisibilityAndroidViewViewGONE0 = androidDatabindingViewDataBindingSafeUnboxIsConnectedJavaLangBooleanFalse ? android.view.View.GONE : android.view.View.VISIBLE;
                }

            }
            // The trailing true is passed through to ServersViewHelper. The name is recomputed
            // whenever the server or connection bit, or the full-refresh bit, is set.
            if ((dirtyFlags & 0x16L) != 0) {
                // read ServersViewHelperGetServerCountryNameServerIsConnectedTrue
                serverCountryNameJavaLangString = com.prinonia.android.view.helper.ServersViewHelper.getServerCountryName(server, isConnected, true);
            }
        }

        // Only a connected state in a 0x15 pass lets the visibility value be read; otherwise it
        // stays false.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isTrafficStatsVisible)
                androidDatabindingViewDataBindingSafeUnboxIsTrafficStatsVisible = androidx.databinding.ViewDataBinding.safeUnbox(isTrafficStatsVisible);
        }
        // Worked case: visible true with connected false forces false, so bit 0x80 is recorded and
        // the panel is hidden.
        if ((dirtyFlags & 0x15L) != 0) {
            // traffic stats are only shown while connected
            if (!androidDatabindingViewDataBindingSafeUnboxIsConnected) {
                androidDatabindingViewDataBindingSafeUnboxIsTrafficStatsVisible = false;
            }
            if(androidDatabindingViewDataBindingSafeUnboxIsTrafficStatsVisible) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if (((dirtyFlags & 0x14L) != 0)) {

            // The Boolean is forwarded unchanged, null included, to the lock binding.
            this.mboundView1.setIsConnected(isConnected);
            this.mboundView4.setVisibility(dashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewGONEDashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewVISIBLE0);
            this.mboundView5.setVisibility(dashboardFragmentLocationSeparatorVisibilityAndroidViewViewVISIBLEDashboardFragmentLocationSeparatorVisibilityAndroidViewViewGONE0);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The flag image is applied by ServersViewHelper, which receives the ImageView and the
            // server.
            com.prinonia.android.view.helper.ServersViewHelper.getServerFlag(mboundView2, server);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // INVISIBLE hides the panel but keeps its space in the layout.
            this.mboundView3.getRoot().setVisibility(androidDatabindingViewDataBindingSafeUnboxIsTrafficStatsVisible ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView3.setTrafficStatsDto(trafficStatsDto);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Both labels receive the same country name, and only one is visible at a time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, serverCountryNameJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, serverCountryNameJavaLangString);
        }
        // The included bindings run here so the values just pushed into them show up in the same
        // pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isTrafficStatsVisible
        flag 1 (0x2L): server
        flag 2 (0x4L): isConnected
        flag 3 (0x8L): trafficStatsDto
        flag 4 (0x10L): null
    flag mapping end*/
}
