/*
 * Alert dialog base that, whenever it is dismissed, tells the injected connection bucket to drop
 * its candidate and explicit-reconnect servers and to resend the connected state.
 */
package com.brimerex.android.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.brimerex.android.bucket.ConnectionBucket;

import javax.inject.Inject;

import toothpick.Toothpick;

public class BaseVerificationDialog extends AlertDialog {

    @Inject
    ConnectionBucket connectionBucket;

    protected BaseVerificationDialog(Context context) {
        super( context);
        // Injection runs before the listener can fire; a subclass that sets its own dismiss
        // listener replaces this one.
        Toothpick.inject( this, Toothpick.openScope( context.getApplicationContext()));
        setOnDismissListener( dialog -> {
            connectionBucket.removeCandidateServer();
            connectionBucket.removeExplicitReconnectServer();
            connectionBucket.resendConnected();
        });
    }
}
