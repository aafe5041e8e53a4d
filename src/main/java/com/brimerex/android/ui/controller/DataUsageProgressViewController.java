/*
 * Binds a data-usage progress layout to the current user and can tint its primary bar by VPN
 * state. A static factory builds an instance whose constructor injects UserData, pushes the
 * current user and style into the binding, and observes user changes for the owner's lifetime.
 * When alteringColors is true, the constructor also subscribes to VPN state messages. On each
 * message it picks the connected or disconnected color of the chosen style.
 */
package com.brimerex.android.ui.controller;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.brimerex.android.R;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.databinding.DataUsageProgressBinding;
import com.brimerex.android.livedata.UserData;

import javax.inject.Inject;

import toothpick.Toothpick;

/**
 * Initializer for styling data usage progress elements
 */
public class DataUsageProgressViewController {

    /**
     * Each constant holds two color resource ids, which are resolved to actual colors only when a
     * VPN state message arrives.
     */
    public enum DataUsageProgressStyleType {

        PRIMARY(
            R.color.data_usage_progress_bar_color_connected_dashboard,
            R.color.data_usage_progress_bar_color_disconnected_dashboard
        ),
        SECONDARY(
            R.color.data_usage_progress_bar_color_connected_account,
            R.color.data_usage_progress_bar_color_disconnected_account
        );

        private final int connectedColor;
        private final int disconnectedColor;

        public int progressConnectedColor() {
            return connectedColor;
        }

        public int progressDisconnectedColor() {
            return disconnectedColor;
        }

        DataUsageProgressStyleType(final int connectedColor, final int disconnectedColor) {
            this.connectedColor = connectedColor;
            this.disconnectedColor = disconnectedColor;
        }
    }

    @Inject
    UserData userData;

    /**
     * Private, so callers go through the two factories; nothing keeps a reference to the instance,
     * and the observers capture only the binding and the style.
     */
    private DataUsageProgressViewController(final LifecycleOwner lifecycleOwner, final DataUsageProgressBinding binding, final DataUsageProgressStyleType styleType, final boolean alteringColors) {
        // Must run before userData is read on the next line, which would otherwise throw a
        // NullPointerException.
        Toothpick.inject(this, Toothpick.openScope(ApplicationContextHolder.getContext()));

        binding.setUser(userData.getValue());
        binding.setStyleType(styleType);

        userData.getLiveData()
            .observe(
                lifecycleOwner,
                user -> {
                    // Null users are skipped so a cleared value does not wipe the user already
                    // shown in the binding.
                    if (user != null) {
                        binding.setUser(user);
                    }
                }
            );

        // Without this subscription the bar keeps whatever tint the layout gives it.
        if (alteringColors) {
            MessageBus
                .subscribe(
                    MessageBusChannel.VPN_STATE_CHANGED,
                    lifecycleOwner,
                    (message) -> {
                        // Any state other than CONNECTED counts as disconnected; for example,
                        // SECONDARY with CONNECTED resolves to
                        // data_usage_progress_bar_color_connected_account.
                        final int color = VpnState.CONNECTED.equals(message.getVpnState())
                            ? styleType.progressConnectedColor()
                            : styleType.progressDisconnectedColor();

                        final int progressBarColor = ContextCompat.getColor(ApplicationContextHolder.getContext(), color);
                        binding.primaryProgressBar.setProgressTintList(ColorStateList.valueOf(progressBarColor));
                    }
                );
        }
    }

    public static void initializePrimaryStyle(final LifecycleOwner lifecycleOwner, final DataUsageProgressBinding binding, final boolean alteringColors) {
        new DataUsageProgressViewController(lifecycleOwner, binding, DataUsageProgressStyleType.PRIMARY, alteringColors);
    }

    public static void initializeSecondaryStyle(final LifecycleOwner lifecycleOwner, final DataUsageProgressBinding binding, final boolean alteringColors) {
        new DataUsageProgressViewController(lifecycleOwner, binding, DataUsageProgressStyleType.SECONDARY, alteringColors);
    }
}
