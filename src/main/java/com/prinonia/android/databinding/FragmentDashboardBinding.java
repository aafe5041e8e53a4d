/*
 * Declares the dashboard screen's binding contract. It exposes public handles to its views and to
 * four included sub-layout bindings, plus eight bindable variables with getters and a set of
 * static factories. Subclasses implement the abstract setters and decide which variables schedule
 * a rebind; the getters just return the protected fields those setters write. Callers get an
 * instance through inflate, which builds the view hierarchy from the fragment_dashboard layout, or
 * through bind, which wraps a view that is already inflated. The forms without a component
 * argument use the default binding component.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;
import com.brimerex.android.databinding.DataUsageProgressBinding;
import com.brimerex.android.databinding.TopNotificationBinding;
import com.brimerex.android.model.Server;
import com.brimerex.android.ui.dto.TrafficStatsDto;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
    @NonNull
    public final TextView dashboardFragmentBtnChangeLocation;
    @NonNull
    public final LinearLayout dashboardFragmentChangeLocationGroup;
    @NonNull
    public final ImageView dashboardFragmentImgBtnChangeLocation;
    /**
     * These are bindings of included layouts, exposed so callers can reach the views and variables
     * inside them.
     */
    @NonNull
    public final DashboardSwitchBinding dashboardSwitch;
    @NonNull
    public final DataUsageProgressBinding dataUsageProgress;
    @NonNull
    public final DashboardFlagBinding fragmentDashboardDashboardFlagGroup;
    /**
     * The guideline fields hold whatever the subclass passes in. In FragmentDashboardBindingImpl
     * the bottom and top ones are null.
     */
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final Guideline guidelineTop;
    @NonNull
    public final TopNotificationBinding topNotification;
    /**
     * The bindable variables are protected so subclass setters can write them and executeBindings
     * can read them. Each stays null until its setter is called.
     */
    @Bindable
    protected Boolean mIsTrafficStatsVisible;
    @Bindable
    protected Server mServer;
    @Bindable
    protected Boolean mIsTvActivity;
    @Bindable
    protected Boolean mIsStatusExpired;
    @Bindable
    protected Boolean mIsInternetConnected;
    @Bindable
    protected Boolean mIsEmailVerified;
    @Bindable
    protected Boolean mIsConnected;
    @Bindable
    protected TrafficStatsDto mTrafficStatsDto;

    /**
     * _localFieldCount is forwarded to the base class and sizes its set of observed fields. The
     * dashboard implementation passes 4, one per included binding.
     */
    protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dashboardFragmentBtnChangeLocation, LinearLayout dashboardFragmentChangeLocationGroup, ImageView dashboardFragmentImgBtnChangeLocation, DashboardSwitchBinding dashboardSwitch, DataUsageProgressBinding dataUsageProgress, DashboardFlagBinding fragmentDashboardDashboardFlagGroup, Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, TopNotificationBinding topNotification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardFragmentBtnChangeLocation = dashboardFragmentBtnChangeLocation;
        this.dashboardFragmentChangeLocationGroup = dashboardFragmentChangeLocationGroup;
        this.dashboardFragmentImgBtnChangeLocation = dashboardFragmentImgBtnChangeLocation;
        this.dashboardSwitch = dashboardSwitch;
        this.dataUsageProgress = dataUsageProgress;
        this.fragmentDashboardDashboardFlagGroup = fragmentDashboardDashboardFlagGroup;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.topNotification = topNotification;
    }
    /**
     * Each abstract setter is paired with a getter that returns the last stored value, which may
     * be null.
     */
    public abstract void setIsTrafficStatsVisible(@Nullable Boolean IsTrafficStatsVisible);
    @Nullable
    public Boolean getIsTrafficStatsVisible() {
        return mIsTrafficStatsVisible;
    }

    public abstract void setServer(@Nullable Server Server);
    @Nullable
    public Server getServer() {
        return mServer;
    }

    public abstract void setIsTvActivity(@Nullable Boolean IsTvActivity);
    @Nullable
    public Boolean getIsTvActivity() {
        return mIsTvActivity;
    }

    public abstract void setIsStatusExpired(@Nullable Boolean IsStatusExpired);
    @Nullable
    public Boolean getIsStatusExpired() {
        return mIsStatusExpired;
    }

    public abstract void setIsInternetConnected(@Nullable Boolean IsInternetConnected);
    @Nullable
    public Boolean getIsInternetConnected() {
        return mIsInternetConnected;
    }

    public abstract void setIsEmailVerified(@Nullable Boolean IsEmailVerified);
    @Nullable
    public Boolean getIsEmailVerified() {
        return mIsEmailVerified;
    }

    public abstract void setIsConnected(@Nullable Boolean IsConnected);
    @Nullable
    public Boolean getIsConnected() {
        return mIsConnected;
    }

    public abstract void setTrafficStatsDto(@Nullable TrafficStatsDto TrafficStatsDto);
    @Nullable
    public TrafficStatsDto getTrafficStatsDto() {
        return mTrafficStatsDto;
    }

    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. With attachToRoot true the new hierarchy is added
        // to root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_dashboard and returns the binding created for
        // it, typed as this class.
        return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no parent layout parameters are applied to
        // the root view.
        return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
    }
    @NonNull
    public static FragmentDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_dashboard.
        return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
    }
}
