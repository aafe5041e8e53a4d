/*
 * Abstract binding for the data_usage_progress layout that keeps the bound ProgressBar and two
 * bindable variables, a User and a style type. The setters are left to the subclass, which marks
 * the variables dirty and requests a rebind. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and the bind overloads wrap a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.brimerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimerex.android.R;
import com.brimerex.android.model.User;
import com.brimerex.android.ui.controller.DataUsageProgressViewController;

/**
 * Binding for the data usage progress layout: the free user's used data as text and as a bar.
 */
public abstract class DataUsageProgressBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass maps; the subclass sets its
   * progress and its tint.
   */
  @NonNull
  public final ProgressBar primaryProgressBar;

  /**
   * Written only by the subclass setter and returned unchanged by getUser; null is allowed, and
   * the subclass then hides the whole layout.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected DataUsageProgressViewController.DataUsageProgressStyleType mStyleType;

  protected DataUsageProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar primaryProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryProgressBar = primaryProgressBar;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setStyleType(
      @Nullable DataUsageProgressViewController.DataUsageProgressStyleType styleType);

  @Nullable
  public DataUsageProgressViewController.DataUsageProgressStyleType getStyleType() {
    return mStyleType;
  }

  @NonNull
  public static DataUsageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataUsageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DataUsageProgressBinding>inflateInternal(inflater, R.layout.data_usage_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DataUsageProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DataUsageProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<DataUsageProgressBinding>inflateInternal(inflater, R.layout.data_usage_progress, null, false, component);
  }

  public static DataUsageProgressBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DataUsageProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (DataUsageProgressBinding)bind(component, view, R.layout.data_usage_progress);
  }
}
