/*
 * Binds the sign_in layout, which has no bindable variables and only two buttons exposed as public
 * fields. inflate creates the layout and bind wraps an existing view; both go to ViewDataBinding
 * with R.layout.sign_in. The object returned is the concrete subclass built from the views it
 * located.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

/**
 * Base for the sign_in layout: the sign-in and create-account buttons of the landing screen.
 */
public abstract class SignInBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the views the subclass mapped by id; they stay fixed
     * afterward.
     */
    @NonNull
    public final Button fragmentCreateAccountButtonSignIn;
    @NonNull
    public final Button fragmentLandingButtonCreateAccount;

    /**
     * _localFieldCount is the number of observables the subclass watches, and the sign_in subclass
     * passes 0.
     */
    protected SignInBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button fragmentCreateAccountButtonSignIn
            , Button fragmentLandingButtonCreateAccount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentCreateAccountButtonSignIn = fragmentCreateAccountButtonSignIn;
        this.fragmentLandingButtonCreateAccount = fragmentLandingButtonCreateAccount;
    }

    @NonNull
    public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters and the new tree stays
        // detached.
        return ViewDataBinding.<SignInBinding>inflateInternal(inflater, R.layout.sign_in, root, attachToRoot, component);
    }
    @NonNull
    public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so it returns a detached tree the caller must add itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SignInBinding>inflateInternal(inflater, R.layout.sign_in, null, false, component);
    }
    @NonNull
    public static SignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SignInBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the sign_in layout.
        return (SignInBinding)bind(component, view, R.layout.sign_in);
    }
}
