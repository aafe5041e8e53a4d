/*
 * Declares the view handles and bindable state for the server_view layout, plus the static ways to
 * obtain a binding for it. Subclasses receive the already-located views through the constructor
 * and implement the three setters, which store into the protected fields that the getters read
 * back. Every inflate and bind overload ends at the server_view layout id. The overloads without a
 * component pass DataBindingUtil's default component, and the deprecated ones take the component
 * explicitly.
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

public abstract class ServerViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout serverListTvViewNameContainer;
    @NonNull
    public final android.widget.TextView serverViewCountryName;
    @NonNull
    public final android.widget.ImageButton serverViewFavorite;
    @NonNull
    public final android.widget.ImageView serverViewFlag;
    @NonNull
    public final android.widget.RelativeLayout serverViewParent;
    @NonNull
    public final android.widget.TextView serverViewServerId;
    @NonNull
    public final android.widget.Switch serverViewSwitch;

    /**
     * Current values of the three variables. Each getter returns the value as last set, so it
     * returns null until its setter has been called.
     */
    @Bindable
    protected com.brimerex.android.model.Server mServer;
    @Bindable
    protected Country mCountry;
    @Bindable
    protected Boolean mIsConnected;

    /**
     * The view arguments arrive in a fixed order that the subclass constructor matches with its
     * casts; swapping two arguments of the same type would bind data to the wrong view with no
     * error.
     */
    protected ServerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout serverListTvViewNameContainer
        , android.widget.TextView serverViewCountryName
        , android.widget.ImageButton serverViewFavorite
        , android.widget.ImageView serverViewFlag
        , android.widget.RelativeLayout serverViewParent
        , android.widget.TextView serverViewServerId
        , android.widget.Switch serverViewSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serverListTvViewNameContainer = serverListTvViewNameContainer;
        this.serverViewCountryName = serverViewCountryName;
        this.serverViewFavorite = serverViewFavorite;
        this.serverViewFlag = serverViewFlag;
        this.serverViewParent = serverViewParent;
        this.serverViewServerId = serverViewServerId;
        this.serverViewSwitch = serverViewSwitch;
    }

    /**
     * ServerViewBindingImpl implements this by storing the value, marking its dirty bit and
     * requesting a rebind, so the views change on the next binding pass rather than at once.
     */
    public abstract void setServer(@Nullable com.brimerex.android.model.Server Server);
    @Nullable
    public com.brimerex.android.model.Server getServer() {
        return mServer;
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
     * attachToRoot decides whether the inflated view is added to root; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ServerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which the cast expects to
        // be a ServerViewBinding.
        return (ServerViewBinding)ViewDataBinding.inflateInternal(inflater, com.prinonia.android.R.layout.server_view, root, attachToRoot, component);
    }
    @NonNull
    public static ServerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (ServerViewBinding)ViewDataBinding.inflateInternal(inflater, com.prinonia.android.R.layout.server_view, null, false, component);
    }
    /**
     * Binds a view tree already inflated from server_view instead of inflating a new one.
     */
    @NonNull
    public static ServerViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServerViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ServerViewBinding)bind(component, view, com.prinonia.android.R.layout.server_view);
    }
}
