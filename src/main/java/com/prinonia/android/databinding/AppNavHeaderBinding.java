/*
 * Abstract binding for the app_nav_header layout, with no view fields and no variables. The static
 * inflate and bind overloads are its whole surface, and each passes R.layout.app_nav_header to
 * ViewDataBinding.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;

/**
 * Base for the app_nav_header layout, shown at the top of the navigation drawer.
 */
public abstract class AppNavHeaderBinding extends ViewDataBinding {
    protected AppNavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the binding component, root and field count reach the superclass; there are no
        // child views to store.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AppNavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppNavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding's root is the header view, attached to root only when attachToRoot
        // is true.
        return ViewDataBinding.<AppNavHeaderBinding>inflateInternal(inflater, R.layout.app_nav_header, root, attachToRoot, component);
    }
    @NonNull
    public static AppNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppNavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller adds the root where it is needed.
        return ViewDataBinding.<AppNavHeaderBinding>inflateInternal(inflater, R.layout.app_nav_header, null, false, component);
    }
    @NonNull
    public static AppNavHeaderBinding bind(@NonNull View view) {
        // The view must be the root of an app_nav_header layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppNavHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppNavHeaderBinding)bind(component, view, R.layout.app_nav_header);
    }
}
