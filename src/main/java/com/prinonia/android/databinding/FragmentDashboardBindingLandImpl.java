/*
 * Binds the landscape dashboard layout. The constructor maps the inflated view tree into a
 * bindings array, passes the views and four included child bindings to the
 * FragmentDashboardBinding superclass, and forces a full first bind. Setters store a variable, set
 * its bit in mDirtyFlags and ask for a rebind. executeBindings later takes the flags under the
 * lock and pushes only the changed values into the root background and the child bindings, then
 * runs each child's own pending bindings. Child bindings report their changes back through
 * onFieldChange, which also marks bits in the same mDirtyFlags.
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

public class FragmentDashboardBindingLandImpl extends FragmentDashboardBinding  {

    /**
     * Describes the four included layouts under the root at index 0: their tags, the
     * bindings-array slots they occupy (1 to 4) and the layout resources they inflate from.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 10 is the bindings-array size: the root at slot 0, the includes at 1 to 4, and the
        // id-mapped views at 5 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"top_notification", "dashboard_flag", "data_usage_progress", "dashboard_switch"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.top_notification, R.layout.dashboard_flag, R.layout.data_usage_progress, R.layout.dashboard_switch});
        // Maps view ids to fixed bindings-array slots so mapBindings can place each view. The
        // private constructor reads back the same slot numbers, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
        sViewsWithIds.put(R.id.dashboard_fragment_change_location_group, 7);
        sViewsWithIds.put(R.id.dashboard_fragment_btn_change_location, 8);
        sViewsWithIds.put(R.id.dashboard_fragment_img_btn_change_location, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root view and fills a 10-slot array using sIncludes and sViewsWithIds.
     * The private constructor then unpacks that array.
     */
    public FragmentDashboardBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads a slot fixed by the static tables; for example, slot 8 holds the view
        // whose id is dashboard_fragment_btn_change_location. The two null arguments fill
        // parameters for which this layout maps no view. The 4 matches the four local field ids (0
        // to 3) handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (DashboardSwitchBinding) bindings[4]
            , (com.brimerex.android.databinding.DataUsageProgressBinding) bindings[3]
            , (DashboardFlagBinding) bindings[2]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , null
            , (com.brimerex.android.databinding.TopNotificationBinding) bindings[1]
            );
        // Slot 0 is the root ConstraintLayout, whose background executeBindings sets. Its binding
        // tag is cleared once the view has been located.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each included binding as contained by this one, so its changes can reach
        // onFieldChange here.
        setContainedBinding(this.dashboardSwitch);
        setContainedBinding(this.dataUsageProgress);
        setContainedBinding(this.fragmentDashboardDashboardFlagGroup);
        setContainedBinding(this.topNotification);
        setRootTag(root);
        // Besides marking everything for binding, this replaces the all-ones field initializer
        // with just bit 12 (0x1000). Every mask tested in executeBindings includes that bit.
        invalidateAll();
    }

    /**
     * Resets the flags to only the invalidate-all bit, so the next executeBindings runs every
     * branch. The call also invalidates each child and schedules a rebind.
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
     * Checks its own flags under the lock first, then each child in order, and returns true at the
     * first one with pending work. It returns false only when all five are clean.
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
     * Routes a numeric variable id to its typed setter and returns false for any id it does not
     * know, so the caller can tell the variable was not taken. A value of the wrong type throws
     * ClassCastException from the cast. For example, id 11 with Boolean.TRUE reaches
     * setIsConnected.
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
     * The field is stored before the flag is set, so an executeBindings that sees bit 0x10 also
     * sees the new value. The same id, 22, is then passed to notifyPropertyChanged.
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
     * This setter and the three below only store the field: they set no flag and request no
     * rebind. executeBindings in this class never reads these four fields.
     */
    public void setIsTvActivity(@Nullable Boolean IsTvActivity) {
        this.mIsTvActivity = IsTvActivity;
    }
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
     * Bit 0x400 falls inside the 0x1400 mask in executeBindings, which drives the root background
     * and the isConnected value of two children.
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
     * Bit 0x800 falls inside the 0x1800 mask, which passes the DTO to the dashboard flag child.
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
     * Hands the same owner to all four included bindings as well as this one.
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
     * localFieldId tells which included binding changed: 0 is the flag group, 1 is data usage, 2
     * is the switch and 3 is the top notification. Any other id returns false, which means no
     * rebind.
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
     * Only fieldId 0 marks the child's bit; any other fieldId returns false. No branch in
     * executeBindings tests bits 0 to 3. The set bit makes hasPendingBindings true, and the
     * children are rebound on every pass at the end of executeBindings.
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
        // Taking and clearing the flags in one locked step means a setter that runs during binding
        // sets its bit again for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that every branch below works from one consistent
        // set of values.
        java.lang.Boolean IsTrafficStatsVisible = mIsTrafficStatsVisible;
        com.brimerex.android.model.Server Server = mServer;
        java.lang.Boolean IsConnected = mIsConnected;
        com.brimerex.android.ui.dto.TrafficStatsDto TrafficStatsDto = mTrafficStatsDto;
        int androidxDatabindingViewDataBindingSafeUnboxIsConnectedIntColorColorConnectedComViewViewImplColorColorConnected = 0;
        java.lang.Boolean isConnectedAndroidxDatabindingViewDataBindingSafeUnboxIsConnected = false;

        // 0x1400 is the isConnected bit (0x400) plus invalidate-all (0x1000). For example, after
        // setIsConnected(true) the flags are 0x400, so 0x400 & 0x1400 is non-zero and the root
        // gets color_connected. A null Boolean unboxes to false and gives color_disconnected.
        if ((dirtyFlags & 0x1400L) != 0) {
                    isConnectedAndroidxDatabindingViewDataBindingSafeUnboxIsConnected = androidx.databinding.ViewDataBinding.safeUnbox(IsConnected);
                if((dirtyFlags & 0x1400L) != 0) {
                    if(isConnectedAndroidxDatabindingViewDataBindingSafeUnboxIsConnected) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read safeUnbox(IsConnected) ? @color/color_connected : @color/color_disconnected
                    androidxDatabindingViewDataBindingSafeUnboxIsConnectedIntColorColorConnectedComViewViewImplColorColorConnected = (androidx.databinding.ViewDataBinding.safeUnbox(IsConnected) ? getColorFromResource(mboundView0, R.color.color_connected) : getColorFromResource(mboundView0, R.color.color_disconnected));
        }

        // The children receive the raw Boolean, which may be null, while the root background
        // receives the resolved color int wrapped as a drawable.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.dashboardSwitch.setIsConnected(IsConnected);
            this.fragmentDashboardDashboardFlagGroup.setIsConnected(IsConnected);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxIsConnectedIntColorColorConnectedComViewViewImplColorColorConnected));
        }
        // Runs only on a full invalidate: no variable drives it, so the switch is told once that
        // it is in landscape mode.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.dashboardSwitch.setIsLandscapeMode(true);
        }
        // 0x1020 is the server bit (0x20) plus invalidate-all. The branches below follow the same
        // pattern for the DTO (0x800) and traffic-stats visibility (0x10).
        if ((dirtyFlags & 0x1020L) != 0) {

            this.fragmentDashboardDashboardFlagGroup.setServer(Server);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.fragmentDashboardDashboardFlagGroup.setTrafficStatsDto(TrafficStatsDto);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            this.fragmentDashboardDashboardFlagGroup.setIsTrafficStatsVisible(IsTrafficStatsVisible);
        }
        // Runs on every pass regardless of flags, after the new values have been pushed in, so
        // each child binds with the values it has just received.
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
        flag 13 (0x2000L): isConnected ? @color/color_connected : @color/color_disconnected
        flag 14 (0x4000L): isConnected ? @color/color_connected : @color/color_disconnected
    flag mapping end*/
}
