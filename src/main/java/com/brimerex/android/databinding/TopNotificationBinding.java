/*
 * Abstract binding for the top_notification layout holding two bindable variables, a
 * TopNotification and a style type, with setters left to the subclass. The inflate overloads all
 * reach ViewDataBinding.inflateInternal for this layout, and the bind overloads wrap a view
 * already inflated from it, using DataBindingUtil's default component when none is given.
 */
package com.brimerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimerex.android.R;
import com.brimerex.android.ui.controller.TopNotificationViewController;
import com.brimerex.android.ui.model.TopNotification;

/**
 * Binding for the top notification banner; the banner shows only while a notification is set.
 */
public abstract class TopNotificationBinding extends ViewDataBinding {
  /**
   * Null means no notification; the subclass then hides the banner.
   */
  @Bindable
  protected TopNotification mTopNotification;

  /**
   * Kept for the getter; the subclass setter does not schedule a rebind when it changes.
   */
  @Bindable
  protected TopNotificationViewController.TopNotificationStyleType mStyleType;

  /**
   * Takes no view arguments because the layout's only bound view is its root, which the subclass
   * keeps.
   */
  protected TopNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTopNotification(@Nullable TopNotification topNotification);

  @Nullable
  public TopNotification getTopNotification() {
    return mTopNotification;
  }

  public abstract void setStyleType(
      @Nullable TopNotificationViewController.TopNotificationStyleType styleType);

  @Nullable
  public TopNotificationViewController.TopNotificationStyleType getStyleType() {
    return mStyleType;
  }

  @NonNull
  public static TopNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component and the given parent; attachToRoot decides whether the
    // root is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopNotificationBinding>inflateInternal(inflater, R.layout.top_notification, root, attachToRoot, component);
  }

  @NonNull
  public static TopNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller adds the returned view itself.
    return ViewDataBinding.<TopNotificationBinding>inflateInternal(inflater, R.layout.top_notification, null, false, component);
  }

  public static TopNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopNotificationBinding)bind(component, view, R.layout.top_notification);
  }
}
