/*
 * Base binding for the rating dialog layout. It exposes the title and message text views, the
 * rating bar, and the positive and negative buttons as public final fields. It also holds one
 * bindable showPositiveButton variable, whose setter a concrete subclass supplies. The inflate and
 * bind helpers all resolve to the rating_dialog layout, and the shorter overloads use the default
 * binding component.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

public abstract class RatingDialogBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView ratingDialogMessage;

  @NonNull
  public final Button ratingDialogNegativeBtn;

  @NonNull
  public final Button ratingDialogPositiveBtn;

  @NonNull
  public final RatingBar ratingDialogRatingBar;

  @NonNull
  public final TextView ratingDialogTitle;

  /**
   * Stored as a nullable Boolean, so null is a possible state alongside true and false;
   * getShowPositiveButton returns it as stored.
   */
  @Bindable
  protected Boolean mShowPositiveButton;

  /**
   * The view parameters follow the field order, and a subclass must pass its views in this same
   * order.
   */
  protected RatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ratingDialogMessage, Button ratingDialogNegativeBtn, Button ratingDialogPositiveBtn,
      RatingBar ratingDialogRatingBar, TextView ratingDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingDialogMessage = ratingDialogMessage;
    this.ratingDialogNegativeBtn = ratingDialogNegativeBtn;
    this.ratingDialogPositiveBtn = ratingDialogPositiveBtn;
    this.ratingDialogRatingBar = ratingDialogRatingBar;
    this.ratingDialogTitle = ratingDialogTitle;
  }

  public abstract void setShowPositiveButton(@Nullable Boolean showPositiveButton);

  @Nullable
  public Boolean getShowPositiveButton() {
    return mShowPositiveButton;
  }

  /**
   * attachToRoot decides whether the inflated dialog view is added to root; the default component
   * is used.
   */
  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.rating_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RatingDialogBinding>inflateInternal(inflater, R.layout.rating_dialog, null, false, component);
  }

  /**
   * Binds an existing view inflated from rating_dialog, using the default component.
   */
  public static RatingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RatingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (RatingDialogBinding)bind(component, view, R.layout.rating_dialog);
  }
}
