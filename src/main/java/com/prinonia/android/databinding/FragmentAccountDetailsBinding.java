/*
 * Exposes the views of the fragment_account_details layout: back, delete-account and sign-out
 * buttons, a rate-us link, a scroll view, a text view and two nested bindings for subscription
 * sections. It also holds three bindable inputs: an AccountDetailsViewDto with the user's details
 * and nullable show-rate-us and TV-mode flags. The getters return the protected fields directly,
 * and the setters are abstract, so a concrete subclass decides how each input reaches the views.
 * Callers get an instance through the static inflate or bind factories, which pass the layout id
 * to the ViewDataBinding machinery.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;
import com.prinonia.android.view.dto.AccountDetailsViewDto;

public abstract class FragmentAccountDetailsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton accountDetailsFragmentBackBtn;
    @NonNull
    public final android.widget.Button accountDetailsFragmentDeleteAccountBtn;
    @NonNull
    public final android.widget.Button accountDetailsFragmentSignOutBtn;
    @NonNull
    public final android.widget.TextView accountDetailsRateUsLink;
    /**
     * Binding objects of their own rather than plain views, so callers reach the subsection views
     * through their fields.
     */
    @NonNull
    public final AccountDetailsSubscriptionInfoBinding accountDetailsSubscriptionInfo;
    @NonNull
    public final AccountDetailsSubscriptionRenewBinding accountDetailsSubscriptionRenewSection;
    @NonNull
    public final android.widget.ScrollView fragmentAccountDetailsScrollView;
    @NonNull
    public final android.widget.TextView textView1;
    /**
     * Null until setUserInfo is called, and getUserInfo returns it as is, so readers must handle
     * null.
     */
    @Bindable
    protected AccountDetailsViewDto mUserInfo;
    /**
     * Nullable flag. A null is distinct from false at this level, and callers of the getter see it
     * unchanged.
     */
    @Bindable
    protected Boolean mShowRateUs;
    @Bindable
    protected Boolean mIsTvView;

    /**
     * The concrete subclass supplies the views and nested bindings in this parameter order, and
     * each is stored once in a final field.
     */
    protected FragmentAccountDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            android.widget.ImageButton accountDetailsFragmentBackBtn, android.widget.Button accountDetailsFragmentDeleteAccountBtn,
                                            android.widget.Button accountDetailsFragmentSignOutBtn, android.widget.TextView accountDetailsRateUsLink,
                                            AccountDetailsSubscriptionInfoBinding accountDetailsSubscriptionInfo,
                                            AccountDetailsSubscriptionRenewBinding accountDetailsSubscriptionRenewSection,
                                            android.widget.ScrollView fragmentAccountDetailsScrollView, android.widget.TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountDetailsFragmentBackBtn = accountDetailsFragmentBackBtn;
        this.accountDetailsFragmentDeleteAccountBtn = accountDetailsFragmentDeleteAccountBtn;
        this.accountDetailsFragmentSignOutBtn = accountDetailsFragmentSignOutBtn;
        this.accountDetailsRateUsLink = accountDetailsRateUsLink;
        this.accountDetailsSubscriptionInfo = accountDetailsSubscriptionInfo;
        this.accountDetailsSubscriptionRenewSection = accountDetailsSubscriptionRenewSection;
        this.fragmentAccountDetailsScrollView = fragmentAccountDetailsScrollView;
        this.textView1 = textView1;
    }

    /**
     * Implementations must store the value in mUserInfo, because getUserInfo reads that field
     * directly.
     */
    public abstract void setUserInfo(@Nullable AccountDetailsViewDto userInfo);

    @Nullable
    public AccountDetailsViewDto getUserInfo() {
        return mUserInfo;
    }

    /**
     * Implementations must keep mShowRateUs in step, because the getter below returns that field.
     */
    public abstract void setShowRateUs(@Nullable Boolean showRateUs);

    @Nullable
    public Boolean getShowRateUs() {
        return mShowRateUs;
    }

    /**
     * Implementations must keep mIsTvView in step, because the getter below returns that field.
     */
    public abstract void setIsTvView(@Nullable Boolean isTvView);

    @Nullable
    public Boolean getIsTvView() {
        return mIsTvView;
    }

    @NonNull
    public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, the parent only supplies
        // layout params for the root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_account_details and returns the binding created for that layout id.
        return ViewDataBinding.<FragmentAccountDetailsBinding>inflateInternal(inflater, R.layout.fragment_account_details, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is not attached and gets no container layout
        // params.
        return ViewDataBinding.<FragmentAccountDetailsBinding>inflateInternal(inflater, R.layout.fragment_account_details, null, false, component);
    }

    public static FragmentAccountDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built for the view, and the cast narrows it to
        // this type.
        return (FragmentAccountDetailsBinding)bind(component, view, R.layout.fragment_account_details);
    }
}
