/*
 * Binds the large-screen landscape dashboard layout. The constructor maps a 12-slot view array,
 * passes the views and four included child bindings to the FragmentDashboardBinding superclass,
 * and forces a full first bind. Setters record a variable, set its bit in mDirtyFlags and request
 * a rebind. executeBindings takes those bits under the lock, then updates the change-location
 * group's visibility, the root background and the child bindings' values for the bits that are
 * set, and finally runs each child's bindings. Children report their own changes through
 * onFieldChange into the same flag word.
 */
package com.prinonia.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.prinonia.android.R;

public class FragmentDashboardBindingLargeLandImpl extends FragmentDashboardBinding  {

    /**
     * Lists the four included layouts under the root: their tags, their bindings-array slots (2 to
     * 5) and the layout resources they inflate from.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 12 is the bindings-array size: the root at 0, the change-location group at 1, the
        // includes at 2 to 5, and the id-mapped views at 6 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"top_notification", "dashboard_flag", "data_usage_progress", "dashboard_switch"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.top_notification, R.layout.dashboard_flag, R.layout.data_usage_progress, R.layout.dashboard_switch});
        // Fixes the slots for the four guidelines and the two change-location controls. The casts
        // in the private constructor read these same slot numbers, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 6);
        sViewsWithIds.put(R.id.guideline_bottom, 7);
        sViewsWithIds.put(R.id.guideline_start, 8);
        sViewsWithIds.put(R.id.guideline_end, 9);
        sViewsWithIds.put(R.id.dashboard_fragment_btn_change_location, 10);
        sViewsWithIds.put(R.id.dashboard_fragment_img_btn_change_location, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings fills the 12-slot array from the root using the two static tables, and the
     * private constructor unpacks it.
     */
    public FragmentDashboardBindingLargeLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingLargeLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The change-location LinearLayout comes from slot 1, which is absent from sViewsWithIds.
        // That view is located through its binding tag, because executeBindings drives its
        // visibility. The 4 matches the four local field ids (0 to 3) in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (DashboardSwitchBinding) bindings[5]
            , (com.brimerex.android.databinding.DataUsageProgressBinding) bindings[4]
            , (DashboardFlagBinding) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.brimerex.android.databinding.TopNotificationBinding) bindings[2]
            );
        // Clears the binding tag on the two views this class writes to directly: the
        // change-location group here and the root just below.
        this.dashboardFragmentChangeLocationGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each included binding as contained by this one, so child changes can reach
        // onFieldChange.
        setContainedBinding(this.dashboardSwitch);
        setContainedBinding(this.dataUsageProgress);
        setContainedBinding(this.fragmentDashboardDashboardFlagGroup);
        setContainedBinding(this.topNotification);
        setRootTag(root);
        // Replaces the all-ones field initializer with the invalidate-all bit 0x1000, so the first
        // executeBindings runs every branch.
        invalidateAll();
    }

    /**
     * Only bit 12 remains set, and every mask in executeBindings includes 0x1000, so one call
     * rebinds every value. Each child is invalidated as well before a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        topNotification.invalidateAll();
        fragmentDashboardDashboardFlagGroup.invalidateAll();
        dataUsageProgress.invalidateAll();
        dashboardSwitch.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as either its own flags or any child's pending state shows work. Its
     * own flags are checked under the lock before the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topNotification.hasPendingBindings()) {
            return true;
        }
        if (fragmentDashboardDashboardFlagGroup.hasPendingBindings()) {
            return true;
        }
        if (dataUsageProgress.hasPendingBindings()) {
            return true;
        }
        if (dashboardSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the numeric variable id; an unknown id leaves variableSet false and nothing
     * changes. A value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (22 == variableId) {
                setIsTrafficStatsVisible((java.lang.Boolean) variable);
            }
            else if (31 == variableId) {
                setServer((com.brimerex.android.model.Server) variable);
            }
            else if (23 == variableId) {
                setIsTvActivity((java.lang.Boolean) variable);
            }
            else if (21 == variableId) {
                setIsStatusExpired((java.lang.Boolean) variable);
            }
            else if (13 == variableId) {
                setIsInternetConnected((java.lang.Boolean) variable);
            }
            else if (12 == variableId) {
                setIsEmailVerified((java.lang.Boolean) variable);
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
     * Stores the value before flagging bit 0x10 so the next executeBindings reads it, then
     * notifies id 22 and requests a rebind.
     */
    public void setIsTrafficStatsVisible(@Nullable Boolean IsTrafficStatsVisible) {
        this.mIsTrafficStatsVisible = IsTrafficStatsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setServer(@Nullable com.brimerex.android.model.Server Server) {
        this.mServer = Server;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * In this class isTvActivity is tracked: bit 0x40 feeds the 0x1040 mask that sets the
     * change-location group's visibility.
     */
    public void setIsTvActivity(@Nullable Boolean IsTvActivity) {
        this.mIsTvActivity = IsTvActivity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * These three setters store the field only: no flag is set and no rebind is requested, and
     * executeBindings here never reads them.
     */
    public void setIsStatusExpired(@Nullable Boolean IsStatusExpired) {
        this.mIsStatusExpired = IsStatusExpired;
    }
    public void setIsInternetConnected(@Nullable Boolean IsInternetConnected) {
        this.mIsInternetConnected = IsInternetConnected;
    }
    public void setIsEmailVerified(@Nullable Boolean IsEmailVerified) {
        this.mIsEmailVerified = IsEmailVerified;
    }
    /**
     * Bit 0x400 is tested by the 0x1400 mask, which drives the root background and the isConnected
     * value of two children.
     */
    public void setIsConnected(@Nullable Boolean IsConnected) {
        this.mIsConnected = IsConnected;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is tested by the 0x1800 mask, which passes the DTO to the dashboard flag child.
     */
    public void setTrafficStatsDto(@Nullable com.brimerex.android.ui.dto.TrafficStatsDto TrafficStatsDto) {
        this.mTrafficStatsDto = TrafficStatsDto;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner to the four included bindings along with this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topNotification.setLifecycleOwner(lifecycleOwner);
        fragmentDashboardDashboardFlagGroup.setLifecycleOwner(lifecycleOwner);
        dataUsageProgress.setLifecycleOwner(lifecycleOwner);
        dashboardSwitch.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps localFieldId 0 to 3 to the flag group, data usage, switch and top notification
     * children. Any other id returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentDashboardDashboardFlagGroup((DashboardFlagBinding) object, fieldId);
            case 1 :
                return onChangeDataUsageProgress((com.brimerex.android.databinding.DataUsageProgressBinding) object, fieldId);
            case 2 :
                return onChangeDashboardSwitch((DashboardSwitchBinding) object, fieldId);
            case 3 :
                return onChangeTopNotification((com.brimerex.android.databinding.TopNotificationBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the child's bit only for fieldId 0. Bits 0 to 3 are not tested by any branch in
     * executeBindings, but they keep hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeFragmentDashboardDashboardFlagGroup(DashboardFlagBinding FragmentDashboardDashboardFlagGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUsageProgress(com.brimerex.android.databinding.DataUsageProgressBinding DataUsageProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashboardSwitch(DashboardSwitchBinding DashboardSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopNotification(com.brimerex.android.databinding.TopNotificationBinding TopNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps any bit set by a concurrent
        // setter for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so that every branch of this pass uses the same
        // values.
        java.lang.Boolean IsTrafficStatsVisible = mIsTrafficStatsVisible;
        com.brimerex.android.model.Server Server = mServer;
        java.lang.Boolean IsTvActivity = mIsTvActivity;
        java.lang.Boolean IsConnected = mIsConnected;
        com.brimerex.android.ui.dto.TrafficStatsDto TrafficStatsDto = mTrafficStatsDto;
        int dashboardFragmentChangeLocationGroupVisibilityAndroidxDatabindingViewDataBindingSafeUnboxIsTvActivityViewGONEViewVISIBLE = 0;
        java.lang.Boolean isTvActivityAndroidxDatabindingViewDataBindingSafeUnboxIsTvActivity = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsConnectedIntColorColorConnectedComViewViewImplColorColorConnected = 0;
        java.lang.Boolean isConnectedAndroidxDatabindingViewDataBindingSafeUnboxIsConnected = false;

        // 0x1040 is the isTvActivity bit (0x40) plus invalidate-all. For example,
        // setIsTvActivity(true) gives the flags 0x40, so the group becomes View.GONE. False or
        // null unboxes to false and leaves it View.VISIBLE.
        if ((dirtyFlags & 0x1040L) != 0) {
                    isTvActivityAndroidxDatabindingViewDataBindingSafeUnboxIsTvActivity = androidx.databinding.ViewDataBinding.safeUnbox(IsTvActivity);

                if ((dirtyFlags & 0x1040L) != 0) {
                    if(isTvActivityAndroidxDatabindingViewDataBindingSafeUnboxIsTvActivity) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(IsTvActivity) ? View.GONE : View.VISIBLE
                    dashboardFragmentChangeLocationGroupVisibilityAndroidxDatabindingViewDataBindingSafeUnboxIsTvActivityViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(IsTvActivity)) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x1400 is the isConnected bit plus invalidate-all. true selects color_connected; false
        // or null selects color_disconnected, resolved against the root view.
        if ((dirtyFlags & 0x1400L) != 0) {
                    isConnectedAndroidxDatabindingViewDataBindingSafeUnboxIsConnected = androidx.databinding.ViewDataBinding.safeUnbox(IsConnected);
                if((dirtyFlags & 0x1400L) != 0) {
                    if(isConnectedAndroidxDatabindingViewDataBindingSafeUnboxIsConnected) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read safeUnbox(IsConnected) ? @color/color_connected : @color/color_disconnected
                    androidxDatabindingViewDataBindingSafeUnboxIsConnectedIntColorColorConnectedComViewViewImplColorColorConnected = (androidx.databinding.ViewDataBinding.safeUnbox(IsConnected) ? getColorFromResource(mboundView0, R.color.color_connected) : getColorFromResource(mboundView0, R.color.color_disconnected));
        }

        // Applies the visibility computed above only when isTvActivity changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x1040L) != 0) {

            this.dashboardFragmentChangeLocationGroup.setVisibility(dashboardFragmentChangeLocationGroupVisibilityAndroidxDatabindingViewDataBindingSafeUnboxIsTvActivityViewGONEViewVISIBLE);
        }
        // The children get the raw Boolean, which may be null, while the root background gets the
        // resolved color int wrapped as a drawable.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.dashboardSwitch.setIsConnected(IsConnected);
            this.fragmentDashboardDashboardFlagGroup.setIsConnected(IsConnected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsConnectedIntColorColorConnectedComViewViewImplColorColorConnected));
        }
        // Each of these masks pairs one variable bit with 0x1000: 0x10 for traffic-stats
        // visibility, 0x20 for the server and 0x800 for the DTO.
        if ((dirtyFlags & 0x1010L) != 0) {

            this.fragmentDashboardDashboardFlagGroup.setIsTrafficStatsVisible(IsTrafficStatsVisible);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            this.fragmentDashboardDashboardFlagGroup.setServer(Server);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.fragmentDashboardDashboardFlagGroup.setTrafficStatsDto(TrafficStatsDto);
        }
        // The children are rebound on every pass, after the values above have been pushed in, in
        // the order top notification, flag group, data usage, switch.
        executeBindingsOn(topNotification);
        executeBindingsOn(fragmentDashboardDashboardFlagGroup);
        executeBindingsOn(dataUsageProgress);
        executeBindingsOn(dashboardSwitch);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentDashboardDashboardFlagGroup
        flag 1 (0x2L): dataUsageProgress
        flag 2 (0x4L): dashboardSwitch
        flag 3 (0x8L): topNotification
        flag 4 (0x10L): isTrafficStatsVisible
        flag 5 (0x20L): server
        flag 6 (0x40L): isTvActivity
        flag 7 (0x80L): isStatusExpired
        flag 8 (0x100L): isInternetConnected
        flag 9 (0x200L): isEmailVerified
        flag 10 (0x400L): isConnected
        flag 11 (0x800L): trafficStatsDto
        flag 12 (0x1000L): invalidateAll
        flag 13 (0x2000L): isTvActivity ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): isTvActivity ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): isConnected ? @color/color_connected : @color/color_disconnected
        flag 16 (0x10000L): isConnected ? @color/color_connected : @color/color_disconnected
    flag mapping end*/
}
