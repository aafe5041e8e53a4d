/*
 * Holds typed references to the views of the dashboard_switch layout and two nullable Boolean
 * inputs, connection state and landscape mode, that drive them. The static inflate and bind
 * factories pass the layout resource id to the ViewDataBinding machinery, which builds the
 * concrete subclass. Setters are abstract so that subclass can record which input changed and
 * schedule a rebind, while the getters read the protected fields directly.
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

public abstract class DashboardSwitchBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The switch view, assigned once in the constructor from the hierarchy this binding was built
     * for.
     */
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton dashboardFragmentSwitch;
    /**
     * Stays null until setIsConnected is called, and the getter returns it unchanged, so callers
     * must handle null.
     */
    @Bindable
    protected Boolean mIsConnected;
    @Bindable
    protected Boolean mIsLandscapeMode;

    protected DashboardSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     com.kyleduo.switchbutton.SwitchButton dashboardFragmentSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardFragmentSwitch = dashboardFragmentSwitch;
    }

    /**
     * Implementations must store the value in mIsLandscapeMode, because getIsLandscapeMode reads
     * that field directly.
     */
    public abstract void setIsLandscapeMode(@Nullable Boolean isLandscapeMode);

    @Nullable
    public Boolean getIsLandscapeMode() {
        return mIsLandscapeMode;
    }

    public abstract void setIsConnected(@Nullable Boolean isConnected);

    @Nullable
    public Boolean getIsConnected() {
        return mIsConnected;
    }

    @NonNull
    public static DashboardSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot false, the parent only supplies
        // layout params for the inflated root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DashboardSwitchBinding>inflateInternal(inflater, R.layout.dashboard_switch, root, attachToRoot, component);
    }

    @NonNull
    public static DashboardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DashboardSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated root gets no layout params from a container and is
        // not attached anywhere.
        return ViewDataBinding.<DashboardSwitchBinding>inflateInternal(inflater, R.layout.dashboard_switch, null, false, component);
    }

    public static DashboardSwitchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DashboardSwitchBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is built for the view, and the cast narrows that
        // base result to this type.
        return (DashboardSwitchBinding)bind(component, view, R.layout.dashboard_switch);
    }
}
