/*
 * Drives automatic VPN reconnection on top of the base connection service by listening to
 * message-bus channels and live data for VPN state, VPN error state, the connected server,
 * security validation, user info, network connectivity and server list changes. The listeners
 * record a ReconnectionError in one shared ReconnectionManager, reset it, or call
 * initiateReconnection, which goes on only when ConnectionManager.shouldReconnect() is true.
 * reconnect asks the manager for the next server. With no server it aborts and shows an error
 * dialog; otherwise it requests a connection at once or after a delay on a dedicated background
 * handler thread.
 */
package com.brimerex.android.service;

import android.os.Handler;
import android.os.HandlerThread;

import com.brimerex.android.R;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.common.messaging.message.ErrorDialogMessage;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.state.VpnErrorState;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.controller.ConnectionManager;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.model.Server;
import com.brimerex.android.reconnection.ReconnectionError;
import com.brimerex.android.reconnection.ReconnectionManager;
import com.brimerex.android.reconnection.ReconnectionManagerImpl;
import com.brimerex.android.reconnection.ReconnectionServerDto;
import com.brimerex.android.ui.viewmodel.RecommendedServerViewModel;
import com.brimerex.android.util.UserUtils;
import com.brimerex.android.validator.VpnSecurityValidatorStatus;

import java.util.Date;
import java.util.List;

public abstract class AbstractReconnectionService extends AbstractConnectionService {

    private static final String TAG = "AbstractReconnectionService";

    /**
     * One manager instance is read and written by every observer below (reconnection error, last
     * connected server, failed flag, kill-switch flag), so what one observer records changes what
     * the others decide.
     */
    private final ReconnectionManager reconnectionManager = new ReconnectionManagerImpl();
    /**
     * Background thread whose looper backs reconnectionHandler; it is started in onCreate and quit
     * in onDestroy.
     */
    private HandlerThread handlerThread;
    private Handler reconnectionHandler;

    @Override
    public void onCreate() {
        Logger.i(TAG, "onCreate");
        super.onCreate();

        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that was never started.
        handlerThread = new HandlerThread("AbstractReconnectionService");
        handlerThread.start();
        reconnectionHandler = new Handler(handlerThread.getLooper());

        // Observers are registered only after the handler exists, since their callbacks can reach
        // reconnect, which may post to reconnectionHandler.
        addVpnStateChangeObserver();
        addVpnErrorStateChangedObserver();
        addConnectedServerSetObserver();
        addVpnSecurityValidationObserver();
        addUserInfoObserver();
        addNetworkStateObserver();
        addUnavailableServersObserver();
    }

