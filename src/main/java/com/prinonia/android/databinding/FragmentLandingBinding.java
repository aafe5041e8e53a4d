/*
 * Declares the typed binding for the fragment_landing layout: one bindable flag, isTvFragment,
 * with its getter, plus static factories that either inflate the layout or attach to a view that
 * is already inflated. Every factory ends in the library's inflateInternal or bind with
 * R.layout.fragment_landing, so the concrete subclass for that layout is what comes back. The
 * overloads without a component pass the default component from DataBindingUtil.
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

/**
 * Base for the fragment_landing layout; its buttons come from the included sign_in layout.
 */
public abstract class FragmentLandingBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read back by getIsTvFragment; it stays null until a value
     * is set.
     */
    @Bindable
    protected Boolean mIsTvFragment;

    protected FragmentLandingBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Stored only; no expression in the layout reads it.
     */
    public abstract void setIsTvFragment(@Nullable Boolean isTvFragment);

    @Nullable
    public Boolean getIsTvFragment() {
        return mIsTvFragment;
    }

    @NonNull
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component; with attachToRoot true, the
        // inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLandingBinding>inflateInternal(inflater, R.layout.fragment_landing, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller must add the returned root view itself.
        return ViewDataBinding.<FragmentLandingBinding>inflateInternal(inflater, R.layout.fragment_landing, null, false, component);
    }
    @NonNull
    public static FragmentLandingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLandingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a fragment_landing tree, and the cast relies on
        // the lookup being keyed by that layout id.
        return (FragmentLandingBinding)bind(component, view, R.layout.fragment_landing);
    }
}
