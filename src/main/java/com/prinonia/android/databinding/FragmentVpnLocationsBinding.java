/*
 * Declares the view fields and bindable Boolean variables for the VPN locations screen, plus the
 * static ways to get a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_vpn_locations layout. Both bind overloads go
 * through ViewDataBinding.bind with that same layout. The concrete subclass supplies the setters
 * and fills the view fields through the protected constructor.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prinonia.android.R;
import com.google.android.material.tabs.TabLayout;
import com.brimerex.android.databinding.TopNotificationBinding;

public abstract class FragmentVpnLocationsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout fragmentVpnLocationsTabLayout;

  @NonNull
  public final ViewPager fragmentVpnLocationsViewPager;

  /**
   * Holds the binding of the included top notification layout rather than a view. The subclass
   * passes invalidation, pending-binding checks and lifecycle owner changes on to it.
   */
  @NonNull
  public final TopNotificationBinding topNotification;

  @NonNull
  public final ImageButton vpnLocationsFragmentBackBtn;

  /**
   * The three variables start null and are written only by the subclass setters. The getters
   * return them as stored.
   */
  @Bindable
  protected Boolean mIsStatusExpired;

  @Bindable
  protected Boolean mIsEmailVerified;

  @Bindable
  protected Boolean mIsInternetConnected;

  /**
   * Takes views the subclass has already located. _localFieldCount tells the base class how many
   * watched fields to track.
   */
  protected FragmentVpnLocationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout fragmentVpnLocationsTabLayout, ViewPager fragmentVpnLocationsViewPager,
      TopNotificationBinding topNotification, ImageButton vpnLocationsFragmentBackBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentVpnLocationsTabLayout = fragmentVpnLocationsTabLayout;
    this.fragmentVpnLocationsViewPager = fragmentVpnLocationsViewPager;
    this.topNotification = topNotification;
    this.vpnLocationsFragmentBackBtn = vpnLocationsFragmentBackBtn;
  }

  public abstract void setIsStatusExpired(@Nullable Boolean isStatusExpired);

  @Nullable
  public Boolean getIsStatusExpired() {
    return mIsStatusExpired;
  }

  public abstract void setIsEmailVerified(@Nullable Boolean isEmailVerified);

  @Nullable
  public Boolean getIsEmailVerified() {
    return mIsEmailVerified;
  }

  public abstract void setIsInternetConnected(@Nullable Boolean isInternetConnected);

  @Nullable
  public Boolean getIsInternetConnected() {
    return mIsInternetConnected;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentVpnLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVpnLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVpnLocationsBinding>inflateInternal(inflater, R.layout.fragment_vpn_locations, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static FragmentVpnLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVpnLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVpnLocationsBinding>inflateInternal(inflater, R.layout.fragment_vpn_locations, null, false, component);
  }

  /**
   * Binds a view that was already inflated, casting the result to this layout's binding type.
   */
  public static FragmentVpnLocationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVpnLocationsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVpnLocationsBinding)bind(component, view, R.layout.fragment_vpn_locations);
  }
}
