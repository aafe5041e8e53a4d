/*
 * Decides which VPN server the dashboard preselects, or whether to show a security screen instead,
 * from several live sources. onViewCreated reads the start-behaviour preference, then observes the
 * recommended server, the recently connected list and the connected server. Each observer writes
 * its own field and calls determineServer, which combines them into server and calls the
 * presentation hooks. The fragment also shows or hides a VPN validation dialog on bus messages and
 * retries the server-list sync with growing delays until a list arrives.
 */
package com.brimerex.android.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.GracefulExitMessage;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.messaging.message.SyncServerListMessage;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.common.type.OnAppStartBehaviourType;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.Server;
import com.brimerex.android.model.User;
import com.brimerex.android.ui.service.NetworkConnectionService;
import com.brimerex.android.ui.service.TrafficStatsService;
import com.brimerex.android.ui.util.DialogUtils;
import com.brimerex.android.ui.viewmodel.AllServersViewModel;
import com.brimerex.android.ui.viewmodel.RecommendedServerViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

public class BaseDashboardFragment extends BaseFragment {

    private static final String TAG = "BaseDashboardFragment";

    @Inject
    protected UserData userData;

    @Inject
    protected NetworkConnectionService networkConnectionService;

    @Inject
    protected TrafficStatsService trafficStatsService;

    @Inject
    protected ConnectionBucket connectionBucket;

    @Inject
    protected SharedPreferencesRepository sharedPreferencesRepository;

    /**
     * Inputs to determineServer, each written by its own observer; the connected-server observer
     * may also copy the previous connected server into recommendedServer.
     */
    protected Server recommendedServer;
    protected Server lastUsedServer;
    protected Server connectedServer;
    /**
     * Output of determineServer: the server to preselect, or null when none is known.
     */
    protected Server server;

    /**
     * Created on a show message; dismissed on a hide message or in onDestroy.
     */
    protected Dialog vpnSecurityValidationDialog;

