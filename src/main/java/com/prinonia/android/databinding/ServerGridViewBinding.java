/*
 * Holds the flag image view and the bindable country and focus values for the server_grid_view
 * layout, and creates instances of it. The inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or bind with R.layout.server_grid_view, using DataBindingUtil's
 * default component when none is given. The subclass gets the flag view through the constructor
 * and implements both setters, which are expected to write mCountry and mHasFocus for the getters
 * to return.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;
import com.brimerex.android.model.Country;

/**
 * Base for the server_grid_view layout: a focusable country flag with the country name.
 */
public abstract class ServerGridViewBinding extends ViewDataBinding {
    /**
     * Final, set once by the constructor from the view already found in the layout.
     */
    @NonNull
    public final ImageView serverGridViewFlagBackground;

    /**
     * Both bindable fields are null until their setters run, and the getters return them
     * unchanged.
     */
    @Bindable
    protected Country mCountry;
    @Bindable
    protected Boolean mHasFocus;

    /**
     * _localFieldCount goes straight to the base class.
     */
    protected ServerGridViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView serverGridViewFlagBackground
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serverGridViewFlagBackground = serverGridViewFlagBackground;
    }

    /**
     * getCountry only reflects this value if the implementation writes mCountry.
     */
    public abstract void setCountry(@Nullable Country country);

    @Nullable
    public Country getCountry() {
        return mCountry;
    }

    /**
     * True shows the country name.
     */
    public abstract void setHasFocus(@Nullable Boolean hasFocus);

    @Nullable
    public Boolean getHasFocus() {
        return mHasFocus;
    }

    @NonNull
    public static ServerGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServerGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ServerGridViewBinding>inflateInternal(inflater, R.layout.server_grid_view, root, attachToRoot, component);
    }
    @NonNull
    public static ServerGridViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServerGridViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and never attaches, so the caller must add the returned root view to a
        // hierarchy.
        return ViewDataBinding.<ServerGridViewBinding>inflateInternal(inflater, R.layout.server_grid_view, null, false, component);
    }
    @NonNull
    public static ServerGridViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServerGridViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated server_grid_view layout.
        return (ServerGridViewBinding)bind(component, view, R.layout.server_grid_view);
    }
}
