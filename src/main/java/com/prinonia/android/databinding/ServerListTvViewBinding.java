/*
 * Holds the views and bindable values of one row of the server_list_tv_view layout. The inflate
 * and bind factories all end in ViewDataBinding's inflateInternal or bind with that layout id, and
 * what comes back is a concrete subclass whose view fields were filled through the protected
 * constructor. Each bound value lives in a protected field that the subclass setters write and the
 * getters here read back. A caller therefore sets server, isSmallView and isConnected, and the
 * layout expressions pick them up on the next binding pass.
 */
package com.prinonia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinonia.android.R;
import com.brimerex.android.model.Server;

/**
 * Base for the server_list_tv_view layout; ServerListTvViewBindingImpl supplies the setters.
 */
public abstract class ServerListTvViewBinding extends ViewDataBinding {
    /**
     * The views with ids in the row are final and assigned once in the constructor, so they stay
     * the same view objects for the life of the binding.
     */
    @NonNull
    public final RelativeLayout serverListTvViewFavorite;
    @NonNull
    public final ImageView serverListTvViewFlag;
    @NonNull
    public final LinearLayout serverListTvViewNameContainer;
    @NonNull
    public final ConstraintLayout serverListTvViewServer;
    @NonNull
    public final Switch serverListTvViewSwitch;
    @NonNull
    public final TextView textView3;

    /**
     * The last server handed to the binding, null until something assigns it; getServer returns it
     * as stored.
     */
    @Bindable
    protected Server mServer;
    /**
     * This and mIsConnected are boxed Booleans rather than primitives, so each can also be null
     * when no value has been set.
     */
    @Bindable
    protected Boolean mIsSmallView;
    @Bindable
    protected Boolean mIsConnected;

    /**
     * Forwards the binding component, the root and the count of observed local fields to
     * ViewDataBinding, then stores the six views the subclass located.
     */
    protected ServerListTvViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout serverListTvViewFavorite
            , ImageView serverListTvViewFlag
            , LinearLayout serverListTvViewNameContainer
            , ConstraintLayout serverListTvViewServer
            , Switch serverListTvViewSwitch
            , TextView textView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.serverListTvViewFavorite = serverListTvViewFavorite;
        this.serverListTvViewFlag = serverListTvViewFlag;
        this.serverListTvViewNameContainer = serverListTvViewNameContainer;
        this.serverListTvViewServer = serverListTvViewServer;
        this.serverListTvViewSwitch = serverListTvViewSwitch;
        this.textView3 = textView3;
    }

    public abstract void setServer(@Nullable Server server);

    @Nullable
    public Server getServer() {
        return mServer;
    }

    public abstract void setIsSmallView(@Nullable Boolean isSmallView);

    @Nullable
    public Boolean getIsSmallView() {
        return mIsSmallView;
    }

    public abstract void setIsConnected(@Nullable Boolean isConnected);

    @Nullable
    public Boolean getIsConnected() {
        return mIsConnected;
    }

    @NonNull
    public static ServerListTvViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so this is the overload to call unless a
        // specific component is needed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServerListTvViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the new view is not added to root, and root only supplies layout
        // parameters, as with LayoutInflater.
        return ViewDataBinding.<ServerListTvViewBinding>inflateInternal(inflater, R.layout.server_list_tv_view, root, attachToRoot, component);
    }
    @NonNull
    public static ServerListTvViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServerListTvViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() into a
        // view tree itself.
        return ViewDataBinding.<ServerListTvViewBinding>inflateInternal(inflater, R.layout.server_list_tv_view, null, false, component);
    }
    @NonNull
    public static ServerListTvViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ServerListTvViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already be inflated from server_list_tv_view; the cast narrows the general
        // ViewDataBinding result to this type.
        return (ServerListTvViewBinding)bind(component, view, R.layout.server_list_tv_view);
    }
}
