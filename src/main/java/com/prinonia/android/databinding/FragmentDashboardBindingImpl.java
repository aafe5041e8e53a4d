/*
 * Implements the dashboard binding. It maps the layout's root, four included layouts and five
 * views with ids into slots, and keeps a 64-bit dirty mask under a lock. Setters, child-change
 * callbacks and invalidateAll write that mask; executeBindings reads and clears it. The setters
 * for traffic-stats visibility, server, connection state and traffic-stats data set a bit, notify
 * observers and request a rebind. executeBindings then pushes those values into the included
 * bindings and sets the root background colour from the connection state. Every pass ends by
 * flushing each child, and the lifecycle owner, invalidation and pending checks are forwarded to
 * all four children.
 */
package com.prinonia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinonia.android.R;
import com.brimerex.android.ui.dto.TrafficStatsDto;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are ten slots in total. Inside the root (slot 0) the four included layouts take
        // slots 1 to 4; the names, slot indexes and layout ids are parallel arrays matched by
        // position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
                , new String[]{"top_notification", "dashboard_flag", "data_usage_progress", "dashboard_switch"}
                , new int[]{1, 2, 3, 4}
                , new int[]{R.layout.top_notification, R.layout.dashboard_flag, R.layout.data_usage_progress, R.layout.dashboard_switch});
        // The remaining views with ids take slots 5 to 9, and these numbers must agree with the
        // casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
        sViewsWithIds.put(R.id.dashboard_fragment_change_location_group, 7);
        sViewsWithIds.put(R.id.dashboard_fragment_btn_change_location, 8);
        sViewsWithIds.put(R.id.dashboard_fragment_img_btn_change_location, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits as used below: 0x1 to 0x8, one per included binding; 0x10 traffic-stats visibility;
     * 0x20 server; 0x400 connection state; 0x800 traffic-stats data; 0x1000 full invalidation;
     * 0x2000 and 0x4000 the false and true branches of the connection check. Starting at -1 sets
     * every bit, so the first pass runs every block.
     */
    private long mDirtyFlags = -1;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // Four local fields are the included bindings, observed under local ids 0 to 3 as
        // onFieldChange expects. The bottom and top guidelines receive null here, so code using
        // this binding must not dereference guidelineBottom or guidelineTop.
        super(bindingComponent, root0, 4
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (com.prinonia.android.databinding.DashboardSwitchBinding) bindings[4]
                , (com.brimerex.android.databinding.DataUsageProgressBinding) bindings[3]
                , (com.prinonia.android.databinding.DashboardFlagBinding) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) null
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) null
                , (com.brimerex.android.databinding.TopNotificationBinding) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of each included binding, so their rebind requests go
        // through this binding's pass.
        setContainedBinding(this.dashboardSwitch);
        setContainedBinding(this.dataUsageProgress);
        setContainedBinding(this.fragmentDashboardDashboardFlagGroup);
        setContainedBinding(this.topNotification);
        setRootTag(root0);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask in executeBindings, so setting it alone reruns every
            // block. For example, 0x1000 & 0x1400 is nonzero. The children are invalidated too, so
            // their own views refresh.
            mDirtyFlags = 0x1000L;
        }
        topNotification.invalidateAll();
        fragmentDashboardDashboardFlagGroup.invalidateAll();
        dataUsageProgress.invalidateAll();
        dashboardSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own bits first, then each child in turn; the first one with
        // pending work returns true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Eight ids are handled. Each one casts the value, so a wrong type throws
        // ClassCastException, and an unknown id returns false without changing any state.
        if (22 == variableId) {
            setIsTrafficStatsVisible((Boolean) variable);
        } else if (31 == variableId) {
            setServer((com.brimerex.android.model.Server) variable);
        } else if (23 == variableId) {
            setIsTvActivity((Boolean) variable);
        } else if (21 == variableId) {
            setIsStatusExpired((Boolean) variable);
        } else if (13 == variableId) {
            setIsInternetConnected((Boolean) variable);
        } else if (12 == variableId) {
            setIsEmailVerified((Boolean) variable);
        } else if (11 == variableId) {
            setIsConnected((Boolean) variable);
        } else if (37 == variableId) {
            setTrafficStatsDto((com.brimerex.android.ui.dto.TrafficStatsDto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsTrafficStatsVisible(@Nullable Boolean IsTrafficStatsVisible) {
        this.mIsTrafficStatsVisible = IsTrafficStatsVisible;
        synchronized (this) {
            // Sets the bit under the lock, then notifies listeners of property 22 and schedules a
            // pass. This bit selects the 0x1010 block in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setServer(@Nullable com.brimerex.android.model.Server Server) {
        this.mServer = Server;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setIsTvActivity(@Nullable Boolean IsTvActivity) {
        // This setter and the next three only store their value, with no dirty bit, notification
        // or rebind, and executeBindings does not read these fields.
        this.mIsTvActivity = IsTvActivity;
    }

    @Override
    public void setIsStatusExpired(@Nullable Boolean IsStatusExpired) {
        this.mIsStatusExpired = IsStatusExpired;
    }

    @Override
    public void setIsInternetConnected(@Nullable Boolean IsInternetConnected) {
        this.mIsInternetConnected = IsInternetConnected;
    }

    @Override
    public void setIsEmailVerified(@Nullable Boolean IsEmailVerified) {
        this.mIsEmailVerified = IsEmailVerified;
    }

    @Override
    public void setIsConnected(@Nullable Boolean IsConnected) {
        this.mIsConnected = IsConnected;
        synchronized (this) {
            // 0x400 triggers the 0x1400 block, which recolours the root and passes the state to
            // two children.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setTrafficStatsDto(@Nullable TrafficStatsDto TrafficStatsDto) {
        this.mTrafficStatsDto = TrafficStatsDto;
        synchronized (this) {
            // 0x800 triggers the 0x1800 block, which hands the data to the flag group.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an included binding by its local field id; ids outside 0 to 3
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeFragmentDashboardDashboardFlagGroup((com.prinonia.android.databinding.DashboardFlagBinding) object, fieldId);
            case 1:
                return onChangeDataUsageProgress((com.brimerex.android.databinding.DataUsageProgressBinding) object, fieldId);
            case 2:
                return onChangeDashboardSwitch((com.prinonia.android.databinding.DashboardSwitchBinding) object, fieldId);
            case 3:
                return onChangeTopNotification((com.brimerex.android.databinding.TopNotificationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentDashboardDashboardFlagGroup(com.prinonia.android.databinding.DashboardFlagBinding FragmentDashboardDashboardFlagGroup, int fieldId) {
        // Only fieldId 0 sets this child's bit and reports a change. The other three handlers
        // follow the same pattern with bits 0x2, 0x4 and 0x8, which keep hasPendingBindings true
        // until the next pass clears them.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataUsageProgress(com.brimerex.android.databinding.DataUsageProgressBinding DataUsageProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDashboardSwitch(com.prinonia.android.databinding.DashboardSwitchBinding DashboardSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopNotification(com.brimerex.android.databinding.TopNotificationBinding TopNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during the pass sets
        // its bit in the new mask for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works from one snapshot.
        java.lang.Boolean isTrafficStatsVisible = mIsTrafficStatsVisible;
        com.brimerex.android.model.Server server = mServer;
        java.lang.Boolean isConnected = mIsConnected;
        com.brimerex.android.ui.dto.TrafficStatsDto androidBrimerexUiDtoTrafficStatsDto = mTrafficStatsDto;
        int androidxBindingAdaptersViewBindingAdaptersSetBackgroundColorMboundView0AndroidColorColorConnectedAndroidColorColorDisconnected = 0;
        boolean androidxDatabindingViewdatabindingSafeUnboxIsConnected = false;

        if ((dirtyFlags & 0x1400L) != 0) {
                // safeUnbox turns null into false, so an unset connection state shows the
                // disconnected colour.
                androidxDatabindingViewdatabindingSafeUnboxIsConnected = androidx.databinding.ViewDataBinding.safeUnbox(isConnected);
            if((dirtyFlags & 0x1400L) != 0) {
                if(androidxDatabindingViewdatabindingSafeUnboxIsConnected) {
                        // The branch bits go only into the local copy and are not tested again in
                        // this pass.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // background color follows the connection state
                androidxBindingAdaptersViewBindingAdaptersSetBackgroundColorMboundView0AndroidColorColorConnectedAndroidColorColorDisconnected = ((androidxDatabindingViewdatabindingSafeUnboxIsConnected) ? (getColorFromResource(mboundView0, R.color.color_connected)) : (getColorFromResource(mboundView0, R.color.color_disconnected)));
        }
        // After setIsConnected(true) alone, the mask is 0x400, and 0x400 & 0x1400 is nonzero. So
        // the switch, the flag group and the root colour update, while the 0x1010, 0x1020 and
        // 0x1800 blocks are skipped.
        if ((dirtyFlags & 0x1400L) != 0) {
            this.dashboardSwitch.setIsConnected(isConnected);
            this.fragmentDashboardDashboardFlagGroup.setIsConnected(isConnected);
            // The colour int is wrapped in a drawable before it is set as the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxBindingAdaptersViewBindingAdaptersSetBackgroundColorMboundView0AndroidColorColorConnectedAndroidColorColorDisconnected));
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.fragmentDashboardDashboardFlagGroup.setIsTrafficStatsVisible(isTrafficStatsVisible);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            this.fragmentDashboardDashboardFlagGroup.setServer(server);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.fragmentDashboardDashboardFlagGroup.setTrafficStatsDto(androidBrimerexUiDtoTrafficStatsDto);
        }
        // Flushes each child now, so the values pushed above reach their views in this same pass
        // instead of waiting for a separate rebind.
        executeBindingsOn(topNotification);
        executeBindingsOn(fragmentDashboardDashboardFlagGroup);
        executeBindingsOn(dataUsageProgress);
        executeBindingsOn(dashboardSwitch);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to each child, so lifecycle-aware data inside the included
        // layouts follows this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        topNotification.setLifecycleOwner(lifecycleOwner);
        fragmentDashboardDashboardFlagGroup.setLifecycleOwner(lifecycleOwner);
        dataUsageProgress.setLifecycleOwner(lifecycleOwner);
        dashboardSwitch.setLifecycleOwner(lifecycleOwner);
    }
}
