/*
 * Holds the views and bindable Boolean values for the fragment_settings layout, and creates
 * instances of it from an inflater or from an existing view. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_settings, using DataBindingUtil's
 * default component when the caller gives none. A subclass gets the layout's views, already found,
 * through the constructor and implements the four abstract setters. The getters only return the
 * protected fields, so what they report depends on the subclass writing those fields.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

/**
 * Base for the fragment_settings layout; FragmentSettingsBindingImpl supplies the setters.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox fragmentSettingsAdvancedKillSwitch;
    @NonNull
    public final ImageButton fragmentSettingsBackBtn;
    @NonNull
    public final LinearLayout fragmentSettingsKillSwitchWrapper;
    @NonNull
    public final Spinner fragmentSettingsOnAppStartSpinner;
    @NonNull
    public final Spinner fragmentSettingsProtocolSpinner;
    @NonNull
    public final CheckBox fragmentSettingsStartupLunch;
    @NonNull
    public final LinearLayout fragmentSettingsStartupLunchWrapper;
    @NonNull
    public final TextView killSwitchNote;

    /**
     * The four Boolean fields stay null until a setter writes them, and the getters return them
     * unchanged. Callers therefore get null, not false, before the first set.
     */
    @Bindable
    protected Boolean mIsAboveAndroid10;
    @Bindable
    protected Boolean mIsTvView;
    @Bindable
    protected Boolean mIsStartOnStartup;
    @Bindable
    protected Boolean mIsKillSwitchActive;

    /**
     * The views must already be found in the inflated layout when this runs. The fields are final,
     * so each view reference is fixed for the life of the binding. _localFieldCount is passed
     * straight to the base class.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox fragmentSettingsAdvancedKillSwitch
            , ImageButton fragmentSettingsBackBtn
            , LinearLayout fragmentSettingsKillSwitchWrapper
            , Spinner fragmentSettingsOnAppStartSpinner
            , Spinner fragmentSettingsProtocolSpinner
            , CheckBox fragmentSettingsStartupLunch
            , LinearLayout fragmentSettingsStartupLunchWrapper
            , TextView killSwitchNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentSettingsAdvancedKillSwitch = fragmentSettingsAdvancedKillSwitch;
        this.fragmentSettingsBackBtn = fragmentSettingsBackBtn;
        this.fragmentSettingsKillSwitchWrapper = fragmentSettingsKillSwitchWrapper;
        this.fragmentSettingsOnAppStartSpinner = fragmentSettingsOnAppStartSpinner;
        this.fragmentSettingsProtocolSpinner = fragmentSettingsProtocolSpinner;
        this.fragmentSettingsStartupLunch = fragmentSettingsStartupLunch;
        this.fragmentSettingsStartupLunchWrapper = fragmentSettingsStartupLunchWrapper;
        this.killSwitchNote = killSwitchNote;
    }

    /**
     * The getter below returns mIsAboveAndroid10, so it only reflects a value passed here if the
     * implementation stores it in that field. The same holds for the other three setter and getter
     * pairs.
     */
    public abstract void setIsAboveAndroid10(@Nullable Boolean isAboveAndroid10);

    @Nullable
    public Boolean getIsAboveAndroid10() {
        return mIsAboveAndroid10;
    }

    public abstract void setIsTvView(@Nullable Boolean isTvView);

    @Nullable
    public Boolean getIsTvView() {
        return mIsTvView;
    }

    public abstract void setIsStartOnStartup(@Nullable Boolean isStartOnStartup);

    @Nullable
    public Boolean getIsStartOnStartup() {
        return mIsStartOnStartup;
    }

    public abstract void setIsKillSwitchActive(@Nullable Boolean isKillSwitchActive);

    @Nullable
    public Boolean getIsKillSwitchActive() {
        return mIsKillSwitchActive;
    }

    /**
     * Delegates to the deprecated overload with the default component, so the layout is inflated
     * into root and attached only when attachToRoot is true.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type argument makes inflateInternal return the binding as FragmentSettingsBinding,
        // so no cast is needed at the call site.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false for attaching, so the returned root view is not in any
        // hierarchy and the caller must add it.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated fragment_settings layout; the result
        // of the base bind is cast to this type.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
