/*
 * Declares the typed binding for fragment_recommended_tv: two leanback VerticalGridView fields,
 * the included server row binding, and two bindable values, a Server and a connection flag, with
 * their getters. The static factories resolve R.layout.fragment_recommended_tv through the library
 * and return the concrete subclass. That subclass supplies the three view fields through the
 * protected constructor and implements the two setters.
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
import androidx.leanback.widget.VerticalGridView;

import com.prinonia.android.R;
import com.brimerex.android.model.Server;

/**
 * Base for the fragment_recommended_tv layout: the recommended server row and the two server grids.
 */
public abstract class FragmentRecommendedTvBinding extends ViewDataBinding {
    /**
     * Both grids are exposed as plain views; no expression here sets anything on them, so their
     * content comes from the caller.
     */
    @NonNull
    public final VerticalGridView fragmentRecommendedTvFavoriteVerticalGrid;
    @NonNull
    public final VerticalGridView fragmentRecommendedTvLastUsedVerticalGrid;
    /**
     * The included row is a binding of its own, and the subclass pushes the server and the
     * connection flag into it.
     */
    @NonNull
    public final ServerListTvViewBinding fragmentRecommendedTvRecommendedServer;

    /**
     * Last value given to setRecommendedServer; it may be null and is passed on as is.
     */
    @Bindable
    protected Server mRecommendedServer;
    @Bindable
    protected Boolean mIsConnected;

    protected FragmentRecommendedTvBinding(Object _bindingComponent, View _root, int _localFieldCount
            , VerticalGridView fragmentRecommendedTvFavoriteVerticalGrid
            , VerticalGridView fragmentRecommendedTvLastUsedVerticalGrid
            , ServerListTvViewBinding fragmentRecommendedTvRecommendedServer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentRecommendedTvFavoriteVerticalGrid = fragmentRecommendedTvFavoriteVerticalGrid;
        this.fragmentRecommendedTvLastUsedVerticalGrid = fragmentRecommendedTvLastUsedVerticalGrid;
        this.fragmentRecommendedTvRecommendedServer = fragmentRecommendedTvRecommendedServer;
    }

    /**
     * The subclass forwards the server to the included row on its next pass.
     */
    public abstract void setRecommendedServer(@Nullable Server recommendedServer);

    @Nullable
    public Server getRecommendedServer() {
        return mRecommendedServer;
    }

    /**
     * Forwarded to the included row in the same way as the server.
     */
    public abstract void setIsConnected(@Nullable Boolean isConnected);

    @Nullable
    public Boolean getIsConnected() {
        return mIsConnected;
    }

    @NonNull
    public static FragmentRecommendedTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecommendedTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRecommendedTvBinding>inflateInternal(inflater, R.layout.fragment_recommended_tv, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentRecommendedTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecommendedTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, the caller places the returned root view itself.
        return ViewDataBinding.<FragmentRecommendedTvBinding>inflateInternal(inflater, R.layout.fragment_recommended_tv, null, false, component);
    }
    @NonNull
    public static FragmentRecommendedTvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRecommendedTvBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a fragment_recommended_tv tree.
        return (FragmentRecommendedTvBinding)bind(component, view, R.layout.fragment_recommended_tv);
    }
}
