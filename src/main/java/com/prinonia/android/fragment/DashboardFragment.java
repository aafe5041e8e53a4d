/*
 * Runs the main VPN dashboard. It binds the user, selected server and network state into the
 * layout and turns the connection switch into connect or disconnect requests to the hosting
 * activity. Live speeds follow one path: while the fragment is started, a broadcast receiver turns
 * each speed broadcast into a TrafficStatsDto posted to the traffic stats service's live data, and
 * an observer writes it into the binding. Message bus subscriptions, all tied to the view
 * lifecycle, show or hide the traffic panel, play a bounce-and-fade sequence on connection and
 * reset it when the VPN is disabled. The protected overrides refresh server, user status and
 * connectivity, and supply dialogs and the loading overlay.
 */
package com.prinonia.android.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.databinding.FragmentDashboardBinding;
import com.prinonia.android.dialog.ErrorDialog;
import com.prinonia.android.dialog.VpnSecurityValidationDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.model.User;
import com.brimerex.android.repository.AuthenticationRepository;
import com.brimerex.android.service.NetworkSpeedService;
import com.brimerex.android.ui.activity.BaseVpnServiceActions;
import com.brimerex.android.ui.controller.DataUsageProgressViewController;
import com.brimerex.android.ui.controller.TopNotificationViewController;
import com.brimerex.android.ui.dto.TrafficStatsDto;
import com.brimerex.android.ui.fragment.BaseDashboardFragment;
import com.brimerex.android.util.UserUtils;

import javax.inject.Inject;

public class DashboardFragment extends BaseDashboardFragment {
    @Inject
    AuthenticationRepository authenticationRepository;

