/*
 * Declares the public view fields and the inflate and bind entry points for the create-account
 * layout, leaving the variable setter to concrete subclasses. The static methods hand
 * R.layout.fragment_create_account to ViewDataBinding's helpers, and the concrete binding passes
 * its views up through the protected constructor. Callers read the views directly from these final
 * fields after inflation.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

public abstract class FragmentCreateAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button fragmentCreateAccountButtonSignUp;

  @NonNull
  public final EditText fragmentCreateAccountEditTextEmail;

  @NonNull
  public final TextView fragmentCreateAccountPrivacyPolicy;

  @NonNull
  public final TextView fragmentCreateAccountSignIn;

  @NonNull
  public final TextView fragmentCreateAccountTermsOfServicesLink;

  /**
   * Nullable because a layout variant may lack this view; one implementation passes null here, so
   * callers must check before use.
   */
  @Nullable
  public final Guideline guideline;

  /**
   * Like the guideline, this may be null in a variant without a logo view.
   */
  @Nullable
  public final ImageView logo;

  @NonNull
  public final TextView textView;

  /**
   * Held here so getIsTvFragment can read it; subclasses assign it in setIsTvFragment.
   */
  @Bindable
  protected Boolean mIsTvFragment;

  protected FragmentCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fragmentCreateAccountButtonSignUp, EditText fragmentCreateAccountEditTextEmail,
      TextView fragmentCreateAccountPrivacyPolicy, TextView fragmentCreateAccountSignIn,
      TextView fragmentCreateAccountTermsOfServicesLink, Guideline guideline, ImageView logo,
      TextView textView) {
    // _localFieldCount is the number of observed fields the subclass tracks; both shown subclasses
    // pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentCreateAccountButtonSignUp = fragmentCreateAccountButtonSignUp;
    this.fragmentCreateAccountEditTextEmail = fragmentCreateAccountEditTextEmail;
    this.fragmentCreateAccountPrivacyPolicy = fragmentCreateAccountPrivacyPolicy;
    this.fragmentCreateAccountSignIn = fragmentCreateAccountSignIn;
    this.fragmentCreateAccountTermsOfServicesLink = fragmentCreateAccountTermsOfServicesLink;
    this.guideline = guideline;
    this.logo = logo;
    this.textView = textView;
  }

  public abstract void setIsTvFragment(@Nullable Boolean isTvFragment);

  @Nullable
  public Boolean getIsTvFragment() {
    return mIsTvFragment;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component and delegates to the four-argument
    // overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_create_account into root, attaching only when attachToRoot is
    // true, and returns the binding for the inflated tree.
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: delegates with the default component to the overload that inflates
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is returned unattached.
    return ViewDataBinding.<FragmentCreateAccountBinding>inflateInternal(inflater, R.layout.fragment_create_account, null, false, component);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the result is a binding for fragment_create_account; the cast
    // narrows the return type.
    return (FragmentCreateAccountBinding)bind(component, view, R.layout.fragment_create_account);
  }
}
