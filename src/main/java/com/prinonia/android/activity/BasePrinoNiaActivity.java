/*
 * Provides the app-specific dialogs that the VPN-service base activity asks for, and it is the
 * parent of both MainActivity and TvMainActivity. Offline and error paths also reset state on the
 * inherited connectionBucket, then resend the connected state. Creation starts the rating job and
 * the update manager. Stopping ends NetworkSpeedService, and destruction tears down the connecting
 * dialog and the VPN-preparation error dialog kept in inherited fields.
 */
package com.prinonia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.prinonia.android.R;
import com.prinonia.android.dialog.ConnectionDialog;
import com.prinonia.android.dialog.DisconnectDialog;
import com.prinonia.android.dialog.ErrorDialog;
import com.prinonia.android.dialog.OfflineDialog;
import com.prinonia.android.dialog.SubscriptionExpiredDialog;
import com.prinonia.android.dialog.VerificationDialog;
import com.prinonia.android.dialog.job.RatingDialogJob;
import com.prinonia.android.manager.InAppUpdateManager;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.controller.AbstractInAppUpdateManager;
import com.brimerex.android.service.NetworkSpeedService;
import com.brimerex.android.ui.activity.BaseVpnServiceActivity;
import com.brimerex.android.ui.util.DialogUtils;

public class BasePrinoNiaActivity extends BaseVpnServiceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // inAppUpdateManager is an inherited field; this class's getInAppUpdateManager builds an
        // InAppUpdateManager for this activity.
        ratingDialogJob = new RatingDialogJob(this);
        inAppUpdateManager.onActivityCreate();
    }

    @Override
    protected void showConnectionDialog() {
        // A new connecting dialog is fetched only when there is none or the last one is no longer
        // showing, so repeated calls while it is visible keep the current instance.
        if (connectingDialog == null || !connectingDialog.isShowing()) {
            connectingDialog = ConnectionDialog.getInstance(this);
        }
    }

    @Override
    protected Dialog getSubscriptionExpiredDialog(String reason) {
        // The reason argument is ignored; every reason gets the same dialog.
        return SubscriptionExpiredDialog.getInstance(this);
    }

    @Override
    protected Dialog getOfflineDialog() {
        // Before the offline dialog is returned, the explicit reconnect target is dropped and the
        // connected state is resent.
        connectionBucket.removeExplicitReconnectServer();
        connectionBucket.resendConnected();
        return OfflineDialog.getInstance(this);
    }

    @Override
    protected Dialog getErrorDialog(String title, String message) {
        Dialog error = ErrorDialog.getInstance(this, title, message);
        // This runs only on cancel (back press or outside tap), not on a plain dismiss; it clears
        // both the candidate and the explicit reconnect server before resending the connected
        // state.
        error.setOnCancelListener(dialog -> {
            connectionBucket.removeCandidateServer();
            connectionBucket.removeExplicitReconnectServer();
            connectionBucket.resendConnected();
        });
        return error;
    }

    @Override
    protected Dialog getDisconnectDialog() {
        return DisconnectDialog.getInstance(this);
    }

    @Override
    protected Dialog getVerificationDialog(String link) {
        return VerificationDialog.getInstance(this, link);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs every time the activity leaves the foreground, not only when it is finishing.
        stopService(new Intent(this, NetworkSpeedService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connecting dialog is cancelled, while the preparation error dialog is dismissed.
        DialogUtils.cancelDialog(connectingDialog);
        DialogUtils.dismissDialog(preparationVpnErrorDialog);
    }

    @Override
    public void preparingVpnExceptionError() {
        // Kept in preparationVpnErrorDialog so that onDestroy can dismiss it.
        preparationVpnErrorDialog = ErrorDialog.getInstance(this,
                R.string.error_dialog_preparing_vpn_service_title,
                R.string.error_dialog_preparing_vpn_service_message);
        connectionBucket.resendConnected();
    }

    @Override
    protected void dismissConnectionDialog() {
        DialogUtils.dismissDialog(connectingDialog);
    }

    @Override
    public void logOut() {
        // A null payload is published on the loading-overlay channel before the base logout runs.
        MessageBus.publish(MessageBusChannel.MAIN_ACTIVITY_LOADING_OVERLAY, null);
        super.logOut();
    }

    @Override
    protected AbstractInAppUpdateManager getInAppUpdateManager() {
        // Each call builds a new manager bound to this activity.
        return new InAppUpdateManager(this);
    }

    @Override
    public String getApplicationName() {
        return "5 Euro VPN";
    }
}