    protected OnAppStartBehaviourType behaviourType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read before any observer is registered, because determineServer consults it.
        behaviourType = OnAppStartBehaviourType.byValue(
                sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_APP_BEHAVIOUR_ON_START)
        );

        final RecommendedServerViewModel serverViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())
                .create(RecommendedServerViewModel.class);
        // With no recommended server yet, the security screen stays until an observer supplies a
        // server.
        if (serverViewModel.getServer().getValue() == null) {
            setDashboardSecurityScreen();
        }

        userData.getLiveData().observe(getViewLifecycleOwner(), this::setUserStatus);
        networkConnectionService.getIsNetworkConnectedLiveData().observe(getViewLifecycleOwner(), this::setInternetConnectionStatus);

        serverViewModel.getServer().observe(getViewLifecycleOwner(), recommendedServer -> {
            Logger.d(TAG,"Recommended server updated.");
            this.recommendedServer = recommendedServer;
            determineServer();
        });

        serverViewModel.getRecentlyConnectedServers().observe(getViewLifecycleOwner(), recentlyConnectedServers -> {
            Logger.d(TAG,"Recently connected servers updated.");
            // The first entry counts as the last used server; a null or empty list clears it, and
            // determineServer then falls back to the recommended one.
            lastUsedServer = recentlyConnectedServers == null || recentlyConnectedServers.isEmpty() ? null : recentlyConnectedServers.get(0);
            determineServer();
        });

        connectionBucket.getConnectedServer().observe(getViewLifecycleOwner(), server -> {
            Server oldServer = connectedServer;
            connectedServer = server;

            // After a disconnect with no recommendation, the server just left becomes the
            // recommendation: connected A followed by null leaves recommendedServer as A.
            if (connectedServer == null && recommendedServer == null) {
                recommendedServer = oldServer;
            }

            // When both are still null nothing is recomputed and the current screen stays, even if
            // a last used server is known.
            if (connectedServer != null || recommendedServer != null) {
                determineServer();
            }
        });

        MessageBus.subscribe(MessageBusChannel.VPN_SECURITY_VALIDATION_DIALOG, getViewLifecycleOwner(), message -> {
            // A message without the showDialog key counts as a request to show.
            final Boolean showDialog = message.getBoolean("showDialog");
            if (showDialog == null || showDialog) {
                vpnSecurityValidationDialog = makeVpnSecurityValidationDialogInstance();
            } else {
                DialogUtils.dismissDialog(vpnSecurityValidationDialog);
            }
        });

        // Re-check servers list with growing delays - stop repeating once some servers are found
        fallbackMechanism();
        setGoToDashboardObserver();
    }

    /**
     * The first empty list only sets the counter to 1. The next three empty lists each schedule a
     * forced sync after 1, 2 and 3 seconds, cancelling the one pending. A fifth empty list resets
     * the counter and publishes a graceful exit. Any non-empty list stops the retries and detaches
     * the observer.
     */
    private void fallbackMechanism() {
        final AllServersViewModel allServersViewModel = ViewModelProvider
                .AndroidViewModelFactory.getInstance(getActivity()
                .getApplication())
                .create(AllServersViewModel.class);
        // AtomicLong acts as a mutable counter that the anonymous observer and the runnables can
        // capture, since captured locals must be effectively final.
        AtomicLong tryCounter = new AtomicLong(0);
        // The no-argument Handler posts to the looper of the thread running onViewCreated.
        Handler checkHandler = new Handler();

        Observer<Map<Country, List<Server>>> observer = new Observer<Map<Country, List<Server>>>() {
            @Override
            public void onChanged(Map<Country, List<Server>> result) {
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss:SSS");

                if (result.isEmpty()) {
                    // After the exit message the counter is 0 again, so a later empty list starts
                    // the cycle over.
                    if (tryCounter.get() != 0) {
                        if (tryCounter.get() % 4 == 0) {
                            tryCounter.set(0);

                            // notify host activity that we need to fail
                            MessageBus.publish(MessageBusChannel.GRACEFUL_EXIT_CHANNEL, GracefulExitMessage.getInstance("Failed to get valid server list for first initialisation."));
                        } else {
                            Logger.i(TAG, "PUT time: "+formatter.format(new Date())+" cycle: "+tryCounter.get());

                            // Keeps at most one sync pending at a time.
                            checkHandler.removeCallbacksAndMessages(null); // removes all scheduled items
                            // Copied before the increment so the log shows the cycle this runnable
                            // was scheduled for.
                            final long cycle = tryCounter.get();
                            final Runnable r = () -> {
                                Logger.i(TAG, "EXE time: "+formatter.format(new Date())+" cycle: "+cycle);
                                MessageBus.publish(MessageBusChannel.SYNC_SERVER_LIST, SyncServerListMessage.syncLongServerList(true)); // pull newest server list
                            };
                            // getAndIncrement returns the value before the increment, so cycle 1
                            // waits 1000 ms and leaves the counter at 2.
                            checkHandler.postDelayed(r, 1000*tryCounter.getAndIncrement()); // tryCounter++ will postpone for 1,2,3 seconds
                        }
                    } else {
                        tryCounter.incrementAndGet(); // first condition!
                    }
                } else {
                    // if server list got - clear try-counter & clear handler, remove this observer
                    tryCounter.set(0);
                    checkHandler.removeCallbacksAndMessages(null); // removes all scheduled items
                    // An anonymous class is used instead of a lambda so that this refers to the
                    // observer being removed.
                    allServersViewModel.getServers().removeObserver(this);
                }
            }
        };

        allServersViewModel.getServers().observe(getViewLifecycleOwner(), observer);
    }

    private void setGoToDashboardObserver() {
        final Observer<Message> observer = new Observer<Message>() {
            @Override
            public void onChanged(final Message message) {
                // Once message is handled, reset its state to false
                message.set("goToDashboard", false);
            }
        };
        MessageBus.subscribe(MessageBusChannel.GO_TO_DASHBOARD, getViewLifecycleOwner(), observer);
    }

    /**
     * A connected server always wins. Otherwise best-server mode, or a missing last used server,
     * picks the recommended server, and the last used one is picked in every other case. For
     * example, outside best-server mode, with last used B, recommended C and nothing connected,
     * the result is B.
     */
    private void determineServer() {
        final Server toBeConnectedToServer;
        if (OnAppStartBehaviourType.isBestServerUsage(behaviourType) || lastUsedServer == null) {
            toBeConnectedToServer = recommendedServer;
        } else {
            toBeConnectedToServer = lastUsedServer;
        }

        // the one that will be pre-selected
        server = connectedServer != null
                 ? connectedServer
                 : toBeConnectedToServer;

        // Null when nothing is connected and the chosen candidate is null, for example in
        // best-server mode with no recommendation even though a last used server exists.
        if (server == null) {
            setDashboardSecurityScreen();
        } else {
            removeDashboardSecurityScreen();
            setDashboardServer();
        }
    }

    /**
     * Empty hooks for subclasses, called by determineServer and by the user and network observers.
     */
    protected void setDashboardServer() {}

    protected void setDashboardSecurityScreen() {}

    protected void removeDashboardSecurityScreen() {}

    protected void setInternetConnectionStatus(final Boolean networkStatus) {}

    protected void setUserStatus(final User user) {}

    protected boolean isServerConnected() {
        return server != null && server.equals(connectedServer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUtils.dismissDialog(vpnSecurityValidationDialog);
    }

    /**
     * Throws unless overridden; the validation-dialog subscriber calls it for every show message.
     */
    protected Dialog makeVpnSecurityValidationDialogInstance() {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected Dialog makeErrorDialogInstance() {
        throw new UnsupportedOperationException("Method not implemented!");
    }
}