    @Override
    public void onDestroy() {
        Logger.i(TAG, "onDestroy");
        // Together with the next line this stops the looper and discards any delayed connection
        // request that reconnect posted, so none runs after the service is gone.
        handlerThread.quitSafely();
        reconnectionHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Resets the reconnection state once the connection is validated as protected.
     */
    private void addVpnSecurityValidationObserver() {
        vpnSecurityValidator.getValidationLiveData().observe(this, vpnSecurityValidatorStatus -> {
            VpnSecurityValidatorStatus.State state = vpnSecurityValidatorStatus.getState();

            // Only the PROTECTED state resets the reconnection bookkeeping, scoped to the role
            // type of the current bridge manager; other validation states leave it untouched.
            if (VpnSecurityValidatorStatus.State.PROTECTED.equals(state)) {
                reconnectionManager.resetReconnection(bridgeManagerResolver.getManagerBridge().appliesTo());
            }
        });
    }

    private void addVpnStateChangeObserver() {
        MessageBus.subscribe(MessageBusChannel.VPN_STATE_CHANGED, this, message -> {
            VpnState vpnState = message.getVpnState("state");
            switch (vpnState) {
                case DISABLED:
                    // When a reconnect is wanted, the retry is skipped if the last error is
                    // INTERNET_OFF or AUTHENTICATION_FAILED; those cases are resumed by the
                    // network observer and the user observer once the condition clears.
                    if (ConnectionManager.shouldReconnect()) {
                        if (!ReconnectionError.INTERNET_OFF.equals(reconnectionManager.getReconnectionError()) &&
                            !ReconnectionError.AUTHENTICATION_FAILED.equals(reconnectionManager.getReconnectionError())) {
                            initiateReconnection();
                        }
                    } else {
                        // No reconnect wanted: cancel any delayed connection request, clear
                        // reconnection state and leave reconnecting mode.
                        reconnectionHandler.removeCallbacksAndMessages(null);
                        reconnectionManager.resetReconnection();
                        ConnectionManager.setIsReconnecting(false);

                        // The kill switch stays on when the manager reports a failed reconnection,
                        // so traffic stays blocked; otherwise it is stopped.
                        if (!reconnectionManager.getReconnectionFailed()) {
                            ConnectionManager.stopKillSwitch(this);
                        }
                    }
                    break;
                case DISCONNECTING:
                    // The kill switch starts only if enabled in settings and the disconnect is
                    // either for a reconnect or follows reconnect finding no server; the flag is
                    // then cleared so it covers a single disconnect.
                    if ((ConnectionManager.shouldReconnect() || reconnectionManager.getShouldTurnOnKillSwitch()) &&
                            sharedPreferencesRepository.getBoolean(SharedPreferencesKey.SETTINGS_KILL_SWITCH)) {
                        ConnectionManager.startKillSwitch(this);
                    }
                    reconnectionManager.setShouldTurnOnKillSwitch(false);
                    break;
                case CONNECTING:
                    // A new attempt clears the failed flag, so a later DISABLED without reconnect
                    // stops the kill switch again.
                    reconnectionManager.clearReconnectionFailed();
                    break;
                case CONNECTED:
                    // A successful connection ends reconnecting mode and drops any explicitly
                    // chosen reconnect server.
                    ConnectionManager.setIsReconnecting(false);
                    connectionBucket.removeExplicitReconnectServer();
                    break;
            }
        });
    }

    private void addVpnErrorStateChangedObserver() {
        MessageBus.subscribe(MessageBusChannel.VPN_ERROR_STATE_CHANGE, this, SingleEventObserver.getInstance((message, singleEventObserver) -> {
            VpnErrorState errorState = message.getVpnErrorState("state");
            // A message without a state is ignored.
            if (errorState == null) {
                return;
            }

            switch (errorState) {
                // NO_ERROR only refreshes the notification, and CONNECTION_SECURITY_UNKNOWN does
                // nothing.
                case NO_ERROR:
                    updateNotification();
                    break;
                case CONNECTION_SECURITY_UNKNOWN:
                    break;
                case AUTH_FAILED:
                    // Counts while connecting, or while connected if AUTHENTICATION_FAILED is not
                    // yet recorded, so the same failure does not refresh user info twice; the
                    // recorded error blocks the DISABLED retry until the user observer sees a
                    // user.
                    if (VpnState.CONNECTING.equals(getCurrentVpnState()) || (VpnState.CONNECTED.equals(getCurrentVpnState()) &&
                            !ReconnectionError.AUTHENTICATION_FAILED.equals(reconnectionManager.getReconnectionError()))) {
                        reconnectionManager.setReconnectionError(ReconnectionError.AUTHENTICATION_FAILED);
                        userRepository.updateUserInfo();
                    }
                    break;
                case LOOKUP_FAILED:
                    // A lookup failure while connecting or disabled is treated as no internet; the
                    // network observer retries once connectivity is reported again.
                    if (VpnState.CONNECTING.equals(getCurrentVpnState()) || VpnState.DISABLED.equals(getCurrentVpnState())) {
                        Logger.d(TAG, "VPN error state observer, setting reconnection error to:" + ReconnectionError.INTERNET_OFF);
                        reconnectionManager.setReconnectionError(ReconnectionError.INTERNET_OFF);
                        networkConnectionService.checkNetworkState();
                    }
                    break;
                case API_ERROR:
                    // An API error always records the error and asks for a retry, still gated by
                    // shouldReconnect inside initiateReconnection.
                    reconnectionManager.setReconnectionError(ReconnectionError.API_ERROR);
                    initiateReconnection();
                    break;
                default:
                    // Any other error retries only while a connection attempt is in progress.
                    if (VpnState.CONNECTING.equals(getCurrentVpnState())) {
                        initiateReconnection();
                    }
            }
        }));
    }

    private void addConnectedServerSetObserver() {
        MessageBus.subscribe(MessageBusChannel.CONNECTED_SERVER_SET, this, SingleEventObserver.getInstance((message, singleEventObserver) -> {
            // Remembered so reconnect can tell whether it is moving to a different server, which
            // decides whether the connection timer restarts.
            Server server = (Server) message.get("server");
            if (server != null) {
                reconnectionManager.setLastServerConnected(server);
            }
        }));
    }

    @SuppressWarnings("unchecked")
    private void addUnavailableServersObserver() {
        MessageBus.subscribe(MessageBusChannel.SERVER_LIST_CHANGE, this, message -> {
            List<Server> serverList = (List<Server>) message.get("servers");
            Server connectedServer = connectionBucket.getConnectedServer().getValue();
            Server previousRecommendedServer = RecommendedServerViewModel.getInstance(getApplication()).getServer().getValue();

            // If the recommended server is in the list, its stored id is removed and a new
            // recommendation is requested.
            if (previousRecommendedServer != null && serverList.contains(previousRecommendedServer)) {
                sharedPreferencesRepository.remove(SharedPreferencesKey.SETTINGS_RECOMMENDED_SERVER_ID);
                serverRepository.updateRecommendedServer();
            }
            // If the connected server is in the list, CONNECTED_SERVER_REMOVED is recorded and the
            // full server list is synced.
            if (connectedServer != null && serverList.contains(connectedServer)) {
                reconnectionManager.setReconnectionError(ReconnectionError.CONNECTED_SERVER_REMOVED);
                syncLongServerList(false);
            }
        });
    }

    private void addUserInfoObserver() {
        MessageBus.subscribe(MessageBusChannel.USER_INFO_RETRIEVING_FAILURE, this, SingleEventObserver.getInstance((message, singleEventObserver) -> {
            String authCode = message.getString("auth_code");
            // Only a failure without an auth code during an authentication failure triggers
            // another user info request, and only with network available.
            if (authCode == null && ReconnectionError.AUTHENTICATION_FAILED.equals(reconnectionManager.getReconnectionError())) {
                if (networkConnectionService.isNetworkConnected()) {
                    userRepository.updateUserInfo();
                }
            }
        }));

        userData.getLiveData().observe(this, user -> {
            if (user != null) {
                // A non-null user after an authentication failure clears the error and retries,
                // completing the path started by the AUTH_FAILED case.
                if (ReconnectionError.AUTHENTICATION_FAILED.equals(reconnectionManager.getReconnectionError())) {
                    reconnectionManager.setReconnectionError(ReconnectionError.NO_ERROR);
                    initiateReconnection();
                }
                // An expired user status while connected also triggers a reconnect.
                if (VpnState.CONNECTED.equals(getCurrentVpnState()) && UserUtils.isStatusExpired(user)) {
                    initiateReconnection();
                }
            }
        });
    }

    private void addNetworkStateObserver() {
        networkConnectionService.getIsNetworkConnectedLiveData().observe(this, isConnected -> {
            VpnState vpnState = getCurrentVpnState();
            if (!isConnected) {
                // Losing network while connected records INTERNET_OFF, so the DISABLED handler
                // will not retry while offline; a WireGuard bridge is also disconnected
                // explicitly.
                if (VpnState.CONNECTED.equals(vpnState) && ConnectionManager.shouldReconnect()) {
                    Logger.d(TAG, "Internet checking observer, setting reconnection error to:" + ReconnectionError.INTERNET_OFF);
                    reconnectionManager.setReconnectionError(ReconnectionError.INTERNET_OFF);
                    initiateReconnection();
                    if (bridgeManagerResolver.getManagerBridge().appliesTo().equals(RoleType.WIREGUARD)) {
                        bridgeManagerResolver.getManagerBridge().disconnect();
                    }
                }
            } else if (ConnectionManager.shouldReconnect() &&
                    ReconnectionError.INTERNET_OFF.equals(reconnectionManager.getReconnectionError())) {
                // Connectivity is back after INTERNET_OFF was recorded: clear the error and retry.
                Logger.d(TAG, "Internet is back, reconnecting!");
                reconnectionManager.setReconnectionError(ReconnectionError.NO_ERROR);
                initiateReconnection();
            }
        });
    }

    /**
     * Single gate for every retry; callers that already checked shouldReconnect are checked again
     * here.
     */
    private void initiateReconnection() {
        if (ConnectionManager.shouldReconnect()) {
            reconnect();
        }
    }

    private void reconnect() {
        // Reconnecting mode is set before a server is chosen; CONNECTED or a DISABLED state
        // without reconnect clears it.
        ConnectionManager.setIsReconnecting(true);

        ReconnectionServerDto reconnectionServerDto = reconnectionManager.getReconnectionServerDto();
        Server server = reconnectionServerDto.getReconnectionServer();
        // The timer is reset only when moving to a server other than the last connected one;
        // reconnecting to the same server passes false.
        setPassedConnectionTime(server != null && !server.equals(reconnectionManager.getLastServerConnected()));

        // No server available: flag the kill switch for the next DISCONNECTING, reset state, abort
        // the connection and publish an error dialog.
        if (server == null) {
            reconnectionManager.setShouldTurnOnKillSwitch(true);
            reconnectionManager.resetReconnection();
            MessageBus.publish(MessageBusChannel.ABORT_VPN_CONNECTION, Message.getInstance());
            String title = ApplicationContextHolder.getString(R.string.error_dialog_title);
            String message = ApplicationContextHolder.getString(R.string.error_dialog_connection_message);
            MessageBus.publish(MessageBusChannel.ERROR_MESSAGE_CHANNEL, ErrorDialogMessage.getInstance(title, message));
        } else {
            // Asks the bridge resolver to change protocol automatically before the connection
            // request is made.
            if (reconnectionServerDto.getShouldChangeProtocol()) {
                bridgeManagerResolver.setShouldChangeAutomatically();
            }

            // The reconnection manager decides whether the connection request is delayed
            if (reconnectionServerDto.getRequestConnectionOnDelay()) {
                // The delayed request runs 5000 ms later on the background thread and is dropped
                // by removeCallbacksAndMessages on a non-reconnect DISABLED or in onDestroy.
                reconnectionHandler.postDelayed(() -> requestVpnConnection(server), 5000);
            } else {
                requestVpnConnection(server);
            }
        }

        Logger.d(TAG, "Reconnection initiated with server: " + reconnectionServerDto.getReconnectionServer());
    }

    /**
     * With resetTimer true the stored chronometer start becomes the current epoch millis;
     * otherwise the stored value is rewritten only when it is greater than zero, so an unset value
     * of zero is left as is.
     */
    private void setPassedConnectionTime(final boolean resetTimer) {
        long startTime = sharedPreferencesRepository.getLong(SharedPreferencesKey.CHRONOMETER_START_TIME);
        if (resetTimer) {
            sharedPreferencesRepository.put(SharedPreferencesKey.CHRONOMETER_START_TIME,
                    new Date().getTime());
        } else if (startTime > 0) {
            long time = startTime - new Date().getTime();
            sharedPreferencesRepository.put(SharedPreferencesKey.CHRONOMETER_START_TIME, time);
        }
    }
}
