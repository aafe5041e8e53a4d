/*
 * Runs a foreground Android service that owns the VPN connection lifecycle. It keeps one status
 * notification current, reacts to platform broadcasts, and listens on MessageBus channels and
 * LiveData to connect, disconnect, validate and auto-connect. onCreate must run first: it injects
 * dependencies, registers receivers, starts one background HandlerThread shared by two Handlers,
 * and installs the observers; onDestroy and turnOffApplication tear those same pieces down.
 * Requests flow through connectionBucket and ConnectionManager into the bridge's connect, and the
 * VPN_STATE_CHANGED observer then drives notification text, connected-time analytics, the idle
 * timer, the kill switch and the security check. quickConnectServer is shared state written by the
 * server and preference observers and read by the notification and the quick-connect receiver.
 */
package com.brimerex.android.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brimerex.android.bridge.BridgeManagerResolver;
import com.brimerex.android.bridge.VpnServiceManagerBridge;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.action.Actions;
import com.brimerex.android.common.analytics.Analytics;
import com.brimerex.android.common.analytics.AnalyticsDto;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.crashlytics.Crashlytics;
import com.brimerex.android.common.exception.CrashlyticsNonFatalException;
import com.brimerex.android.common.exception.VpnServiceException;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.manager.PropertyKey;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.MessageBusUtils;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.messaging.message.SyncServerListMessage;
import com.brimerex.android.common.notification.impl.ConnectionServiceNotification;
import com.brimerex.android.common.notification.util.NotificationUtil;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.common.state.VpnErrorState;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.common.type.OnAppStartBehaviourType;
import com.brimerex.android.controller.ConnectionManager;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.Server;
import com.brimerex.android.model.User;
import com.brimerex.android.repository.ServerApiRepository;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.stopwatch.ConnectionStopwatch;
import com.brimerex.android.timer.IdleTimer;
import com.brimerex.android.ui.service.NetworkConnectionService;
import com.brimerex.android.ui.task.ConnectionServiceCheckTask;
import com.brimerex.android.ui.task.UpdateUserInfoTask;
import com.brimerex.android.util.UserUtils;
import com.brimerex.android.validator.VpnSecurityValidator;
import com.brimerex.android.validator.VpnSecurityValidatorStatus;
import com.brimerex.android.worker.ServerLongListWorker;
import com.brimerex.android.worker.ServerShortListWorker;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.apache.commons.lang3.time.DateUtils;

import toothpick.Scope;
import toothpick.Toothpick;

import static com.brimerex.android.common.preferences.repository.SharedPreferencesKey.CHRONOMETER_START_TIME;
import static com.brimerex.android.common.preferences.repository.SharedPreferencesKey.SETTINGS_APP_BEHAVIOUR_ON_START;
import static com.brimerex.android.common.preferences.repository.SharedPreferencesKey.SETTINGS_KILL_SWITCH;
import static com.brimerex.android.common.preferences.repository.SharedPreferencesKey.SETTINGS_PROTOCOL;

public abstract class AbstractConnectionService extends LifecycleService {
    private static final String TAG = AbstractConnectionService.class.getSimpleName();

    /**
     * Set from MANDATORY_UPDATE_AVAILABLE messages; while true, showQuickConnect returns false, so
     * the notification offers no quick-connect action.
     */
    private boolean isMandatoryUpdateAvailable = false;
    /**
     * Connectivity broadcasts are ignored until this moment passes. It starts 30 seconds after
     * construction and is reset to 30 seconds from now on onCreate, CONNECTING and DISCONNECTING.
     * Example: a CONNECTING state at second 100 makes broadcasts before second 130 skip
     * checkNetworkState.
     */
    private Date networkChangeCheckThresholdDate = DateUtils.addSeconds(new Date(), 30);
    /**
     * Created in onCreate; both handlers below post to its looper, so the server-list check task
     * and the user-info task run one at a time on this thread and off the main thread.
     */
    private HandlerThread handlerThread;
    /**
     * Server behind the notification's quick-connect action and quickConnectReceiver. It is
     * written by the recommended-server, recently-connected and preference observers, and stays
     * null until one of them assigns it.
     */
    private Server quickConnectServer;
    private Handler refreshServerListHandler;
    private Handler userInfoHandler;
    /**
     * Tracks the current connection's server and timing; it is fed on CONNECTED and DISCONNECTING
     * and read by recordTimeConnected and the DISABLED branch.
     */
    private final ConnectionStopwatch connectionStopwatch = new ConnectionStopwatch();
    /**
     * Set true at the start of turnOffApplication so later notification updates are dropped and
     * logged as non-fatal; reset to false in onCreate.
     */
    private final AtomicBoolean isShuttingDown = new AtomicBoolean(false);
    /**
     * Created on the first addVpnStateChangeObserver call from the on-start preference. The
     * auto-connect callbacks set it false, and connectionOnStartup does nothing once it is false.
     */
    private AtomicBoolean startConnectionOnStartup;
    /**
     * Maps each registered receiver to whether it went through LocalBroadcastManager, so
     * removeBroadcastReceivers can call the matching unregister. Insertion order is kept.
     */
    private final Map<BroadcastReceiver, Boolean> registeredReceivers = new LinkedHashMap<>();

    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;
    @Inject
    ConnectionBucket connectionBucket;
    @Inject
    UserData userData;
    @Inject
    ServerRepository serverRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    IdleTimer idleTimer;
    @Inject
    VpnSecurityValidator vpnSecurityValidator;
    @Inject
    ServerApiRepository serverApiRepository;
    @Inject
    NetworkConnectionService networkConnectionService;
    /**
     * Created in onCreate after injection. getVpnServiceManagerBridge reads it, so bridge calls
     * need onCreate to have run.
     */
    protected BridgeManagerResolver bridgeManagerResolver;