    /**
     * Kept for the life of the view; each update path writes into it and then runs
     * executePendingBindings, so the change shows at once rather than on the next frame.
     */
    protected FragmentDashboardBinding fragmentDashboardBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentDashboardBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);

        TopNotificationViewController.initializePrimaryStyle(this.getViewLifecycleOwner(), fragmentDashboardBinding.topNotification);
        DataUsageProgressViewController.initializePrimaryStyle(this.getViewLifecycleOwner(), fragmentDashboardBinding.dataUsageProgress, false);

        // A snapshot of the user at inflate time; setUserStatus writes later status changes.
        User user = userData.getValue();
        fragmentDashboardBinding.setIsStatusExpired(UserUtils.isStatusExpired(user));
        fragmentDashboardBinding.setIsEmailVerified(user.isEmailVerified());
        fragmentDashboardBinding.setIsInternetConnected(networkConnectionService.isNetworkConnected());
        // An empty stats object gives the speed fields a value before the first reading arrives.
        fragmentDashboardBinding.setTrafficStatsDto(new TrafficStatsDto());
        fragmentDashboardBinding.setIsTrafficStatsVisible(true);
        fragmentDashboardBinding.executePendingBindings();
        View rootView = fragmentDashboardBinding.getRoot();
        // Stores the binding on the root view so code holding only the view can get it back.
        rootView.setTag(fragmentDashboardBinding);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View changeLocationWrapper = view.findViewById(R.id.dashboard_fragment_change_location_group);
        // findViewById returns null if the inflated layout lacks this group; in that case no
        // handler is attached.
        if (changeLocationWrapper != null) {
            changeLocationWrapper.setOnClickListener(v -> {
                // Monitoring stops here, before onStop runs, as the locations screen opens.
                trafficStatsService.stopMonitoring();
                Navigation.findNavController(view).navigate(DashboardFragmentDirections.actionVpnLocations());
            });
        }

        SwitchButton dashboardConnectionSwitch = view.findViewById(R.id.dashboard_fragment_switch);

        // Sends a request only when the switch differs from the real state. Turning it on while
        // the selected server is already connected sends nothing. Turning it off while a different
        // server is connected also sends nothing.
        dashboardConnectionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!server.equals(connectedServer)) {
                    // Records the server as the explicit reconnect target before the activity is
                    // asked to connect.
                    connectionBucket.setExplicitReconnectServer(server);
                    ((BaseVpnServiceActions) getActivity()).requestVpnConnection(server);
                }
            } else {
                if (server.equals(connectedServer)) {
                    ((BaseVpnServiceActions) getActivity()).requestVpnDisconnection(true);
                }
            }
        });

        // Values posted by the broadcast receiver land here and replace the whole DTO in the
        // binding.
        trafficStatsService.getTotalRxTxLiveData().observe(getViewLifecycleOwner(), trafficStatsDto -> {
            fragmentDashboardBinding.setTrafficStatsDto(trafficStatsDto);
        });

        Observer<Message> trafficStatsVisibilityObserver = new Observer<Message>() {
            @Override
            public void onChanged(Message message) {
                Boolean trafficStatsVisibility = message.getBoolean("isTrafficStatsVisible");
                fragmentDashboardBinding.setIsTrafficStatsVisible(trafficStatsVisibility);
                fragmentDashboardBinding.executePendingBindings();
            }
        };

        View dashboardBinding = fragmentDashboardBinding.getRoot();
        View dashboardFlagWrapper = dashboardBinding.findViewById(R.id.dashboard_fragment_flag_wrapper);
        View dashboardLockWrapper = dashboardBinding.findViewById(R.id.dashboard_fragment_lock_wrapper);
        View securedInfoMessage = dashboardBinding.findViewById(R.id.dashboard_fragment_secured_info_message);
        View locationTrafficWrapper = dashboardBinding.findViewById(R.id.dashboard_fragment_location_traffic_wrapper);

        // Both helpers only register subscriptions; nothing animates until their bus messages
        // arrive. They listen on different channels, so their order does not matter.
        startDashboardAnimation(dashboardFlagWrapper, dashboardLockWrapper, securedInfoMessage, locationTrafficWrapper);

        stopDashboardAnimation(dashboardFlagWrapper, dashboardLockWrapper, securedInfoMessage, locationTrafficWrapper);

        MessageBus.subscribe(MessageBusChannel.TRAFFIC_STATS_VISIBILITY, this.getViewLifecycleOwner(), trafficStatsVisibilityObserver);
    }

    /**
     * On a start message while the VPN is connected: the flag and lock bounce, and the location
     * and traffic wrapper is hidden. The secured-info message shows at full opacity, then fades
     * out over 1 s after a 3 s delay. The wrapper fades back in over 1 s after 3.8 s, so the two
     * fades overlap between 3.8 s and 4 s. In every other case, any running bounce is cleared.
     */
    private void startDashboardAnimation(View dashboardFlagWrapper, View dashboardLockWrapper, View securedInfoMessage, View ipChangeLocationWrapper) {
        MessageBus.subscribe(MessageBusChannel.START_DASHBOARD_ANIMATION, this.getViewLifecycleOwner(),
                SingleEventObserver.getInstance((message, observer) -> {
                    if (message != null && connectionBucket.isVpnConnected()) {
                        Animation bounceAnimationFlagAndLock = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_animation_flag_and_lock);
                        dashboardFlagWrapper.startAnimation(bounceAnimationFlagAndLock);
                        dashboardLockWrapper.startAnimation(bounceAnimationFlagAndLock);
                        ipChangeLocationWrapper.setAlpha(0);
                        securedInfoMessage.setVisibility(View.VISIBLE);
                        securedInfoMessage.setAlpha(1);
                        securedInfoMessage.animate().alpha(0).setDuration(1000).setStartDelay(3000);
                        ipChangeLocationWrapper.animate().alpha(1).setDuration(1000).setStartDelay(3800);
                    } else {
                        dashboardFlagWrapper.clearAnimation();
                        dashboardLockWrapper.clearAnimation();
                    }
                }));
    }

    /**
     * On DISABLED, pending fades are cancelled and the views snap to rest: info message hidden,
     * location wrapper fully visible. A disconnect within the first 3.8 s therefore does not leave
     * the wrapper transparent.
     */
    private void stopDashboardAnimation(View dashboardFlagWrapper, View dashboardLockWrapper, View securedInfoMessage, View ipChangeLocationWrapper) {
        MessageBus.subscribe(MessageBusChannel.VPN_STATE_CHANGED, this.getViewLifecycleOwner(), message -> {
            VpnState vpnState = message.getVpnState("state");
            if (VpnState.DISABLED.equals(vpnState)) {
                securedInfoMessage.animate().cancel();
                ipChangeLocationWrapper.animate().cancel();
                securedInfoMessage.setAlpha(0);
                ipChangeLocationWrapper.setAlpha(1);
            }
        });
    }

    /**
     * Maps each speed broadcast to a TrafficStatsDto: down speed becomes rx and up speed becomes
     * tx, each 0 if its extra is missing. postValue hands the value to the main thread for the
     * observer.
     */
    private final BroadcastReceiver trafficStatsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                long downSpeed = intent.getLongExtra(NetworkSpeedService.DOWN_SPEED, 0);
                long upSpeed = intent.getLongExtra(NetworkSpeedService.UP_SPEED, 0);
                TrafficStatsDto trafficStatsDto = new TrafficStatsDto();
                trafficStatsDto.setRx(downSpeed);
                trafficStatsDto.setTx(upSpeed);
                trafficStatsService.getTotalRxTxLiveData().postValue(trafficStatsDto);
            }
        }
    };

    /**
     * The receiver is registered only between onStart and onStop, matched by the unregister there.
     * The overload with an export flag exists only from API 33 (TIRAMISU), so older releases use
     * the two-argument form.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getContext() != null) {
            trafficStatsService.startMonitoring();
            IntentFilter filter = new IntentFilter(NetworkSpeedService.ACTION_SEND_SPEED);
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                getContext().registerReceiver(trafficStatsReceiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                getContext().registerReceiver(trafficStatsReceiver, filter);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops monitoring and removes the receiver registered in onStart.
        if (getContext() != null) {
            trafficStatsService.stopMonitoring();
            getContext().unregisterReceiver(trafficStatsReceiver);
        }
    }

    /**
     * Writes the selected server and its connected flag, and starts or stops speed monitoring to
     * match, so speeds are tracked only while the shown server is connected. invalidateAll makes
     * every binding expression re-evaluate, not only the ones whose setters were just called.
     */
    @Override
    protected void setDashboardServer() {
        fragmentDashboardBinding.setServer(server);
        fragmentDashboardBinding.setIsConnected(isServerConnected());
        if (isServerConnected()) {
            trafficStatsService.startMonitoring();
        } else {
            trafficStatsService.stopMonitoring();
        }
        fragmentDashboardBinding.invalidateAll();
        fragmentDashboardBinding.executePendingBindings();
    }

    @Override
    protected void setUserStatus(User user) {
        fragmentDashboardBinding.setIsStatusExpired(UserUtils.isStatusExpired(user));
        fragmentDashboardBinding.executePendingBindings();
    }

    @Override
    protected void setInternetConnectionStatus(Boolean isNetworkConnected) {
        fragmentDashboardBinding.setIsInternetConnected(isNetworkConnected);
        fragmentDashboardBinding.executePendingBindings();
    }

    @Override
    protected Dialog makeVpnSecurityValidationDialogInstance() {
        return VpnSecurityValidationDialog.getInstance(getContext());
    }

    @Override
    protected Dialog makeErrorDialogInstance() {
        return ErrorDialog.getInstanceForAppClosing(getActivity());
    }

    /**
     * Shows the activity's loading overlay by publishing isVisible=true;
     * removeDashboardSecurityScreen publishes false on the same channel.
     */
    @Override
    protected void setDashboardSecurityScreen() {
        MessageBus.publish(MessageBusChannel.MAIN_ACTIVITY_LOADING_OVERLAY, Message.getInstance().set("isVisible", true));
    }

    @Override
    protected void removeDashboardSecurityScreen() {
        MessageBus.publish(MessageBusChannel.MAIN_ACTIVITY_LOADING_OVERLAY, Message.getInstance().set("isVisible", false));
    }
}
