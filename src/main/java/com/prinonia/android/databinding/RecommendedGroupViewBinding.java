/*
 * Holds the bindable group name for the recommended_group_view layout and creates instances of it.
 * All inflate and bind overloads reach ViewDataBinding.inflateInternal or bind with
 * R.layout.recommended_group_view, using DataBindingUtil's default component when the caller
 * passes none. The subclass implements setGroupName and is expected to write mGroupName, which
 * getGroupName returns.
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
 * Base for the recommended_group_view layout, a group header showing its name.
 */
public abstract class RecommendedGroupViewBinding extends ViewDataBinding {
    /**
     * Null until setGroupName runs; getGroupName returns it unchanged.
     */
    @Bindable
    protected String mGroupName;

    /**
     * Takes no view parameters, so this base class exposes no views.
     */
    protected RecommendedGroupViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * getGroupName only reflects this value if the implementation stores it in mGroupName.
     */
    public abstract void setGroupName(@Nullable String groupName);

    @Nullable
    public String getGroupName() {
        return mGroupName;
    }

    @NonNull
    public static RecommendedGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendedGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root and attaches only when attachToRoot is true.
        return ViewDataBinding.<RecommendedGroupViewBinding>inflateInternal(inflater, R.layout.recommended_group_view, root, attachToRoot, component);
    }
    @NonNull
    public static RecommendedGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendedGroupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<RecommendedGroupViewBinding>inflateInternal(inflater, R.layout.recommended_group_view, null, false, component);
    }
    @NonNull
    public static RecommendedGroupViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecommendedGroupViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated recommended_group_view layout.
        return (RecommendedGroupViewBinding)bind(component, view, R.layout.recommended_group_view);
    }
}
