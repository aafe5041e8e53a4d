/*
 * Abstract binding for the activation_code_field layout. It exposes the code EditText, the paste
 * Button and the QR ImageButton as final fields, set once by the subclass constructor, and holds
 * the isTvFragment flag. Static inflate and bind overloads all resolve through ViewDataBinding
 * with R.layout.activation_code_field, and the concrete subclass turns the flag into the QR
 * button's visibility.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

/**
 * Base for the activation_code_field layout: the code field with its paste and QR buttons.
 */
public abstract class ActivationCodeFieldBinding extends ViewDataBinding {
    /**
     * The three view fields are public, and the binding sets no listeners or text on them, so
     * input handling belongs to the code that inflates this layout.
     */
    @NonNull
    public final EditText fragmentLoginEditTextActivationCode;
    @NonNull
    public final Button loginFragmentPasteBtn;
    @NonNull
    public final ImageButton loginFragmentQrCodeBtn;

    /**
     * Null until setIsTvFragment runs; the subclass unboxes null as false, so the QR button starts
     * visible.
     */
    @Bindable
    protected Boolean mIsTvFragment;

    protected ActivationCodeFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText fragmentLoginEditTextActivationCode
            , Button loginFragmentPasteBtn
            , ImageButton loginFragmentQrCodeBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentLoginEditTextActivationCode = fragmentLoginEditTextActivationCode;
        this.loginFragmentPasteBtn = loginFragmentPasteBtn;
        this.loginFragmentQrCodeBtn = loginFragmentQrCodeBtn;
    }

    /**
     * True hides the QR button; TV has no camera.
     */
    public abstract void setIsTvFragment(@Nullable Boolean isTvFragment);

    /**
     * Returns the last value passed to setIsTvFragment, including null, not the unboxed one.
     */
    @Nullable
    public Boolean getIsTvFragment() {
        return mIsTvFragment;
    }

    @NonNull
    public static ActivationCodeFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and leaves the inflation to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivationCodeFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned object is the subclass matching this layout, used through this abstract
        // type.
        return ViewDataBinding.<ActivationCodeFieldBinding>inflateInternal(inflater, R.layout.activation_code_field, root, attachToRoot, component);
    }
    @NonNull
    public static ActivationCodeFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivationCodeFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the root view to a container.
        return ViewDataBinding.<ActivationCodeFieldBinding>inflateInternal(inflater, R.layout.activation_code_field, null, false, component);
    }
    @NonNull
    public static ActivationCodeFieldBinding bind(@NonNull View view) {
        // The view must be the root of an activation_code_field layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivationCodeFieldBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivationCodeFieldBinding)bind(component, view, R.layout.activation_code_field);
    }
}
