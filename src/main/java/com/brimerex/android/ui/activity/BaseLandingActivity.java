/*
 * Base landing activity that, on the very first launch, reads the Play install referrer, strips a
 * token= prefix, Base64-decodes the rest and logs the user in with it. It also navigates to the
 * create-account screen on GO_TO_CREATE_ACCOUNT messages. It closes its task when a local TURN_OFF
 * broadcast arrives. Subclasses must supply the NavController and destination id, because the base
 * getters throw.
 */
package com.brimerex.android.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.brimerex.android.common.action.Actions;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;

import javax.inject.Inject;

import org.apache.commons.net.util.Base64;

/**
 * Base landing activity.
 */
public class BaseLandingActivity extends BaseActivity {
    /**
     * Key in the <package>_preferences file; a missing value means the first launch.
     */
    public static final String KEY_PREFS_FIRST_LAUNCH = "first_launch_referrer";
    private static final String TAG = BaseLandingActivity.class.getSimpleName();
    /**
     * Created only on the first launch, so the listener below runs only after startConnection().
     */
    private InstallReferrerClient referrerClient;

    @Inject
    protected SharedPreferencesRepository sharedPreferencesRepository;

    private final InstallReferrerStateListener installReferrerStateListener = new InstallReferrerStateListener() {
        @Override
        public void onInstallReferrerSetupFinished(final int responseCode) {
            // Only OK, FEATURE_NOT_SUPPORTED and SERVICE_UNAVAILABLE are handled; any other code
            // does nothing.
            switch (responseCode) {
                case InstallReferrerClient.InstallReferrerResponse.OK:
                    try {
                        Logger.i(TAG, "InstallReferrerClient OK response.");
                        // Only the first token= occurrence is removed; a referrer without it is
                        // decoded as it stands.
                        String encodedToken = referrerClient.getInstallReferrer().getInstallReferrer().replaceFirst("token=", "");
                        String decodedToken = null;
                        // Skip decoding if the install referrer is empty or organic
                        if (!encodedToken.isEmpty() && !encodedToken.equals("utm_source=google-play&utm_medium=organic")) {
                            // The string is turned into bytes with the platform default charset
                            // and decoded back with it, using the Apache Commons Net Base64
                            // decoder.
                            byte[] data = Base64.decodeBase64(encodedToken.getBytes());
                            decodedToken = new String(data);
                        }
                        // Closed once the referrer has been read, before the login call.
                        referrerClient.endConnection();
                        
                        // An empty or organic referrer leaves decodedToken null and ends here with
                        // a log entry, without any login attempt.
                        if (decodedToken != null && !decodedToken.isEmpty()) {
                            userRepository.logIn(decodedToken);
                        } else {
                            Logger.i(TAG, "Token invalid!");
                        }
                    } catch (RemoteException e) {
                        // Falls back to the exception's class name when it has no message, so the
                        // logged text is never null.
                        String message = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
                        Logger.e(TAG, message);
                    }
                    break;
                case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                    Logger.e(TAG, "Feature not supported.");
                    break;
                case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                    Logger.e(TAG, "Service is not available.");
                    break;
            }
        }

        @Override
        public void onInstallReferrerServiceDisconnected() {
        }
    };

    /**
     * Registered with LocalBroadcastManager, so only broadcasts sent inside this app reach it.
     */
    private final BroadcastReceiver turnOffAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (Actions.TURN_OFF.equals(intent.getAction())) {
                Logger.i(TAG, "Turning off app from exit!");
                // Unregisters itself before finishing; onDestroy() unregisters it again.
                removeTurnOffAppReceiver();
                finishAndRemoveTask();
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addGoToCreateAccountFragment();

        SharedPreferences prefs = getApplicationContext().getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        // Defaults to true when the key has never been written.
        boolean isFirstLaunch = prefs.getBoolean(KEY_PREFS_FIRST_LAUNCH, true);
        if (isFirstLaunch) {
            // The flag is written before the referrer connection starts, so the referrer is tried
            // at most once, even if the connection or the decoding fails.
            prefs.edit().putBoolean(KEY_PREFS_FIRST_LAUNCH, false).apply();
            referrerClient = InstallReferrerClient.newBuilder(getApplicationContext()).build();
            startConnection();
        }

        IntentFilter intentFilter = new IntentFilter(Actions.TURN_OFF);
        LocalBroadcastManager.getInstance(this).registerReceiver(turnOffAppReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // This cleanup runs before super.onDestroy(), where BaseActivity tears down navigation and
        // the update manager.
        networkConnectionService.stopChecking();
        removeTurnOffAppReceiver();
        super.onDestroy();
    }

    private void startConnection() {
        try {
            referrerClient.startConnection(installReferrerStateListener);
        } catch (SecurityException ex) {
            // A SecurityException from startConnection() is only logged, and the referrer is not
            // retried.
            String message = ex.getMessage() == null ? ex.getClass().getSimpleName() : ex.getMessage();
            Logger.e(TAG, message);
        }
    }

    private void addGoToCreateAccountFragment() {
        SingleEventObserver eventObserver = SingleEventObserver.getInstance(
                new SingleEventObserver.SingleEventJob() {

                    @Override
                    public void processMessage(final Message message, final SingleEventObserver jobObserverHost) {
                        // Both getters must be overridden; the base versions throw
                        // UnsupportedOperationException when this message arrives.
                        NavController navController = getActivityNavController();
                        navController.navigate(getCreateAccountFragmentNavId());
                    }
                });

        MessageBus.subscribe(MessageBusChannel.GO_TO_CREATE_ACCOUNT, this, eventObserver);
    }

    protected NavController getActivityNavController() {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected int getCreateAccountFragmentNavId() {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    private void removeTurnOffAppReceiver() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.unregisterReceiver(turnOffAppReceiver);
    }
}
