/*
 * Base activity that turns VPN connect and disconnect requests into message bus traffic and
 * dialogs. In onCreate it starts the connection controller, registers a local turn-off receiver,
 * and subscribes to bus channels for preparation, state changes, expired-user prompts, connection
 * toggles, errors and recommended-server updates. requestVpnConnection first checks the user's
 * status. It then either publishes a preparation request, which this activity's own observer turns
 * into startActivityForResult with the outcome arriving in onActivityResult, or it publishes an
 * establish message directly. connectionBucket is the state these paths share, holding the
 * connected, preparation and explicit-reconnect servers. Subclasses supply every dialog through
 * abstract factory methods.
 */
package com.brimerex.android.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimerex.android.R;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.action.Actions;
import com.brimerex.android.common.exception.VpnServiceException;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.common.messaging.message.ErrorDialogMessage;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.messaging.message.SyncServerListMessage;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.common.reconnection.ReconnectionFlags;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.controller.ConnectionManager;
import com.brimerex.android.model.Server;
import com.brimerex.android.model.User;
import com.brimerex.android.repository.WireguardRepository;
import com.brimerex.android.ui.dialog.RatingDialogJobActions;
import com.brimerex.android.ui.util.DialogUtils;
import com.brimerex.android.util.UserUtils;
import com.brimerex.android.validator.VpnSecurityValidator;
import com.brimerex.android.validator.VpnSecurityValidatorStatus;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

/**
 * Base for VPN Activities.
 * Handles requests for connecting to and disconnecting from a VPN.
 */
@SuppressLint("Registered")
public abstract class BaseVpnServiceActivity extends BaseActivity implements BaseVpnServiceActions {

    private static final String TAG = "BaseVpnServiceActivity";

    @Inject
    protected ConnectionBucket connectionBucket;
    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;
    @Inject
    WireguardRepository wireguardRepository;
    @Inject
    VpnSecurityValidator vpnSecurityValidator;

    /**
     * Each dialog field keeps the last dialog a factory method returned. isShowing checks on some
     * of them prevent a second copy from stacking, and onDestroy dismisses all of them.
     */
    protected Dialog disconnectDialog;
    protected Dialog connectingDialog;
    protected Dialog preparationVpnErrorDialog;
    protected Dialog subscriptionDialog;
    protected Dialog offlineDialog;
    protected Dialog errorDialog;
    protected Dialog verificationDialog;
    protected RatingDialogJobActions ratingDialogJob;

    // Last VPN state received from the message bus
    private VpnState currentVpnState;
    /**
     * Dialog opened by the ERROR_MESSAGE_CHANNEL observer, kept apart from errorDialog so each can
     * be checked and dismissed on its own.
     */
    private Dialog errorMessageBusDialog;

    // Boolean flag used to determine if server list should be synced with backend
    private final AtomicBoolean shouldSyncServerList = new AtomicBoolean(true);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check if the app was launched from a notification
        if ((getIntent() != null) && (getIntent().getExtras() != null) && (getIntent().getExtras().get("startFromNotificationExtraKey") != null)) {
            // The notification extra is only logged and does not change the rest of startup.
            Logger.i(TAG, "Starting app from notification!");
        }

        initPreferences();

