/*
 * An abstract binding shared by the portrait, landscape and large-landscape verification_dialog
 * variants. It holds the button and the two text views that every variant has, plus the bindable
 * email string. inflate and bind resolve R.layout.verification_dialog and return whichever variant
 * class matches the resolved layout, typed as this class. Subclasses implement setEmail, and
 * getEmail returns the stored field.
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
 * Shared base for the verification_dialog variants: the address line, the button and the two help links.
 */
public abstract class VerificationDialogBinding extends ViewDataBinding {
    /**
     * Each is located by id in every variant, and each subclass passes them in this order: the
     * button, the missing-verification text, then the not-my-email text.
     */
    @NonNull
    public final Button verificationDialogBtn;
    @NonNull
    public final TextView verificationDialogMissingVerificationEmail;
    @NonNull
    public final TextView verificationDialogNotMyEmail;

    /**
     * The address shown in the dialog, null until setEmail stores one.
     */
    @Bindable
    protected String mEmail;

    /**
     * The parameter order here fixes the order of arguments that every variant constructor must
     * follow.
     */
    protected VerificationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button verificationDialogBtn
            , TextView verificationDialogMissingVerificationEmail
            , TextView verificationDialogNotMyEmail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verificationDialogBtn = verificationDialogBtn;
        this.verificationDialogMissingVerificationEmail = verificationDialogMissingVerificationEmail;
        this.verificationDialogNotMyEmail = verificationDialogNotMyEmail;
    }

    public abstract void setEmail(@Nullable String email);

    @Nullable
    public String getEmail() {
        return mEmail;
    }

    @NonNull
    public static VerificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VerificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the dialog view stays
        // detached.
        return ViewDataBinding.<VerificationDialogBinding>inflateInternal(inflater, R.layout.verification_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static VerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload has no parent, so the caller must attach getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VerificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<VerificationDialogBinding>inflateInternal(inflater, R.layout.verification_dialog, null, false, component);
    }
    @NonNull
    public static VerificationDialogBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VerificationDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from one of the verification_dialog variants.
        return (VerificationDialogBinding)bind(component, view, R.layout.verification_dialog);
    }
}
