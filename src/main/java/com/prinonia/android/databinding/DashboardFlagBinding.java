/*
 * Declares the binding for the dashboard_flag layout. It holds six view references fixed at
 * construction and four bindable values that subclasses set through abstract setters. Static
 * inflate and bind helpers either create the binding from the layout or attach it to a view that
 * is already inflated. The getters return the stored values, which stay null until a setter runs.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;
import com.brimerex.android.model.Server;
import com.brimerex.android.ui.dto.TrafficStatsDto;

/**
 * Subclasses supply the view instances and implement the four setters.
 */
public abstract class DashboardFlagBinding extends ViewDataBinding {

  @NonNull
  public final ImageView dashboardFragmentFlagBackground;

  @NonNull
  public final RelativeLayout dashboardFragmentFlagWrapper;

  @NonNull
  public final LinearLayout dashboardFragmentLocationTrafficWrapper;

  @NonNull
  public final TextView dashboardFragmentSecuredInfoMessage;

  @NonNull
  public final RelativeLayout flagLockWrapper;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * These are the bindable values that subclasses read in executeBindings. Going through a setter,
   * not a direct write, is what marks them dirty and schedules a rebind.
   */
  @Bindable
  protected Server mServer;

  @Bindable
  protected Boolean mIsConnected;

  @Bindable
  protected TrafficStatsDto mTrafficStatsDto;

  @Bindable
  protected Boolean mIsTrafficStatsVisible;

  /**
   * Only stores the view references; the subclass passes the instances it found in the inflated
   * layout.
   */
  protected DashboardFlagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dashboardFragmentFlagBackground, RelativeLayout dashboardFragmentFlagWrapper,
      LinearLayout dashboardFragmentLocationTrafficWrapper,
      TextView dashboardFragmentSecuredInfoMessage, RelativeLayout flagLockWrapper,
      RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardFragmentFlagBackground = dashboardFragmentFlagBackground;
    this.dashboardFragmentFlagWrapper = dashboardFragmentFlagWrapper;
    this.dashboardFragmentLocationTrafficWrapper = dashboardFragmentLocationTrafficWrapper;
    this.dashboardFragmentSecuredInfoMessage = dashboardFragmentSecuredInfoMessage;
    this.flagLockWrapper = flagLockWrapper;
    this.relativeLayout = relativeLayout;
  }

  public abstract void setServer(@Nullable Server server);

  @Nullable
  public Server getServer() {
    return mServer;
  }

  public abstract void setIsConnected(@Nullable Boolean isConnected);

  @Nullable
  public Boolean getIsConnected() {
    return mIsConnected;
  }

  public abstract void setTrafficStatsDto(@Nullable TrafficStatsDto trafficStatsDto);

  @Nullable
  public TrafficStatsDto getTrafficStatsDto() {
    return mTrafficStatsDto;
  }

  public abstract void setIsTrafficStatsVisible(@Nullable Boolean isTrafficStatsVisible);

  @Nullable
  public Boolean getIsTrafficStatsVisible() {
    return mIsTrafficStatsVisible;
  }

  /**
   * Inflates dashboard_flag under root with the default binding component. With attachToRoot
   * false, the view gets root's layout params but is not added to root.
   */
  @NonNull
  public static DashboardFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by generated code only.
   */
  @Deprecated
  @NonNull
  public static DashboardFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardFlagBinding>inflateInternal(inflater, R.layout.dashboard_flag, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardFlagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting view is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by generated code only.
   */
  @Deprecated
  @NonNull
  public static DashboardFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardFlagBinding>inflateInternal(inflater, R.layout.dashboard_flag, null, false, component);
  }

  @NonNull
  public static DashboardFlagBinding bind(@NonNull View view) {
    // Attaches to a view inflated elsewhere. The view must be the root of a dashboard_flag layout,
    // because the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This varient should be used by generated code only.
   */
  @Deprecated
  @NonNull
  public static DashboardFlagBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardFlagBinding)bind(component, view, R.layout.dashboard_flag);
  }
}
