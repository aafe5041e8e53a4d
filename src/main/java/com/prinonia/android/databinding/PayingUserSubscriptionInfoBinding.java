/*
 * Base binding for the paying user's subscription info layout. It exposes one bindable
 * AccountDetailsViewDto variable and static inflate and bind helpers that all target the
 * paying_user_subscription_info layout. No views are exposed as fields: the concrete subclass
 * keeps its views private and implements setUserInfo.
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

public abstract class PayingUserSubscriptionInfoBinding extends ViewDataBinding {
  /**
   * Null until the subclass setter runs; getUserInfo returns it as stored.
   */
  @Bindable
  protected AccountDetailsViewDto mUserInfo;

  /**
   * No views are passed up, so callers reach this layout only through the userInfo variable.
   */
  protected PayingUserSubscriptionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUserInfo(@Nullable AccountDetailsViewDto userInfo);

  @Nullable
  public AccountDetailsViewDto getUserInfo() {
    return mUserInfo;
  }

  /**
   * Default-component overload that passes root and attachToRoot to inflateInternal unchanged.
   */
  @NonNull
  public static PayingUserSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayingUserSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayingUserSubscriptionInfoBinding>inflateInternal(inflater, R.layout.paying_user_subscription_info, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent root.
   */
  @NonNull
  public static PayingUserSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayingUserSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayingUserSubscriptionInfoBinding>inflateInternal(inflater, R.layout.paying_user_subscription_info, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout.
   */
  public static PayingUserSubscriptionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayingUserSubscriptionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PayingUserSubscriptionInfoBinding)bind(component, view, R.layout.paying_user_subscription_info);
  }
}