    /**
     * Handles the platform connectivity broadcast. Broadcasts inside the threshold window are
     * dropped, not deferred, so no check runs later for them.
     */
    private final BroadcastReceiver networkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Logger.d(TAG, "BroadcastReceiver: networkChangeReceiver");
            if (new Date().after(networkChangeCheckThresholdDate)) {
                networkConnectionService.checkNetworkState();
            }
        }
    };

    /**
     * Handles Actions.DISCONNECT: hides the security dialog and clears the error state. It then
     * publishes ABORT_VPN_CONNECTION without useReconnection, which the abort observer turns into
     * a disconnect with reconnect switched off.
     */
    private final BroadcastReceiver disconnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Logger.i(TAG, "BroadcastReceiver: disconnectReceiver");
            MessageBus.publish(
                MessageBusChannel.VPN_SECURITY_VALIDATION_DIALOG,
                Message.getInstance().set("showDialog", false)
            );
            MessageBus.publish(
                MessageBusChannel.VPN_ERROR_STATE_CHANGE,
                Message.getInstance().set("state", VpnErrorState.NO_ERROR)
            );
            MessageBus.publish(MessageBusChannel.ABORT_VPN_CONNECTION, Message.getInstance());
        }
    };

    /**
     * Runs on each idle-timer check. The app is turned off only when the VPN state is DISABLED and
     * the idle timer reports the app inactive. Otherwise the timer is restarted, so the check
     * repeats. A null current state counts as not DISABLED.
     */
    private final BroadcastReceiver idleTimerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (VpnState.DISABLED.equals(getCurrentVpnState()) && !idleTimer.isApplicationActive()) {
                Logger.i(TAG, "IdleTimer turning off the app");
                turnOffApplication();
            } else {
                Logger.i(TAG, "IdleTimer vpn and/or app is active");
                idleTimer.startTimer();
            }
        }
    };

    /**
     * Handles a platform TURN_OFF broadcast. turnOffApplication re-sends TURN_OFF only through
     * LocalBroadcastManager, and this receiver is not registered there, so the re-send does not
     * reach it.
     */
    private final BroadcastReceiver turnOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Logger.i(TAG, "BroadcastReceiver: turnOffReceiver");
            turnOffApplication();
        }
    };

    /**
     * Marks quickConnectServer as the explicit reconnect server before requesting the connection.
     * The disconnect observer keeps reconnect on while an explicit server is set.
     */
    private final BroadcastReceiver quickConnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Logger.i(TAG, "BroadcastReceiver: quickConnectReceiver");
            connectionBucket.setExplicitReconnectServer(quickConnectServer);
            requestVpnConnection(quickConnectServer);
        }
    };

    /**
     * Handles the choice to stay on a connection whose security check came back UNKNOWN. It hides
     * the dialog, clears the error and draws the notification as connected with no error. Calling
     * the two-argument updateNotification skips the validator gate in the no-argument form.
     */
    private final BroadcastReceiver keepConnectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Logger.i(TAG, "BroadcastReceiver: keepConnectedReceiver");
            MessageBus.publish(
                MessageBusChannel.VPN_SECURITY_VALIDATION_DIALOG,
                Message.getInstance().set("showDialog", false)
            );
            MessageBus.publish(
                MessageBusChannel.VPN_ERROR_STATE_CHANGE,
                Message.getInstance().set("state", VpnErrorState.NO_ERROR)
            );
            updateNotification(VpnState.CONNECTED, VpnErrorState.NO_ERROR);
        }
    };

    /**
     * Set true when the service is started with START_ALWAYS_ON_SERVICE and false otherwise.
     */
    private Boolean isAlwaysOnVpn = false;

    /**
     * Every call passes false, so each receiver here goes through the platform registerReceiver
     * rather than LocalBroadcastManager.
     */
    private void addBroadcastReceivers() {
        addBroadcastReceiver("android.net.conn.CONNECTIVITY_CHANGE", networkChangeReceiver, false);
        addBroadcastReceiver(Actions.DISCONNECT, disconnectReceiver, false);
        addBroadcastReceiver(Actions.IDLE_TIMER_CHECK, idleTimerReceiver, false);
        addBroadcastReceiver(Actions.TURN_OFF, turnOffReceiver, false);
        addBroadcastReceiver(Actions.QUICK_CONNECT, quickConnectReceiver, false);
        addBroadcastReceiver(Actions.KEEP_CONNECTED, keepConnectedReceiver, false);
    }

    private void addBroadcastReceiver(
        final String action,
        final BroadcastReceiver receiver,
        final boolean isLocalBroadcast
    ) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(
            ApplicationContextHolder.getContext()
        );
        final IntentFilter intentFilter = new IntentFilter(action);
        if (isLocalBroadcast) {
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        } else {
            // RECEIVER_NOT_EXPORTED stops other apps from sending to these receivers, while
            // broadcasts from the system are still delivered.
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        // Registering the same receiver twice leaves one map entry, holding the flag from the last
        // call.
        registeredReceivers.put(receiver, isLocalBroadcast);
    }

    private void removeBroadcastReceivers() {
        final LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(
            ApplicationContextHolder.getContext()
        );
        // The stored flag routes each receiver to the same manager it was registered with. The
        // platform unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        registeredReceivers.forEach((receiver, local) -> {
            if (local) {
                localBroadcastManager.unregisterReceiver(receiver);
            } else {
                unregisterReceiver(receiver);
            }
        });
        // Cleared so that a second call unregisters nothing.
        registeredReceivers.clear();
    }

    @Override
    public void onCreate() {
        Logger.i(TAG, "onCreate AbstractConnectionService");
        isShuttingDown.set(false);
        // Goes foreground before super.onCreate and before injection. This path passes
        // showQuickConnect as false, so it never reads userData, which is not yet injected here.
        startForeground();
        super.onCreate();

        // Injection must come before the Crashlytics setup, networkConnectionService and every
        // observer below, since they all use injected fields.
        final Scope appScope = Toothpick.openScope(ApplicationContextHolder.getContext());
        Toothpick.inject(this, appScope);

        Crashlytics.initInstance(sharedPreferencesRepository, this);
        setNextNetworkChangeCheckThresholdDate();
        addBroadcastReceivers();
        bridgeManagerResolver = new BridgeManagerResolver(this);

        // One thread serves both handlers; turnOffApplication and onDestroy clear both handlers
        // before quitting it.
        handlerThread = new HandlerThread("ConnectionControllerServiceHandler");
        handlerThread.start();
        refreshServerListHandler = new Handler(handlerThread.getLooper());
        userInfoHandler = new Handler(handlerThread.getLooper());

        // Runs one network check at start, ignoring the 30-second window that applies to
        // broadcasts.
        networkConnectionService.checkNetworkState();

        // addVpnStateChangeObserver creates startConnectionOnStartup, which the DISABLED handler
        // later reads through connectionOnStartup.
        addVpnStateChangeObserver();
        addVpnSecurityValidatorObserver();
        addVpnConnectionControlObservers();
        addSyncServerListObserver();
        addUserInfoObservers();
        addMandatoryUpdateAvailableObserver();
        addRecommendedServerObserver();
        addRecentlyConnectedServersObserver();
        addOnSharedPreferencesRepositoryChangeObserver();
        addOnVpnRevokeObserver();
        addValidateInternetConnectionObserver();

        Logger.i(TAG, "onCreate AbstractConnectionService finished");
    }

    /**
     * Both start actions re-post the foreground notification in its DISABLED form.
     * START_NOT_STICKY tells the system not to recreate the service after killing it. A null
     * intent or null action only logs.
     */
    @Override
    @SuppressWarnings("all")
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Logger.i(TAG, "onStartCommand, Action: " + (intent != null ? intent.getAction() : null));

        if (intent != null && intent.getAction() != null) {
            final String action = intent.getAction();

            if (intent.getAction().equals(Actions.START_CONNECTION_SERVICE)) {
                startForeground();
            } else if (action.equals(Actions.START_ALWAYS_ON_SERVICE)) {
                Logger.i(TAG, "Always-on VPN activated!");
                startForeground();
                isAlwaysOnVpn = true;
            }
        }

        return Service.START_NOT_STICKY;
    }

    /**
     * Delegates to the resolver created in onCreate. The state observer calls
     * setConnectedVpnServiceManager and removeConnectedVpnServiceManager on that same resolver.
     */
    private VpnServiceManagerBridge getVpnServiceManagerBridge() {
        return bridgeManagerResolver.getManagerBridge();
    }

    /**
     * Pushes quickConnectServer's text to the notification holder, or an empty string when no
     * server is set. Callers redraw the notification themselves afterwards.
     */
    private void updateQuickConnectNotificationInfo() {
        ConnectionServiceNotification.setQuickServerInfo(
            null == quickConnectServer ? "" : quickConnectServer.getNotificationInfo()
        );
    }

    /**
     * Posts a fresh DISABLED, error-free notification under the shared id, with quick connect
     * forced off.
     */
    private void startForeground() {
        final Notification notification = updateNotification(VpnState.DISABLED, VpnErrorState.NO_ERROR, false);
        startForeground(ConnectionServiceNotification.getNotificationId(), notification);
    }

    /**
     * Redraws from the current global state, but skips while the VPN is CONNECTED and the
     * validator status is null or CHECKING, so a connected notification waits for the security
     * check to settle. Example: CONNECTED with CHECKING leaves the notification unchanged, while
     * DISCONNECTING redraws whatever the status.
     */
    protected void updateNotification() {
        final VpnSecurityValidatorStatus value = vpnSecurityValidator.getValidationLiveData().getValue();
        if (
            (null != value && !VpnSecurityValidatorStatus.State.CHECKING.equals(value.getState())) ||
            !VpnState.CONNECTED.equals(getCurrentVpnState())
        ) {
            updateNotification(getCurrentVpnState(), getCurrentVpnErrorState());
        }
    }

    /**
     * Computes quick-connect visibility from the current user and server data before building.
     */
    private Notification updateNotification(
        final VpnState vpnState,
        final VpnErrorState vpnErrorState
    ) {
        return updateNotification(vpnState, vpnErrorState, showQuickConnect());
    }

    /**
     * Builds the notification and posts it unless the service is shutting down or no
     * NotificationManager is available. The built notification is returned either way, so
     * startForeground can still use it.
     */
    private Notification updateNotification(
        final VpnState vpnState,
        final VpnErrorState vpnErrorState,
        final Boolean showQuickConnect
    ) {
        final Notification notification = ConnectionServiceNotification.getNotification(
            false,
            this,
            vpnState,
            vpnErrorState,
            showQuickConnect
        );

        final NotificationManager notificationManager = (NotificationManager) getSystemService(
            Context.NOTIFICATION_SERVICE
        );
        if (null != notificationManager && !isShuttingDown.get()) {
            notificationManager.notify(ConnectionServiceNotification.getNotificationId(), notification);
        } else {
            Logger.recordToCrashlytics(
                new CrashlyticsNonFatalException("Trying to update notification after app shut down!")
            );
        }

        return notification;
    }

    /**
     * Called with the user's extend URL when the user observer sees an expired status.
     */
    protected abstract void showSubscriptionExpiredNotification(final Context context, String extendUrl);

    /**
     * Called when the user observer sees a non-expired status.
     */
    protected abstract void clearSubscriptionExpiredNotification();

    /**
     * Order matters here. isShuttingDown goes true first, so notification updates from any later
     * callback are dropped. Pending handler work is removed before the thread quits. The service
     * then leaves the foreground, stops through ConnectionManager and announces TURN_OFF to in-app
     * local receivers.
     */
    private void turnOffApplication() {
        Logger.i(TAG, "Turning off application");

        isShuttingDown.set(true);
        refreshServerListHandler.removeCallbacksAndMessages(null);
        userInfoHandler.removeCallbacksAndMessages(null);
        handlerThread.quitSafely();
        networkConnectionService.stopChecking();

        stopForeground(true);
        ConnectionManager.stopConnectionService(this);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent().setAction(Actions.TURN_OFF));
    }

    /**
     * Reads the preference on every call, so callers see the current setting rather than the value
     * captured in addVpnStateChangeObserver.
     */
    private OnAppStartBehaviourType getOnAppStartBehaviour() {
        final String value = sharedPreferencesRepository.getString(
            SETTINGS_APP_BEHAVIOUR_ON_START
        );
        return OnAppStartBehaviourType.byValue(value);
    }

    /**
     * Quick connect needs all of the following: a server with a non-empty hostname, a loaded user
     * who is not expired and has a verified email, and no pending mandatory update.
     */
    private boolean showQuickConnect() {
        final User user = userData.getValue();
        return (
            null != quickConnectServer &&
            !quickConnectServer.getHostname().isEmpty() &&
            null != user &&
            !UserUtils.isStatusExpired(user) &&
            user.isEmailVerified() &&
            !isMandatoryUpdateAvailable
        );
    }

    /**
     * Entry point for quick connect and auto-connect. An expired user never connects: an abort is
     * published and the connected state is resent, and the expired dialog is shown only during a
     * reconnect. A null user counts as not expired.
     */
    public void requestVpnConnection(final Server server) {
        final User user = userData.getValue();
        final boolean isUserExpired = null != user && UserUtils.isStatusExpired(user);
        if (isUserExpired) {
            Logger.i(TAG, "User Expired!");
            if (ConnectionManager.isReconnecting()) {
                MessageBus.publish(
                    MessageBusChannel.SHOW_EXPIRED_USER_DIALOG,
                    Message.getInstance().set("url", user.getExtendUrl())
                );
            }

            MessageBus.publish(MessageBusChannel.ABORT_VPN_CONNECTION, Message.getInstance());
            connectionBucket.resendConnected(true);
        } else {
            try {
                // A non-null intent means the VPN must be prepared through the UI first. It is
                // published with the server on PREPARE_VPN_SERVICE and the main activity is
                // opened; a null intent connects at once.
                final Intent intent = ConnectionManager.prepareVpnService();
                if (intent != null) {
                    MessageBus.publish(
                        MessageBusChannel.PREPARE_VPN_SERVICE,
                        Message.getInstance().set("intent", intent).set("server", server)
                    );

                    final Intent routerIntent = new Intent(this, getMainActivityClass());
                    // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
                    routerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(routerIntent);
                } else {
                    // The candidate is stored and reconnect enabled before connect, so the
                    // CONNECTED handler can promote this server.
                    connectionBucket.setCandidateServer(server);
                    ConnectionManager.setShouldReconnect(true);
                    connect(server.getHostname());
                }
            } catch (VpnServiceException ex) {
                // VPN preparation failure is ignored here
            }
        }
    }

    /**
     * Activity opened when VPN preparation needs the user.
     */
    protected abstract Class<?> getMainActivityClass();

    /**
     * Hands only the hostname to the bridge, as the GATEWAY property.
     */
    private void connect(final String gateway) {
        final Properties properties = new Properties();
        properties.setProperty(PropertyKey.GATEWAY.value(), gateway);
        getVpnServiceManagerBridge().connect(properties);
    }

    /**
     * On USER_INFO_RETRIEVING_FAILURE, the fetch is retried only when the message carries an
     * auth_code.
     */
    private void addUserInfoObservers() {
        MessageBus.subscribe(
            MessageBusChannel.USER_INFO_RETRIEVING_FAILURE,
            this,
            message -> {
                Logger.e(TAG, "User info retrieving failure!");

                final String authCode = message.getString("auth_code");
                if (null != authCode) {
                    userRepository.getUserInfo(authCode);
                }
            }
        );

        // Toggles the expired-subscription notification with the user's status. It redraws the
        // connection notification only once some VPN state has been published; null users are
        // ignored.
        userData
            .getLiveData()
            .observe(
                this,
                user -> {
                    if (null != user) {
                        if (!UserUtils.isStatusExpired(user)) {
                            clearSubscriptionExpiredNotification();
                        } else {
                            showSubscriptionExpiredNotification(this, user.getExtendUrl());
                        }

                        if (null != getCurrentVpnState()) {
                            updateNotification();
                        }
                    }
                }
            );
    }

    /**
     * Reacts to each security-check result for the connected server and reports every result
     * except CANCELED to the bridge's postConnection.
     */
    private void addVpnSecurityValidatorObserver() {
        vpnSecurityValidator
            .getValidationLiveData()
            .observe(
                this,
                status -> {
                    final VpnSecurityValidatorStatus.State state = status.getState();
                    final String hostname = status.getHostname();

                    switch (state) {
                        // Connection verified. The handler redraws, schedules the connection check
                        // on the background thread, schedules a user-info refresh for free
                        // accounts, lifts the kill switch and reports to the bridge. In this class
                        // the kill switch is stopped only here.
                        case PROTECTED:
                            updateNotification();

                            Logger.d(TAG, "Validation protected!");
                            refreshServerListHandler.post(
                                ConnectionServiceCheckTask.getInstance(
                                    refreshServerListHandler,
                                    networkConnectionService
                                )
                            );

                            if (
                                null != userData.getValue() &&
                                userData.getValue().getTrafficUsage().getIsFreeAccount()
                            ) {
                                userInfoHandler.post(UpdateUserInfoTask.getInstance(userInfoHandler));
                            }
                            ConnectionManager.stopKillSwitch(this);
                            getVpnServiceManagerBridge().postConnection(hostname, state);
                            break;
                        // Stays connected but flags CONNECTION_SECURITY_UNKNOWN. It redraws
                        // without quick connect and opens the dialog whose keep-connected and
                        // disconnect choices the two receivers above handle.
                        case UNKNOWN:
                            Logger.d(TAG, "Validation unknown!");
                            MessageBus.publish(
                                MessageBusChannel.VPN_ERROR_STATE_CHANGE,
                                Message
                                    .getInstance()
                                    .set("state", VpnErrorState.CONNECTION_SECURITY_UNKNOWN)
                            );

                            updateNotification(
                                VpnState.CONNECTED,
                                VpnErrorState.CONNECTION_SECURITY_UNKNOWN,
                                false
                            );
                            MessageBus.publish(
                                MessageBusChannel.VPN_SECURITY_VALIDATION_DIALOG,
                                Message.getInstance().set("showDialog", true)
                            );
                            getVpnServiceManagerBridge().postConnection(hostname, state);
                            Logger.recordToCrashlytics(new CrashlyticsNonFatalException("Unknown state!"));
                            break;
                        // Aborts with useReconnection true, so the abort observer leaves reconnect
                        // switched on.
                        case UNPROTECTED:
                            Logger.d(TAG, "Validation unprotected!");
                            MessageBus.publish(
                                MessageBusChannel.ABORT_VPN_CONNECTION,
                                Message.getInstance().set("useReconnection", true)
                            );
                            getVpnServiceManagerBridge().postConnection(hostname, state);
                            break;
                        // No action beyond logging.
                        case CANCELED:
                            Logger.d(TAG, "Validation canceled!");
                            break;
                    }
                }
            );
    }

    /**
     * Error-state messages are only logged here.
     */
    private void addVpnStateChangeObserver() {
        MessageBus.subscribe(
            MessageBusChannel.ERROR_MESSAGE_CHANNEL,
            this,
            message -> {
                final VpnErrorState vpnErrorState = message.getVpnErrorState("state");
                Logger.i(TAG, "New state error set: " + vpnErrorState);
            }
        );

        // The on-start behaviour is read once and captured by the handler below, so later changes
        // to that preference do not change which auto-connect path connectionOnStartup takes.
        final String value = sharedPreferencesRepository.getString(
            SETTINGS_APP_BEHAVIOUR_ON_START);
        final OnAppStartBehaviourType onAppStartBehaviourType = OnAppStartBehaviourType.byValue(
            value
        );

        if (null == startConnectionOnStartup) {
            startConnectionOnStartup = new AtomicBoolean(onAppStartBehaviourType.autoConnect());
        }

        MessageBus.subscribe(
            MessageBusChannel.VPN_STATE_CHANGED,
            this,
            message -> {
                final VpnState vpnState = message.getVpnState("state");
                Logger.i(TAG, "New state set: " + vpnState);

                switch (vpnState) {
                    // Stamps the chronometer, marks the connected bridge and promotes the
                    // candidate to the connected server. It then starts the security check, whose
                    // result drives the validator observer.
                    case CONNECTED:
                        setTimeConnected();
                        bridgeManagerResolver.setConnectedVpnServiceManager();
                        serverApiRepository.disposeClient();

                        final Server candidateServer = connectionBucket.getCandidateServer();
                        if (null != candidateServer) {
                            ConnectionServiceNotification.setServerInfo(
                                candidateServer.getNotificationInfo()
                            );

                            serverRepository.updateDateConnected(candidateServer);
                            connectionBucket.setConnectedServer();
                            connectionStopwatch.connected(candidateServer);
                        } else {
                            Logger.e(TAG, "Candidate server is empty!");
                            Logger.recordToCrashlytics(
                                new CrashlyticsNonFatalException("Candidate server is empty!")
                            );
                        }

                        vpnSecurityValidator.startVpnSecurityCheck(connectionBucket.getConnectedServer().getValue());
                        break;
                    // Drops the connected bridge and any pending background tasks, records
                    // connected time if needed and clears the connected server.
                    case DISABLED:
                        bridgeManagerResolver.removeConnectedVpnServiceManager();
                        refreshServerListHandler.removeCallbacksAndMessages(null);
                        userInfoHandler.removeCallbacksAndMessages(null);

                        final Server cServer = connectionBucket.getCandidateServer();
                        final Server reconnectServer = connectionBucket.getExplicitReconnectServer();

                        // With reconnect off, time is always recorded. With reconnect on, time is
                        // recorded only when the candidate or the explicit reconnect server has a
                        // hostname other than the stopwatch's. Example: stopwatch a and candidate
                        // b records; candidate a with explicit c records; candidate a alone
                        // records nothing.
                        if (!ConnectionManager.shouldReconnect()) {
                            recordTimeConnected();
                        } else if (
                            null != cServer &&
                            !cServer.getHostname().equals(connectionStopwatch.getConnectedServerHostname())
                        ) {
                            recordTimeConnected();
                        } else if (
                            null != reconnectServer &&
                            !reconnectServer.getHostname().equals(connectionStopwatch.getConnectedServerHostname())
                        ) {
                            recordTimeConnected();
                        }

                        connectionBucket.removeConnectedServer();
                        serverApiRepository.disposeClient();

                        // The start time is removed when no reconnect follows, so setTimeConnected
                        // starts a fresh count. During a reconnect it is kept for reuse.
                        if (!ConnectionManager.shouldReconnect()) {
                            sharedPreferencesRepository.remove(CHRONOMETER_START_TIME);
                        }

                        // Every DISABLED state gives auto-connect a chance, but
                        // connectionOnStartup returns at once after the flag is cleared.
                        connectionOnStartup(onAppStartBehaviourType);
                        break;
                    // Restarts the 30-second window, shows the candidate's text or an empty
                    // string, and raises the kill switch when the setting is on.
                    case CONNECTING:
                        setNextNetworkChangeCheckThresholdDate();
                        final Server candServer = connectionBucket.getCandidateServer();
                        ConnectionServiceNotification.setServerInfo(
                            null != candServer ? candServer.getNotificationInfo() : ""
                        );

                        if (sharedPreferencesRepository.getBoolean(SETTINGS_KILL_SWITCH)) {
                            ConnectionManager.startKillSwitch(this);
                        }
                        break;
                    // Restarts the window, drops the connected bridge, cancels the security check
                    // and tells the stopwatch the session is ending.
                    case DISCONNECTING:
                        setNextNetworkChangeCheckThresholdDate();
                        bridgeManagerResolver.removeConnectedVpnServiceManager();
                        vpnSecurityValidator.cancelVpnSecurityCheck();
                        connectionStopwatch.disconnecting();
                        break;
                }

                // Idle shutdown is armed only while disabled and stopped once a connection starts;
                // other states leave the timer as it is.
                if (VpnState.DISABLED.equals(vpnState)) {
                    idleTimer.startTimer();
                } else if (VpnState.CONNECTING.equals(vpnState)) {
                    idleTimer.stopTimer();
                }

                // While a reconnect is pending, only CONNECTING redraws, so intermediate states
                // leave the notification as it was. Otherwise every state redraws, subject to the
                // validator gate in updateNotification().
                if (ConnectionManager.shouldReconnect()) {
                    if (VpnState.CONNECTING.equals(vpnState)) {
                        updateNotification();
                    }
                } else {
                    updateNotification();
                }
            }
        );
    }

    /**
     * Auto-connects after startup while startConnectionOnStartup is true. In best-server mode it
     * waits for BEST_LOCATION_WITH_AUTO_CONNECT; otherwise it uses the first recently connected
     * server.
     */
    @SuppressWarnings("all")
    private void connectionOnStartup(final OnAppStartBehaviourType onAppStartBehaviourType) {
        if (startConnectionOnStartup.get()) {
            final MutableLiveData recentlyConnectedServers = serverRepository.getRecentlyConnectedServers();

            if (OnAppStartBehaviourType.isBestServerUsage(onAppStartBehaviourType)) {
                // Shared between the two observers below; an abort that arrives before the best
                // location suppresses the connection.
                final AtomicBoolean isRecommendedServerCalculationAborted = new AtomicBoolean(false);
                // A message already flagged messageProcessed is ignored. Otherwise the observer
                // flags it, so a repeat delivery of the same message is skipped, records the abort
                // and unsubscribes itself.
                final Observer<Message> abortRecommendedServerCalculationObserver = new Observer<Message>() {
                    @Override
                    public void onChanged(final Message message) {
                        final Boolean messageProcessed = message.getBoolean("messageProcessed");
                        if (null == messageProcessed || !messageProcessed) {
                            message.set("messageProcessed", true);
                            isRecommendedServerCalculationAborted.set(true);
                            MessageBus.unsubscribe(MessageBusChannel.ABORT_RECOMMENDED_SERVER_CALCULATION, this);
                        }
                    }
                };

                // Clears the startup flag on the first result. It connects only if a server
                // arrived, no VPN is up and no abort was seen, then removes both observers.
                MessageBus.subscribe(
                    MessageBusChannel.BEST_LOCATION_WITH_AUTO_CONNECT,
                    this,
                    SingleEventObserver.getInstance((message, messageObserver) -> {
                        final Server candidateServer = (Server) message.get("server");
                        startConnectionOnStartup.set(false);

                        if (
                            null !=
                            candidateServer &&
                            !connectionBucket.isVpnConnected() &&
                            !isRecommendedServerCalculationAborted.get()
                        ) {
                            connectionBucket.setExplicitReconnectServer(candidateServer);
                            requestVpnConnection(candidateServer);
                        }

                        MessageBus.unsubscribe(
                            MessageBusChannel.BEST_LOCATION_WITH_AUTO_CONNECT,
                            messageObserver
                        );
                        MessageBus.unsubscribe(
                            MessageBusChannel.ABORT_RECOMMENDED_SERVER_CALCULATION,
                            abortRecommendedServerCalculationObserver
                        );
                    })
                );

                MessageBus.subscribe(
                    MessageBusChannel.ABORT_RECOMMENDED_SERVER_CALCULATION,
                    this,
                    abortRecommendedServerCalculationObserver
                );
            } else {
                // LiveData delivers its current value to a new observer at once if one is set. The
                // observer clears the flag, connects to the first server when the list is
                // non-empty and no VPN is up, then removes itself.
                recentlyConnectedServers.observe(
                    this,
                    new Observer<List>() {
                        @Override
                        public void onChanged(final List servers) {
                            startConnectionOnStartup.set(false);

                            if (null != servers && !servers.isEmpty() && !connectionBucket.isVpnConnected()) {
                                final Server lastConnectedServer = (Server) servers.get(0);
                                connectionBucket.setExplicitReconnectServer(lastConnectedServer);

                                requestVpnConnection(lastConnectedServer);
                            }

                            recentlyConnectedServers.removeObserver(this);
                        }
                    }
                );
            }
        }
    }

    /**
     * Totals of zero or less are not logged.
     */
    private void recordTimeConnected() {
        final long totalTimeConnected = connectionStopwatch.getTotalTimeConnected();
        if (totalTimeConnected > 0) {
            Logger.d(TAG, "Recording time connected: " + totalTimeConnected);
            Analytics.logLongEvent(
                Analytics.Event.TIME_CONNECTED,
                new AnalyticsDto<>("time_connected", totalTimeConnected)
            );
        }
    }

    private void addVpnConnectionControlObservers() {
        // Ignored when a VPN is already connected or the message has no server; otherwise it
        // follows the same candidate, reconnect and connect order as requestVpnConnection.
        MessageBus.subscribe(
            MessageBusChannel.ESTABLISH_VPN_CONNECTION,
            this,
            SingleEventObserver.getInstance((message, messageObserver) -> {
                    Logger.i(TAG, "Establishing VPN connection");
                    final Server server = (Server) message.get("server");
                    if (!connectionBucket.isVpnConnected() && null != server) {
                        connectionBucket.setCandidateServer(server);
                        ConnectionManager.setShouldReconnect(true);
                        connect(server.getHostname());
                    }
                }
            )
        );

        // Acts only when connected. Reconnect is switched off unless an explicit reconnect server
        // is set, so a server switch keeps reconnecting.
        MessageBus.subscribe(
            MessageBusChannel.DISCONNECT_VPN_CONNECTION,
            this,
            SingleEventObserver.getInstance((message, messageObserver) -> {
                if (connectionBucket.isVpnConnected()) {
                    Logger.i(TAG, "Disconnect vpn connection received.");

                    if (!connectionBucket.hasExplicitReconnectServer()) {
                        ConnectionManager.setShouldReconnect(false);
                    }

                    getVpnServiceManagerBridge().disconnect();
                }
            })
        );

        // Clears both candidate and explicit servers. Reconnect stays on only if useReconnection
        // is true, so null or false both disable it. Connected state is resent when a VPN was up,
        // and disconnect is always called.
        MessageBus.subscribe(
            MessageBusChannel.ABORT_VPN_CONNECTION,
            this,
            SingleEventObserver.getInstance((message, messageObserver) -> {
                Logger.i(TAG, "Aborted VPN Connection");

                final Boolean useReconnection = message.getBoolean("useReconnection");
                connectionBucket.removeCandidateServer();
                connectionBucket.removeExplicitReconnectServer();
                ConnectionManager.setShouldReconnect(null != useReconnection && useReconnection);
                if (connectionBucket.isVpnConnected()) {
                    connectionBucket.removeConnectedServer();
                    connectionBucket.resendConnected();
                }

                getVpnServiceManagerBridge().disconnect();
            })
        );
    }

    /**
     * Assumes messages on this channel are SyncServerListMessage. A null calculateRecommended is
     * treated as true.
     */
    private void addSyncServerListObserver() {
        MessageBus.subscribe(
            MessageBusChannel.SYNC_SERVER_LIST,
            this,
            message -> {
                final SyncServerListMessage syncServerListMessage = (SyncServerListMessage) message;
                if (syncServerListMessage.isShortList()) {
                    syncShortServerList();
                } else {
                    final Boolean calculateRecommended = syncServerListMessage.calculateRecommended();
                    syncLongServerList(null == calculateRecommended ? true : calculateRecommended);
                }
            }
        );
    }

    /**
     * A mandatory update aborts any connection and redraws without quick connect; a null flag
     * counts as false.
     */
    private void addMandatoryUpdateAvailableObserver() {
        MessageBus.subscribe(
            MessageBusChannel.MANDATORY_UPDATE_AVAILABLE,
            this,
            SingleEventObserver.getInstance((message, messageObserver) -> {
                final Boolean isUpdateMandatory = message.getBoolean("isUpdateMandatory");
                isMandatoryUpdateAvailable = null != isUpdateMandatory ? isUpdateMandatory : false;

                if (isMandatoryUpdateAvailable) {
                    MessageBus.publish(MessageBusChannel.ABORT_VPN_CONNECTION, Message.getInstance());
                    updateNotification();
                }
            })
        );
    }

    /**
     * The condition reduces to best-server mode or no last connected server; either way the
     * recommended server becomes the quick-connect target. The notification is redrawn only while
     * disabled.
     */
    private void addRecommendedServerObserver() {
        serverRepository
            .getRecommendedServer()
            .observe(
                this,
                recommendedServer -> {
                    final boolean noLastConnectedServer = null == serverRepository.getLastConnectedServer();
                    if (
                        OnAppStartBehaviourType.isBestServerUsage(getOnAppStartBehaviour()) ||
                        (!OnAppStartBehaviourType.isBestServerUsage(getOnAppStartBehaviour()) &&
                        noLastConnectedServer)
                    ) {
                        quickConnectServer = recommendedServer;
                        Logger.d(TAG, "Quick connect server updated to recommended.");
                        updateQuickConnectNotificationInfo();
                        if (VpnState.DISABLED.equals(getCurrentVpnState())) {
                            updateNotification();
                        }
                    }
                }
            );
    }

    /**
     * Outside best-server mode, the first recent server becomes the quick-connect target, with the
     * recommended server as fallback when the list is null or empty.
     */
    private void addRecentlyConnectedServersObserver() {
        serverRepository
            .getRecentlyConnectedServers()
            .observe(
                this,
                recentlyConnected -> {
                    if (!OnAppStartBehaviourType.isBestServerUsage(getOnAppStartBehaviour())) {
                        final Server last = null == recentlyConnected || recentlyConnected.isEmpty()
                            ? null
                            : recentlyConnected.get(0);
                        quickConnectServer = null == last
                            ? serverRepository.getRecommendedServer().getValue()
                            : last;

                        Logger.d(TAG, "Quick connect server updated to last used.");
                        updateQuickConnectNotificationInfo();
                        if (VpnState.DISABLED.equals(getCurrentVpnState())) {
                            updateNotification();
                        }
                    }
                }
            );
    }

    /**
     * When the on-start setting changes to a non-empty value, the quick-connect target is
     * recomputed with the same rules as the two server observers. The notification is redrawn
     * while disabled.
     */
    private void addOnSharedPreferencesRepositoryChangeObserver() {
        MessageBus.subscribe(
            MessageBusChannel.ON_SHARED_PREFERENCES_REPOSITORY_CHANGE,
            this,
            SingleEventObserver.getInstance((message, messageObserver) -> {
                final SharedPreferencesKey key = (SharedPreferencesKey) message.get("key");
                if (SETTINGS_APP_BEHAVIOUR_ON_START.equals(key)) {
                    final String value = message.getString("value");
                    if (null != value && !value.isEmpty()) {
                        final OnAppStartBehaviourType onAppStartBehaviourType = OnAppStartBehaviourType.byValue(
                            value
                        );

                        final Server server = serverRepository.getRecommendedServer().getValue();
                        if (OnAppStartBehaviourType.isBestServerUsage(onAppStartBehaviourType)) {
                            quickConnectServer = server;
                        } else {
                            final boolean hasRecentlyConnectedServers =
                                null != serverRepository.getRecentlyConnectedServers().getValue() &&
                                serverRepository.getRecentlyConnectedServers().getValue().size() > 0;
                            quickConnectServer =
                                hasRecentlyConnectedServers
                                    ? serverRepository
                                    .getRecentlyConnectedServers()
                                    .getValue()
                                    .get(0)
                                    : server;
                        }

                        updateQuickConnectNotificationInfo();
                        if (VpnState.DISABLED.equals(getCurrentVpnState())) {
                            updateNotification();
                        }
                    }
                }
            })
        );

        // A second subscriber on the same channel reloads all servers when the protocol setting
        // changes.
        MessageBus.subscribe(
            MessageBusChannel.ON_SHARED_PREFERENCES_REPOSITORY_CHANGE,
            this,
            message -> {
                final SharedPreferencesKey key = (SharedPreferencesKey) message.get("key");
                if (SETTINGS_PROTOCOL.equals(key)) {
                    serverRepository.getAll();
                }
            }
        );
    }

    /**
     * A revoked VPN turns off reconnect, so the next DISABLED is treated as final.
     */
    private void addOnVpnRevokeObserver() {
        MessageBus.subscribe(
            MessageBusChannel.ON_VPN_REVOKE,
            this,
            SingleEventObserver.getInstance((message, messageObserver) -> {
                if (null != message) {
                    ConnectionManager.setShouldReconnect(false);
                }
            })
        );
    }

    /**
     * Lets any component request a network check without waiting for a connectivity broadcast.
     */
    private void addValidateInternetConnectionObserver() {
        MessageBus.subscribe(
            MessageBusChannel.VALIDATE_INTERNET_CONNECTION,
            this,
            message -> networkConnectionService.checkNetworkState()
        );
    }

    /**
     * A fresh connection stores the current time in milliseconds. During a reconnect the stored
     * value is kept, except a negative value, which is read as an offset: stored -60000 at now N
     * becomes N - 60000, so the chronometer shows one minute already elapsed.
     */
    private void setTimeConnected() {
        if (!ConnectionManager.isReconnecting()) {
            sharedPreferencesRepository.put(CHRONOMETER_START_TIME, new Date().getTime());
        } else if (ConnectionManager.isReconnecting()) {
            final long offset = sharedPreferencesRepository.getLong(CHRONOMETER_START_TIME);
            if (offset < 0) {
                final long chronometerStartTime = new Date().getTime() + offset;
                sharedPreferencesRepository.put(CHRONOMETER_START_TIME, chronometerStartTime);
            }
        }
    }

    private void setNextNetworkChangeCheckThresholdDate() {
        networkChangeCheckThresholdDate = DateUtils.addSeconds(new Date(), 30);
    }

    /**
     * Enqueues a one-time long-list worker, passing the flag under the calculateRecommended input
     * key.
     */
    protected void syncLongServerList(final boolean calculateRecommended) {
        Logger.i(TAG, "Sync long server list, calculate recommended: " + calculateRecommended);

        final Data.Builder builder = new Data.Builder();
        builder.putBoolean("calculateRecommended", calculateRecommended);

        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ServerLongListWorker.class)
            .setInputData(builder.build())
            .build();
        WorkManager.getInstance(getApplicationContext()).enqueue(request);
    }

    /**
     * Enqueues a one-time short-list worker with no input data.
     */
    protected void syncShortServerList() {
        Logger.i(TAG, "Sync short server list");

        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ServerShortListWorker.class)
            .build();
        WorkManager.getInstance(getApplicationContext()).enqueue(request);
    }

    /**
     * Static, so it reflects global bus state rather than anything held by this instance.
     */
    protected static VpnState getCurrentVpnState() {
        return MessageBusUtils.getCurrentVpnState();
    }

    /**
     * Returns the state from the last message on the error channel, or null when none has been
     * published.
     */
    private static VpnErrorState getCurrentVpnErrorState() {
        final Message message = MessageBus.getMessageFromChannel(
            MessageBusChannel.VPN_ERROR_STATE_CHANGE
        );
        return null == message ? null : message.getVpnErrorState("state");
    }

    /**
     * Releases the bridge, background work and network checks, then cancels the notification and
     * unregisters receivers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");

        getVpnServiceManagerBridge().handleServiceDestroy();
        getVpnServiceManagerBridge().handleContextDestroy();

        refreshServerListHandler.removeCallbacksAndMessages(null);
        userInfoHandler.removeCallbacksAndMessages(null);
        handlerThread.quitSafely();
        networkConnectionService.stopChecking();

        final NotificationManager notificationManager = (NotificationManager) getSystemService(
            Context.NOTIFICATION_SERVICE
        );
        // Falls back to NotificationUtil when no NotificationManager is available.
        if (null != notificationManager) {
            notificationManager.cancel(ConnectionServiceNotification.getNotificationId());
        } else {
            NotificationUtil.cancelNotification(ConnectionServiceNotification.getNotificationId());
        }

        // Receivers go last, so broadcasts can still arrive during the steps above.
        removeBroadcastReceivers();
    }
}
