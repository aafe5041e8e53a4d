/*
 * Declares the dialog's view fields and five nullable Boolean visibility flags, shared by two
 * concrete bindings, and leaves each flag's setter abstract so that a subclass decides how the
 * value reaches its own views. The static inflate and bind methods create a binding for
 * R.layout.choice_dialog or attach one to it. Each shorter overload fills in DataBindingUtil's
 * default component and forwards to the overload that takes one. The getters only read back the
 * field that a subclass setter last wrote, so they return null until that setter runs.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

public abstract class ChoiceDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView choiceDialogIcon;

  @NonNull
  public final TextView choiceDialogMessage;

  @NonNull
  public final Button choiceDialogNegativeBtn;

  @NonNull
  public final Button choiceDialogPositiveBtn;

  @NonNull
  public final View choiceDialogSpinner;

  @NonNull
  public final TextView choiceDialogSpinnerMessage;

  @NonNull
  public final TextView choiceDialogTitle;

  /**
   * The flags are protected so that subclass setters can store into them. Each stays null until it
   * is set, and both subclasses treat null as false when they bind.
   */
  @Bindable
  protected Boolean mIsCheckEmailVisible;

  @Bindable
  protected Boolean mIsMessageVisible;

  @Bindable
  protected Boolean mIsNegativeButtonVisible;

  @Bindable
  protected Boolean mIsPositiveButtonVisible;

  @Bindable
  protected Boolean mShowSpinner;

  /**
   * Stores views that the subclass has already located into final fields, and passes
   * _localFieldCount unchanged to ViewDataBinding.
   */
  protected ChoiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView choiceDialogIcon, TextView choiceDialogMessage, Button choiceDialogNegativeBtn,
      Button choiceDialogPositiveBtn, View choiceDialogSpinner, TextView choiceDialogSpinnerMessage,
      TextView choiceDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceDialogIcon = choiceDialogIcon;
    this.choiceDialogMessage = choiceDialogMessage;
    this.choiceDialogNegativeBtn = choiceDialogNegativeBtn;
    this.choiceDialogPositiveBtn = choiceDialogPositiveBtn;
    this.choiceDialogSpinner = choiceDialogSpinner;
    this.choiceDialogSpinnerMessage = choiceDialogSpinnerMessage;
    this.choiceDialogTitle = choiceDialogTitle;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on a
   * later binding pass rather than during this call.
   */
  public abstract void setIsCheckEmailVisible(@Nullable Boolean isCheckEmailVisible);

  public abstract void setIsMessageVisible(@Nullable Boolean isMessageVisible);

  public abstract void setIsNegativeButtonVisible(@Nullable Boolean isNegativeButtonVisible);

  public abstract void setIsPositiveButtonVisible(@Nullable Boolean isPositiveButtonVisible);

  public abstract void setShowSpinner(@Nullable Boolean showSpinner);

  @Nullable
  public Boolean getShowSpinner() {
    return mShowSpinner;
  }

  @Nullable
  public Boolean getIsNegativeButtonVisible() {
    return mIsNegativeButtonVisible;
  }

  @Nullable
  public Boolean getIsPositiveButtonVisible() {
    return mIsPositiveButtonVisible;
  }

  @Nullable
  public Boolean getIsMessageVisible() {
    return mIsMessageVisible;
  }

  @Nullable
  public Boolean getIsCheckEmailVisible() {
    return mIsCheckEmailVisible;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new root view stays
   * detached. With true, the inflater adds the view to root.
   */
  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChoiceDialogBinding>inflateInternal(inflater, R.layout.choice_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the overload above with no parent and attachToRoot false, so the caller must add
   * the root view to a hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChoiceDialogBinding>inflateInternal(inflater, R.layout.choice_dialog, null, false, component);
  }

  /**
   * Wraps a view of the choice_dialog layout that is already inflated, instead of inflating a new
   * one.
   */
  public static ChoiceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChoiceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChoiceDialogBinding)bind(component, view, R.layout.choice_dialog);
  }
}
