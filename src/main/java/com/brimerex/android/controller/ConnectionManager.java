/*
 * Static entry points for the VPN connection. Reconnection flags are passed straight through to
 * ReconnectionFlags, and VPN permission is checked with the platform VpnService. The connection
 * and kill-switch services are started with foreground-service intents. They are stopped through
 * broadcasts or stopService. The service classes to start come from ApplicationContextHolder.
 */
package com.brimerex.android.controller;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.core.content.ContextCompat;

import com.brimerex.android.common.action.Actions;
import com.brimerex.android.common.action.KillSwitchActionType;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.exception.VpnServiceException;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.reconnection.ReconnectionFlags;
import com.brimerex.android.ipsec.R;

public class ConnectionManager {

    private static final String TAG = ConnectionManager.class.getSimpleName();

    /**
     * Holds only static helpers, so no instances are made.
     */
    private ConnectionManager() {
    }

    public static boolean isReconnecting() {
        return ReconnectionFlags.isReconnecting();
    }

    public static void setIsReconnecting(final boolean isReconnecting) {
        ReconnectionFlags.setIsReconnecting(isReconnecting);
    }

    public static boolean shouldReconnect() {
        return ReconnectionFlags.shouldReconnect();
    }

    public static void setShouldReconnect(final boolean shouldReconnect) {
        ReconnectionFlags.setShouldReconnect(shouldReconnect);
    }

    /**
     * Returns null when the app already holds VPN permission, otherwise the system consent intent
     * the caller must launch. Platform failures become a VpnServiceException carrying a
     * user-facing title and message.
     */
    public static Intent prepareVpnService()
            throws VpnServiceException {
        Context context = ApplicationContextHolder.getContext();
        Intent intent = null;
        try {
            intent = VpnService.prepare(context);

            if (intent != null) {
                Logger.i(TAG, "Preparing vpn Service");
            }
        } catch (IllegalStateException e) {
            // An IllegalStateException is reported as the lockdown case. The exception is recorded
            // and rethrown so callers can show its text.
            Logger.e(TAG, "VPN service exception: always-on VPN feature (Android 4.2+) is activated. ");
            VpnServiceException vpnServiceException = new VpnServiceException(context.getString(R.string.vpn_not_supported_title),
                    context.getString(R.string.vpn_not_supported_during_lockdown),
                    e);
            Logger.recordToCrashlytics(vpnServiceException);
            throw vpnServiceException;
        } catch (NullPointerException e) {
            // A NullPointerException from prepare is reported as the device having no VPN support.
            Logger.e(TAG, "VPN service not supported on this device");
            VpnServiceException vpnServiceException = new VpnServiceException(context.getString(R.string.vpn_not_supported_title),
                    context.getString(R.string.vpn_not_supported),
                    e);
            Logger.recordToCrashlytics(vpnServiceException);
            throw vpnServiceException;
        }

        return intent;
    }

    public static void startConnectionController(final Context context) {
        Logger.i(TAG, "Starting ConnectionController");

        Intent intent = new Intent(context, ApplicationContextHolder.getConnectionServiceClass());
        intent.setAction(Actions.START_CONNECTION_SERVICE);

        // Started as a foreground service, which on newer Android versions must call
        // startForeground soon after starting.
        ContextCompat.startForegroundService(context, intent);
    }

    public static void turnOffConnectionService(final Context context) {
        Logger.i(TAG, "Turning off ConnectionController");
        // Turning off goes out as an implicit broadcast instead of stopService, so the shutdown is
        // left to whatever receives TURN_OFF.
        context.sendBroadcast(new Intent(Actions.TURN_OFF));
    }

    public static void stopConnectionService(final Context context) {
        stopService(context, ApplicationContextHolder.getConnectionServiceClass());
    }

    public static void startKillSwitch(final Context context) {
        Logger.i(TAG, "Starting KillSwitch with context: " + context);

        Intent killSwitchIntent = new Intent(context, ApplicationContextHolder.getKillSwitchClass());
        killSwitchIntent.setAction(KillSwitchActionType.START_KILL_SWITCH.action());

        ContextCompat.startForegroundService(context, killSwitchIntent);
    }

    public static void stopKillSwitch(final Context context) {
        // The kill switch is stopped by broadcasting its disable action, not by stopping the
        // service directly.
        Intent killSwitchIntent = new Intent(KillSwitchActionType.DISABLE_KILL_SWITCH.action());
        killSwitchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.sendBroadcast(killSwitchIntent);
    }

    private static void stopService(final Context context, final Class<?> klass) {
        Logger.i(TAG, "Stopping " + klass.getSimpleName());
        Intent intent = new Intent(context, klass);
        // Failures from stopService are recorded and swallowed, so callers never see an exception.
        try {
            context.stopService(intent);
        } catch (Exception e) {
            Logger.recordToCrashlytics(e);
        }
    }
}
