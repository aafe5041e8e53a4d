/*
 * Holds the four views of the servers_group_view layout, the country and connected-flag values
 * bound to them, and factory methods that inflate or bind that layout. The setters are abstract.
 * ServersGroupViewBindingImpl implements them by storing into the protected fields that the
 * getters read and by scheduling the view updates. Every inflate and bind path resolves to the
 * servers_group_view layout, and the overloads without a component pass DataBindingUtil's default
 * component.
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

import com.brimerex.android.model.Country;

public abstract class ServersGroupViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView serversGroupFlag;
    @NonNull
    public final android.widget.TextView serversGroupName;
    @NonNull
    public final android.widget.Switch serversGroupSwitch;
    @NonNull
    public final android.widget.TextView textView5;

    /**
     * Last values handed to the setters; each is null until its setter is called.
     */
    @Bindable
    protected Country mCountry;
    @Bindable
    protected Boolean mIsConnected;

    /**
     * Views arrive already located, in the order the subclass casts them from its bindings array.
     */
    protected ServersGroupViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView serversGroupFlag
        , android.widget.TextView serversGroupName
        , android.widget.Switch serversGroupSwitch
        , android.widget.TextView textView5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serversGroupFlag = serversGroupFlag;
        this.serversGroupName = serversGroupName;
        this.serversGroupSwitch = serversGroupSwitch;
        this.textView5 = textView5;
    }

    public abstract void setCountry(@Nullable Country Country);
    @Nullable
    public Country getCountry() {
        return mCountry;
    }

    public abstract void setIsConnected(@Nullable Boolean IsConnected);
    @Nullable
    public Boolean getIsConnected() {
        return mIsConnected;
    }

    /**
     * With attachToRoot false the inflated view is not added to root, which then only supplies
     * layout parameters.
     */
    @NonNull
    public static ServersGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServersGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ServersGroupViewBinding)ViewDataBinding.inflateInternal(inflater, com.prinonia.android.R.layout.servers_group_view, root, attachToRoot, component);
    }
    @NonNull
    public static ServersGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServersGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ServersGroupViewBinding)ViewDataBinding.inflateInternal(inflater, com.prinonia.android.R.layout.servers_group_view, null, false, component);
    }
    /**
     * Binds an existing view tree inflated from servers_group_view instead of creating a new one.
     */
    @NonNull
    public static ServersGroupViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServersGroupViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ServersGroupViewBinding)bind(component, view, com.prinonia.android.R.layout.servers_group_view);
    }
}
