/*
 * Declares the typed binding shared by every fragment_login layout variant: the forgot-code and
 * sign-up text views and the login button as public fields, two bindable flags with getters, and
 * static factories. The factories resolve R.layout.fragment_login through the library, which
 * returns whichever subclass matches the variant that was inflated. Each subclass fills the three
 * view fields through the protected constructor and implements both setters.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

/**
 * Shared base for the fragment_login variants: the login button and the two links.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor from the subclass's mapped slots and is never
     * null.
     */
    @NonNull
    public final TextView activityLogInForgotCodeTextView;
    @NonNull
    public final Button fragmentLoginButtonLogin;
    @NonNull
    public final TextView logInFragmentSignUpTextView;

    /**
     * Holds the last value passed to setIsCodeValid; if it is null, the button is disabled on the
     * next pass.
     */
    @Bindable
    protected Boolean mIsCodeValid;
    /**
     * Holds the flag that the subclass passes on to the included field binding.
     */
    @Bindable
    protected Boolean mIsTvFragment;

    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView activityLogInForgotCodeTextView
            , Button fragmentLoginButtonLogin
            , TextView logInFragmentSignUpTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLogInForgotCodeTextView = activityLogInForgotCodeTextView;
        this.fragmentLoginButtonLogin = fragmentLoginButtonLogin;
        this.logInFragmentSignUpTextView = logInFragmentSignUpTextView;
    }

    /**
     * Enables the login button.
     */
    public abstract void setIsCodeValid(@Nullable Boolean isCodeValid);

    @Nullable
    public Boolean getIsCodeValid() {
        return mIsCodeValid;
    }

    /**
     * Passed on to the included activation_code_field.
     */
    public abstract void setIsTvFragment(@Nullable Boolean isTvFragment);

    @Nullable
    public Boolean getIsTvFragment() {
        return mIsTvFragment;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; which concrete class comes back depends on the
        // fragment_login variant the inflater resolves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the returned root itself.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a fragment_login tree of any variant.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
