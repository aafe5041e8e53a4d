/*
 * Holds the typed view handles and six bindable values (title, content, two button texts, two
 * click listeners) for the base_simple_disclosure_dialog layout. It offers plain getters and
 * leaves the setters abstract for its subclasses. The static inflate and bind methods all pass
 * R.layout.base_simple_disclosure_dialog to ViewDataBinding, which returns the concrete subclass
 * for the inflated layout. Values must go through the subclass setters so that a dirty bit is set
 * and the views are redrawn; writing the protected fields directly skips that.
 */
package com.brimerex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimerex.android.R;

public abstract class BaseSimpleDisclosureDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button disclosureDialogAcceptButton;

  @NonNull
  public final TextView disclosureDialogContent;

  @NonNull
  public final Button disclosureDialogDeclineButton;

  @NonNull
  public final ImageView disclosureDialogIcon;

  @NonNull
  public final TextView disclosureDialogTitle;

  /**
   * Nullable because BaseSimpleDisclosureDialogBindingLargeImpl passes null for both outer
   * guidelines, so any code that reads guidelineOuterEnd or guidelineOuterStart must handle null.
   */
  @Nullable
  public final Guideline guidelineOuterEnd;

  @Nullable
  public final Guideline guidelineOuterStart;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * These protected fields hold whatever the last setter call stored, null included, and the
   * getters below return them unchanged.
   */
  @Bindable
  protected String mDialogContent;

  @Bindable
  protected String mDialogTitle;

  @Bindable
  protected View.OnClickListener mNegativeButtonClickListener;

  @Bindable
  protected String mNegativeButtonText;

  @Bindable
  protected View.OnClickListener mPositiveButtonClickListener;

  @Bindable
  protected String mPositiveButtonText;

  protected BaseSimpleDisclosureDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button disclosureDialogAcceptButton, TextView disclosureDialogContent,
      Button disclosureDialogDeclineButton, ImageView disclosureDialogIcon,
      TextView disclosureDialogTitle, Guideline guidelineOuterEnd, Guideline guidelineOuterStart,
      Guideline guidelineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclosureDialogAcceptButton = disclosureDialogAcceptButton;
    this.disclosureDialogContent = disclosureDialogContent;
    this.disclosureDialogDeclineButton = disclosureDialogDeclineButton;
    this.disclosureDialogIcon = disclosureDialogIcon;
    this.disclosureDialogTitle = disclosureDialogTitle;
    this.guidelineOuterEnd = guidelineOuterEnd;
    this.guidelineOuterStart = guidelineOuterStart;
    this.guidelineTop = guidelineTop;
  }

  /**
   * Each subclass setter stores the value, ORs one bit into its dirty flags under a lock, notifies
   * property observers and requests a rebind.
   */
  public abstract void setDialogContent(@Nullable String dialogContent);

  @Nullable
  public String getPositiveButtonText() {
    return mPositiveButtonText;
  }

  public abstract void setPositiveButtonClickListener(
      @Nullable View.OnClickListener positiveButtonClickListener);

  @Nullable
  public View.OnClickListener getPositiveButtonClickListener() {
    return mPositiveButtonClickListener;
  }

  public abstract void setDialogTitle(@Nullable String dialogTitle);

  public abstract void setNegativeButtonText(@Nullable String negativeButtonText);

  public abstract void setNegativeButtonClickListener(
      @Nullable View.OnClickListener negativeButtonClickListener);

  @Nullable
  public String getDialogContent() {
    return mDialogContent;
  }

  public abstract void setPositiveButtonText(@Nullable String positiveButtonText);

  @Nullable
  public String getNegativeButtonText() {
    return mNegativeButtonText;
  }

  @Nullable
  public String getDialogTitle() {
    return mDialogTitle;
  }

  @Nullable
  public View.OnClickListener getNegativeButtonClickListener() {
    return mNegativeButtonClickListener;
  }

  @NonNull
  public static BaseSimpleDisclosureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSimpleDisclosureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<BaseSimpleDisclosureDialogBinding>inflateInternal(inflater, R.layout.base_simple_disclosure_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BaseSimpleDisclosureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseSimpleDisclosureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned views have no parent and get no layout
    // parameters from a container.
    return ViewDataBinding.<BaseSimpleDisclosureDialogBinding>inflateInternal(inflater, R.layout.base_simple_disclosure_dialog, null, false, component);
  }

  public static BaseSimpleDisclosureDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseSimpleDisclosureDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding build the matching subclass around a view that is already
    // inflated; the result is cast to this base type.
    return (BaseSimpleDisclosureDialogBinding)bind(component, view, R.layout.base_simple_disclosure_dialog);
  }
}
