/*
 * Abstract binding for the account_details_user_information layout. It holds the bound
 * AccountDetailsViewDto and offers static inflate and bind entry points, all of which end in
 * ViewDataBinding's inflateInternal or bind with that layout id. The concrete subclass implements
 * setUserInfo and refreshes the views, so callers inflate or bind first and then set the DTO.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;
import com.prinonia.android.view.dto.AccountDetailsViewDto;

/**
 * Binding for account_details_user_information: the account e-mail and the device details.
 */
public abstract class AccountDetailsUserInformationBinding extends ViewDataBinding {
  /**
   * Written only through setUserInfo in the subclass, so getUserInfo returns null until a DTO is
   * set.
   */
  @Bindable
  protected AccountDetailsViewDto mUserInfo;

  protected AccountDetailsUserInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the DTO and schedule a rebind; null is accepted and leaves the four text
   * views empty.
   */
  public abstract void setUserInfo(@Nullable AccountDetailsViewDto userInfo);

  @Nullable
  public AccountDetailsViewDto getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static AccountDetailsUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, which is
    // whatever was last registered through setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountDetailsUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // view is not yet in the hierarchy.
    return ViewDataBinding.<AccountDetailsUserInformationBinding>inflateInternal(inflater, R.layout.account_details_user_information, root, attachToRoot, component);
  }

  @NonNull
  public static AccountDetailsUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountDetailsUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params until a container adds it.
    return ViewDataBinding.<AccountDetailsUserInformationBinding>inflateInternal(inflater, R.layout.account_details_user_information, null, false, component);
  }

  public static AccountDetailsUserInformationBinding bind(@NonNull View view) {
    // The view must be the root of an account_details_user_information layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountDetailsUserInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountDetailsUserInformationBinding)bind(component, view, R.layout.account_details_user_information);
  }
}
