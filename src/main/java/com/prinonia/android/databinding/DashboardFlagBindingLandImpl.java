/*
 * Binds four values to the dashboard flag layout: traffic-stats visibility, a server, the
 * connection state and a traffic-stats DTO. These values drive a flag image, two country-name
 * labels, an included lock overlay and an included traffic panel. Each setter stores its value,
 * sets one dirty bit and requests a rebind, and the views change only when executeBindings runs.
 * That method snapshots and clears the bits, then updates only the views whose masks overlap them,
 * and it ends by flushing both included bindings. Lifecycle-owner and pending-binding calls are
 * forwarded to the two included bindings too.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.prinonia.android.R;

/**
 * The bindable fields written by the setters (mServer, mIsConnected and the others) and the
 * id-bearing views are inherited from DashboardFlagBinding, so this class only adds the tag-bound
 * views and the dirty-flag logic.
 */
public class DashboardFlagBindingLandImpl extends DashboardFlagBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, the same count passed to mapBindings: slots 0–5 hold tag-bound views, 6–7
        // the included bindings and 8–10 views found by id. The view in slot 1 hosts a
        // dashboard_lock include whose binding lands in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"dashboard_lock"},
            new int[] {6},
            new int[] {com.prinonia.android.R.layout.dashboard_lock});
        // The view in slot 3 hosts the traffic_info include, and its binding is stored in slot 7.
        sIncludes.setIncludes(3, 
            new String[] {"traffic_info"},
            new int[] {7},
            new int[] {com.prinonia.android.R.layout.traffic_info});
        // These views carry no binding expressions, so they are located by resource id into slots
        // 8–10, which lets them still reach the base constructor.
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
     * This label is shown only while disconnected, because executeBindings sets it to GONE when
     * connected.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * This label is shown only while connected, which is the opposite of mboundView4, and it
     * receives the same country-name text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * The included bindings are dereferenced without null checks throughout, so both includes must
     * be present in the inflated tree.
     */
    @Nullable
    private final com.prinonia.android.databinding.TrafficInfoBinding mboundView3;
    @Nullable
    private final com.prinonia.android.databinding.DashboardLockBinding mboundView1;

    public DashboardFlagBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills the 11-slot array laid out by
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DashboardFlagBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observable-field count, which matches onFieldChange always returning
        // false. One base view parameter receives null because this layout supplies nothing for
        // it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , null
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the tag is
        // free for other use.
        this.dashboardFragmentLocationTrafficWrapper.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.prinonia.android.databinding.DashboardLockBinding) bindings[6];
        // setContainedBinding registers the included binding as a child, so it is rebound along
        // with this one.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.prinonia.android.databinding.TrafficInfoBinding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.relativeLayout.setTag(null);
        // setRootTag links this binding to the root view, so a later lookup of the binding on that
        // view finds this object.
        setRootTag(root);
        // Schedules the first full pass. All fields are still null at that point, and safeUnbox
        // turns null into false, so the first frame shows the disconnected state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than OR-ed. Every mask in executeBindings includes
                // bit 0x10 (for example 0x10 & 0x15 = 0x10), so the next pass redraws every view.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated as well, so their own views are rebuilt on the
        // next pass.
        mboundView1.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the same lock the setters use; the result is true if this
        // binding or either included binding has queued work.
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
        // The ids match the ones the setters pass to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, a value of the wrong type throws ClassCastException, and null
        // passes the cast.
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
     * Every setter keeps the same order: store the field, set its bit under the lock, notify with
     * the matching id, then request a rebind.
     */
    @Override
    public void setIsTrafficStatsVisible(@Nullable java.lang.Boolean IsTrafficStatsVisible) {
        this.mIsTrafficStatsVisible = IsTrafficStatsVisible;
        synchronized(this) {
            // Bit 0x1 overlaps masks 0x17 and 0x15, so it only re-evaluates the traffic panel's
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setServer(@Nullable com.brimerex.android.model.Server Server) {
        this.mServer = Server;
        synchronized(this) {
            // With only 0x2 set, the masks 0x17, 0x16 and 0x12 match while 0x15, 0x14 and 0x18 do
            // not, so only the country texts and the flag image are redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsConnected(@Nullable java.lang.Boolean IsConnected) {
        this.mIsConnected = IsConnected;
        synchronized(this) {
            // Bit 0x4 overlaps 0x15, 0x14 and 0x16, so a connection change redoes the lock, label
            // visibility, traffic panel and country text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setTrafficStatsDto(@Nullable com.brimerex.android.ui.dto.TrafficStatsDto TrafficStatsDto) {
        this.mTrafficStatsDto = TrafficStatsDto;
        synchronized(this) {
            // Bit 0x8 overlaps only 0x18, so a new DTO is forwarded to the traffic binding and no
            // other view is touched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings need the same owner to observe any LiveData in their own layouts.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count passed up is 0), so a field change never
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. A setter called during the pass then
        // sets fresh bits and queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every view in this pass sees the same values.
        java.lang.Boolean isTrafficStatsVisible = mIsTrafficStatsVisible;
        com.brimerex.android.model.Server server = mServer;
        java.lang.Boolean isConnected = mIsConnected;
        com.brimerex.android.ui.dto.TrafficStatsDto trafficStatsDto = mTrafficStatsDto;
        // The defaults (0, false, null) are replaced only where a mask demands it, and each view
        // is written only under the mask that computed its value.
        int dashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewGONEDashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewVISIBLE0 = 0;
        int dashboardFragmentLocationSeparatorVisibilityAndroidViewViewVISIBLEDashboardFragmentLocationSeparatorVisibilityAndroidViewViewGONE0 = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxIsConnectedJavaLangBooleanFalse = false;
        boolean androidDatabindingViewDataBindingSafeUnboxIsTrafficStatsVisible = false;
        boolean androidDatabindingViewDataBindingSafeUnboxIsConnected = false;
        java.lang.String serverCountryNameJavaLangString = null;

        // Mask 0x17 covers every input read inside this block, which leaves out only the DTO bit
        // 0x8.
        if ((dirtyFlags & 0x17L) != 0) {


            // safeUnbox maps a null Boolean to false, so an unset connection state is handled as
            // disconnected.
            if ((dirtyFlags & 0x15L) != 0) {
                    // read androidDataBindingViewDataBindingSafeUnboxIsConnected
                    androidDatabindingViewDataBindingSafeUnboxIsConnected = androidx.databinding.ViewDataBinding.safeUnbox(isConnected);
                // The bits above 0x10 are local to this pass and record which branch was taken. Of
                // those set here, only 0x1000 (connected) is read later.
                if((dirtyFlags & 0x14L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxIsConnected) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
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

                    // read androidDatabindingViewDataBindingSafeUnboxIsConnectedJavaLangBooleanFalse
                    androidDatabindingViewDataBindingSafeUnboxIsConnectedJavaLangBooleanFalse = androidDatabindingViewDataBindingSafeUnboxIsConnected == false;
                // Worked case: connected true gives the secured-info label GONE and the second
                // label VISIBLE; connected false or null gives the reverse.
                if ((dirtyFlags & 0x14L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxIsConnectedJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    // read androidDatabindingViewDataBindingSafeUnboxIsConnectedDashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewGONEDashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewVISIBLE
                    dashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewGONEDashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewVISIBLE0 = androidDatabindingViewDataBindingSafeUnboxIsConnected ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read androidDatabindingViewDataBindingSafeUnboxIsConnectedDashboardFragmentLocationSeparatorVisibilityAndroidViewViewVISIBLEDashboardFragmentLocationSeparatorVisibilityAndroidViewViewGONE
                    dashboardFragmentLocationSeparatorVisibilityAndroidViewViewVISIBLEDashboardFragmentLocationSeparatorVisibilityAndroidViewViewGONE0 = androidDatabindingViewDataBindingSafeUnboxIsConnectedJavaLangBooleanFalse ? android.view.View.GONE : android.view.View.VISIBLE;
                }

            }
            // The country name depends on both server and connection state, so a change to either
            // one, or a full refresh, recomputes it.
            if ((dirtyFlags & 0x16L) != 0) {
                // read ServersViewHelperGetServerCountryNameServerIsConnected
                serverCountryNameJavaLangString = com.prinonia.android.view.helper.ServersViewHelper.getServerCountryName(server, isConnected);
            }
        }

        // Traffic visibility is unboxed only when 0x1000 was set, that is, when connected during a
        // 0x15 pass; otherwise it stays false.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isTrafficStatsVisible)
                androidDatabindingViewDataBindingSafeUnboxIsTrafficStatsVisible = androidx.databinding.ViewDataBinding.safeUnbox(isTrafficStatsVisible);
        }
        // Worked case: isTrafficStatsVisible true with isConnected null unboxes connected as
        // false, so the panel is hidden. Both true shows it.
        if ((dirtyFlags & 0x15L) != 0) {
            // traffic stats are only shown while connected
            if (!androidDatabindingViewDataBindingSafeUnboxIsConnected) {
                androidDatabindingViewDataBindingSafeUnboxIsTrafficStatsVisible = false;
            }
            if(androidDatabindingViewDataBindingSafeUnboxIsTrafficStatsVisible) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if (((dirtyFlags & 0x14L) != 0)) {

            // The raw Boolean is passed on, null included, and the lock binding does its own
            // unboxing.
            this.mboundView1.setIsConnected(isConnected);
            this.mboundView4.setVisibility(dashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewGONEDashboardFragmentSecuredInfoMessageVisibilityAndroidViewViewVISIBLE0);
            this.mboundView5.setVisibility(dashboardFragmentLocationSeparatorVisibilityAndroidViewViewVISIBLEDashboardFragmentLocationSeparatorVisibilityAndroidViewViewGONE0);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The flag image is left to ServersViewHelper, which receives the ImageView itself
            // together with the server.
            com.prinonia.android.view.helper.ServersViewHelper.getServerFlag(mboundView2, server);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // GONE also removes the panel's space from the layout.
            this.mboundView3.getRoot().setVisibility(androidDatabindingViewDataBindingSafeUnboxIsTrafficStatsVisible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView3.setTrafficStatsDto(trafficStatsDto);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Both labels get the same text, and the visibilities set under 0x14 ensure only one
            // of them shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, serverCountryNameJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, serverCountryNameJavaLangString);
        }
        // Flushing the included bindings here applies the values pushed into them above within
        // this same pass.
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