        // The sync flag is restored before the VPN state observer subscribes, so a recreated
        // activity that already synced on DISABLED does not sync again. With no saved key the flag
        // stays true.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("shouldSyncServerList")) {
                shouldSyncServerList.set(savedInstanceState.getBoolean("shouldSyncServerList"));
            }
        }

        initializeConnectionService();

        addTurnOffAppReceiver();
        addRecommendedServerControlObserver();
        addPrepareVpnServiceObserver();
        addVpnStateChangeObserver();
        addShowExpiredUserDialogObserver();
        addRequestConnectionOrDisconnectionObserver();
        addErrorObserver();
    }

    private void addErrorObserver() {
        MessageBus.subscribe(MessageBusChannel.ERROR_MESSAGE_CHANNEL, this, SingleEventObserver.getInstance((message, observer) -> {
            try {
                // A null message leaves errorMessage null and nothing is shown. A message of
                // another type throws ClassCastException, which the catch swallows.
                final ErrorDialogMessage errorMessage = message != null ? (ErrorDialogMessage) message : null;
                // A new error dialog opens only when none is showing and ReconnectionFlags reports
                // no pending reconnect, so errors raised while reconnecting produce no dialog.
                if (errorMessage != null && (errorMessageBusDialog == null || !errorMessageBusDialog.isShowing()) && !ReconnectionFlags.shouldReconnect()) {
                    errorMessageBusDialog = getErrorDialog(errorMessage.getTitle(), errorMessage.getContent());
                }
            } catch (ClassCastException e) {
                // Ignore messages that are not error dialog messages
            }
        }));
    }

    private void addRequestConnectionOrDisconnectionObserver() {
        MessageBus.subscribe(MessageBusChannel.REQUEST_VPN_CONNECTION_OR_DISCONNECTION, this, SingleEventObserver.getInstance(((message, observer) -> {
            // Worked cases: connected to A with a request for B stores B as the explicit reconnect
            // server and disconnects without a popup. With nothing connected (null) and a request
            // for B, it connects to B. A request for A while connected to A asks to disconnect
            // with the confirmation popup.
            final Server currentServer = connectionBucket.getConnectedServer().getValue();
            final Server requestedServer = (Server) message.get("server");
            if (!requestedServer.equals(currentServer)) {
                // Request vpn connection if vpn is off (null server in bucket), else request disconnection
                if (currentServer != null) {
                    // Set the requested server and disconnect, after that schedule requested server connection
                    connectionBucket.setExplicitReconnectServer(requestedServer);
                    requestVpnDisconnection(false);
                } else {
                    requestVpnConnection(requestedServer);
                }
            } else {
                requestVpnDisconnection(true);
            }
        })));
    }

    private void addShowExpiredUserDialogObserver() {
        MessageBus.subscribe(MessageBusChannel.SHOW_EXPIRED_USER_DIALOG, this, SingleEventObserver.getInstance(((message, observer) -> {
            final String extendUrl = message.getString("url");
            // Only one subscription-expired dialog is kept open. A repeated message while it shows
            // is ignored.
            if (subscriptionDialog == null || !subscriptionDialog.isShowing()) {
                subscriptionDialog = getSubscriptionExpiredDialog(extendUrl);
            }
        })));
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists whether the one-time server-list sync is still pending, so onCreate can read it
        // back.
        outState.putBoolean("shouldSyncServerList", shouldSyncServerList.get());
    }

    private void initializeConnectionService() {
        ConnectionManager.startConnectionController(this);
    }

    private void addTurnOffAppReceiver() {
        final IntentFilter filter = new IntentFilter(Actions.TURN_OFF);
        // Registered with the local broadcast manager, so only broadcasts sent through
        // LocalBroadcastManager reach turnOffAppReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(turnOffAppReceiver, filter);
    }

    private void removeTurnOffAppReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(turnOffAppReceiver);
    }

    private void addRecommendedServerControlObserver() {
        // Both observers pass straight through to serverRepository and ignore the message content.
        MessageBus.subscribe(MessageBusChannel.UPDATE_RECOMMENDED_SERVER, this, (message) -> serverRepository.updateRecommendedServer());
        MessageBus.subscribe(MessageBusChannel.ABORT_RECOMMENDED_SERVER_CALCULATION, this, (message) -> serverRepository.stopRecommendedServerCalculation());
    }

    private void addVpnStateChangeObserver() {
        // Local flag captured by the lambda below. It becomes true on the first CONNECTED state
        // and nothing here resets it, so it records whether this subscription has ever seen a
        // connection.
        AtomicBoolean isServerSame = new AtomicBoolean(false);
        MessageBus.subscribe(MessageBusChannel.VPN_STATE_CHANGED, this, (message) -> {
            currentVpnState = (VpnState) message.get("state");

            switch (currentVpnState) {
                case CONNECTED:
                    isServerSame.set(true);
                    break;
                case DISABLED:
                    Logger.d(TAG, "State DISABLED, shouldSyncServerList: " + shouldSyncServerList.get());

                    // When VPN is disconnected, we sync the server list with backend
                    if (shouldSyncServerList.getAndSet(false)) {
                        if (isServerSame.get()) {
                            syncShortServerList();
                        } else {
                            syncLongServerList(true);
                        }
                    }
                    break;
                case CONNECTING:
                    showConnectionDialog();
                    break;
                case DISCONNECTING:
                    // Once disconnection is under way, the confirmation dialog is cancelled.
                    DialogUtils.cancelDialog(disconnectDialog);
                    break;
            }
        });

        // Checked once after subscribing. If the security validator is already CHECKING when the
        // activity is created, the connection dialog opens at once instead of waiting for a
        // CONNECTING state.
        final VpnSecurityValidatorStatus status = vpnSecurityValidator.getValidationLiveData().getValue();
        if (status != null && VpnSecurityValidatorStatus.State.CHECKING.equals(status.getState())) {
            showConnectionDialog();
        }
    }

    /**
     * The base version throws, so any subclass that can receive a CONNECTING state or a CHECKING
     * validator status must override it.
     */
    protected void showConnectionDialog() {
        throw new IllegalArgumentException("Unimplemented method!");
    }

    protected abstract void dismissConnectionDialog();

    /**
     * Used to sync the whole server list with backend.
     *
     * @param resetRecommendedServer if a calculation for a new recommended server should begin.
     */
    public static void syncLongServerList(final boolean resetRecommendedServer) {
        // Static and independent of any activity instance. The sync itself is done by whatever
        // subscribes to SYNC_SERVER_LIST.
        MessageBus.publish(MessageBusChannel.SYNC_SERVER_LIST, SyncServerListMessage.syncLongServerList(resetRecommendedServer));
    }

    /**
     * Used to sync a short server list with backend.
     */
    public static void syncShortServerList() {
        // Uses the same channel as syncLongServerList and differs only in the message that
        // SyncServerListMessage builds.
        MessageBus.publish(MessageBusChannel.SYNC_SERVER_LIST, SyncServerListMessage.syncShortServerList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the local turn-off receiver, then dismisses every dialog the fields track so
        // none outlives the activity.
        removeTurnOffAppReceiver();

        DialogUtils.dismissDialog(disconnectDialog);
        DialogUtils.dismissDialog(connectingDialog);
        DialogUtils.dismissDialog(preparationVpnErrorDialog);
        DialogUtils.dismissDialog(subscriptionDialog);
        DialogUtils.dismissDialog(offlineDialog);
        DialogUtils.dismissDialog(errorDialog);
        DialogUtils.dismissDialog(verificationDialog);
        DialogUtils.dismissDialog(errorMessageBusDialog);
    }

    private void addPrepareVpnServiceObserver() {
        MessageBus.subscribe(MessageBusChannel.PREPARE_VPN_SERVICE, this, SingleEventObserver.getInstance((message, observer) -> {
            // The server is stored in connectionBucket before the permission screen starts,
            // because onActivityResult reads it back from there to resume the connection.
            final Server server = (Server) message.get("server");
            connectionBucket.setVpnPreparationServer(server);

            final Intent intent = (Intent) message.get("intent");
            // If no activity can handle the intent, ActivityNotFoundException is caught and a
            // toast is shown instead. The stored preparation server is left in the bucket.
            try {
                Logger.i(TAG, "Received preparation intent!");
                // The request code must match the check in onActivityResult.
                startActivityForResult(intent, Actions.PREPARE_VPN_SERVICE);
            } catch (final ActivityNotFoundException exception) {
                Logger.e(TAG, "Preparation intent is null!");
                preparingVpnExceptionError();
            }
        }));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only this request code belongs to VPN preparation; any other code goes to the superclass.
        if (requestCode == Actions.PREPARE_VPN_SERVICE) {
            // On RESULT_OK the pending server is removed before requestVpnConnection runs again.
            // That call runs prepareVpnService afresh and, when it returns null and the network is
            // up, publishes the establish message.
            if (resultCode == RESULT_OK) {
                Logger.i(TAG, "VPN Permission granted!");

                // Start a pending connection if a server is set
                final Server preparationServer = connectionBucket.getVpnPreparationServer();
                // With no stored server, permission is logged as granted but no connection starts.
                if (preparationServer != null) {
                    connectionBucket.removeVpnPreparationServer();
                    requestVpnConnection(preparationServer);
                }
            } else {
                // Any result other than RESULT_OK clears both the preparation and
                // explicit-reconnect servers. It then calls resendConnected on the bucket, shows a
                // cancellation toast, and turns the kill-switch setting off.
                Logger.i(TAG, "VPN Permission denied! Result code: " + resultCode);
                connectionBucket.removeVpnPreparationServer();
                connectionBucket.removeExplicitReconnectServer();
                connectionBucket.resendConnected();
                Toast.makeText(this, getString(R.string.granting_permission_cancel_content), Toast.LENGTH_LONG).show();
                sharedPreferencesRepository.put(SharedPreferencesKey.SETTINGS_KILL_SWITCH, false);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initPreferences() {
        // Keeps SETTINGS_RECOMMENDED_SERVER_ID in step with every recommended-server change
        // published on the bus.
        MessageBus.subscribe(MessageBusChannel.RECOMMENDED_SERVER_CHANGE, this, (message) -> {
            sharedPreferencesRepository.put(SharedPreferencesKey.SETTINGS_RECOMMENDED_SERVER_ID, message.getString("serverId"));
        });
    }

    @Override
    public void logOut() {
        // Stop VPN from auto reconnection
        MessageBus.publish(MessageBusChannel.ABORT_VPN_CONNECTION, Message.getInstance());

        // Logout
        userRepository.logOut();
        // The abort is published before any data is removed. The repositories and preferences are
        // then cleared, and the connection service is stopped.
        serverRepository.deleteAll();
        sharedPreferencesRepository.onLogOut();

        // Stop the connection service
        ConnectionManager.stopConnectionService(this);

        // ratingDialogJob is never assigned in this class, so it is used only if a subclass has
        // set it.
        if (ratingDialogJob != null) {
            ratingDialogJob.onLogOut();
        }
        wireguardRepository.deleteAll();
    }

    /**
     * Establishes a VPN connection.
     * Shows offline dialog if no network is available.
     */
    @Override
    public void requestVpnConnection(final Server server) {
        // The public entry always keeps the network check, so an offline device gets the offline
        // dialog.
        this.requestVpnConnection(server, false);
    }

    /**
     * Establishes a VPN connection.
     *
     * @param ignoreNetworkCheck if the network check should be skipped.
     */
    private void requestVpnConnection(final Server server, final Boolean ignoreNetworkCheck) {
        // Checks run in priority order: expired status, then unverified email, then VPN
        // preparation. A null user skips both account checks and goes straight to preparation.
        final User user = userData.getValue();
        if (user != null && UserUtils.isStatusExpired(user)) {
            subscriptionDialog = getSubscriptionExpiredDialog(user.getExtendUrl());
            // The connection is refused here, and resendConnected is called on the bucket, as in
            // the denied-permission path.
            connectionBucket.resendConnected();
        } else if (user != null && !user.isEmailVerified()) {
            // Unlike the expired dialog above, a verification dialog that is already showing is
            // kept rather than replaced.
            if (verificationDialog == null || !verificationDialog.isShowing()) {
                verificationDialog = getVerificationDialog(user.getEmail());
            }
        } else {
            try {
                // Prepare VPN new service
                final Intent intent = ConnectionManager.prepareVpnService();
                // A non-null intent is published to this activity's own PREPARE_VPN_SERVICE
                // observer, which launches it; the flow later resumes in onActivityResult.
                if (intent != null) {
                    MessageBus.publish(MessageBusChannel.PREPARE_VPN_SERVICE, Message.getInstance()
                            .set("intent", intent)
                            .set("server", server));
                } else if (ignoreNetworkCheck || networkConnectionService.isNetworkConnected()) {
                    // Reached only when no preparation intent is returned and either the check is
                    // skipped or the network is connected. Otherwise the offline dialog is shown.
                    MessageBus.publish(MessageBusChannel.ESTABLISH_VPN_CONNECTION, Message.getInstance().set("server", server));
                } else {
                    offlineDialog = getOfflineDialog();
                }
            } catch (final VpnServiceException exception) {
                // Preparation failures appear as an error dialog built from the exception's title
                // and message.
                errorDialog = getErrorDialog(exception.getTitle(), exception.getMessage());
            }
        }
    }

    /**
     * Handle for disconnecting the vpn.
     * Make user decide if the vpn shall really disconnect.
     */
    @Override
    public void requestVpnDisconnection(final Boolean usePopup) {
        Logger.i(TAG, "Requesting VPN disconnection, use popup: " + usePopup);
        // true asks the user through the subclass's disconnect dialog. false publishes
        // DISCONNECT_VPN_CONNECTION straight away, as the connection-toggle observer does when
        // switching servers.
        if (usePopup) {
            disconnectDialog = getDisconnectDialog();
        } else {
            MessageBus.publish(MessageBusChannel.DISCONNECT_VPN_CONNECTION, Message.getInstance());
        }
    }

    /**
     * Callers only store the returned dialog and never call show on it, so displaying it is left
     * to each subclass implementation.
     */
    protected abstract Dialog getDisconnectDialog();

    protected abstract Dialog getErrorDialog(final String title, final String content);

    protected abstract Dialog getVerificationDialog(final String email);

    protected abstract Dialog getSubscriptionExpiredDialog(final String extendUrl);

    protected abstract Dialog getOfflineDialog();

    /**
     * Shows a non-critical error message to the user.
     */
    public void preparingVpnExceptionError() {
        // Called when no activity can handle the preparation intent. The text is a fixed string,
        // not a resource.
        Toast.makeText(this, "Error during preparation of VPN service", Toast.LENGTH_SHORT).show();
    }

    /**
     * Initialised as a field, so it already exists when onCreate registers it.
     */
    private final BroadcastReceiver turnOffAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (Actions.TURN_OFF.equals(intent.getAction())) {
                Logger.i(TAG, "Turning off app from exit!");
                // The receiver unregisters itself before rebroadcasting. The rebroadcast uses
                // Context.sendBroadcast rather than the local manager, so it is not delivered back
                // here. The task is then finished and removed.
                removeTurnOffAppReceiver();
                sendBroadcast(new Intent(Actions.TURN_OFF));
                finishAndRemoveTask();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();

        // User info is refreshed each time the activity starts.
        userRepository.updateUserInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (ratingDialogJob != null) {
            // The stop is forwarded to ratingDialogJob only when a subclass has set it.
            ratingDialogJob.onStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pending disconnect confirmation is cancelled whenever the activity pauses.
        DialogUtils.cancelDialog(disconnectDialog);
    }
}
