/*
 * Declares the binding for the lock overlay layout: it exposes the background ImageView and the
 * wrapper RelativeLayout, and holds the bindable connection state. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the dashboard_lock layout, while bind attaches to an
 * already inflated view. Overloads without a component argument use DataBindingUtil's default
 * component. A subclass implements setIsConnected and turns the flag into drawables.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

public abstract class DashboardLockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dashboardFragmentFlagBackground;
  @NonNull
  public final RelativeLayout dashboardFragmentLockWrapper;
  @Bindable
  protected Boolean mIsConnected;
  protected DashboardLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dashboardFragmentFlagBackground, RelativeLayout dashboardFragmentLockWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardFragmentFlagBackground = dashboardFragmentFlagBackground;
    this.dashboardFragmentLockWrapper = dashboardFragmentLockWrapper;
  }
  /**
   * Implementations store the value and schedule a rebind, so the views change later rather than
   * immediately.
   */
  public abstract void setIsConnected(@Nullable Boolean isConnected);
  @Nullable
  public Boolean getIsConnected() {
    return mIsConnected;
  }
  @NonNull
  public static DashboardLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DashboardLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardLockBinding>inflateInternal(inflater, R.layout.dashboard_lock, root, attachToRoot, component);
  }
  @NonNull
  public static DashboardLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DashboardLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DashboardLockBinding>inflateInternal(inflater, R.layout.dashboard_lock, null, false, component);
  }
  @NonNull
  public static DashboardLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static DashboardLockBinding bind(@NonNull View view, @Nullable Object component) {
    return (DashboardLockBinding)bind(component, view, R.layout.dashboard_lock);
  }
}
