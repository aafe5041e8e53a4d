/*
 * VpnService that acts as a kill switch by establishing a tun interface routing all IPv4 and
 * global IPv6 traffic, while excluding the app's own package. This class only holds and closes the
 * descriptor and never reads from it. A start action opens the tunnel, shows a subclass-provided
 * notification and keeps the service sticky. A null or other action, a revoke, or the disable
 * broadcast all go through endService. The static isRunning flag exposes the current state to
 * other code.
 */
package com.brimerex.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.brimerex.android.common.action.KillSwitchActionType;
import com.brimerex.android.common.logger.Logger;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractKillSwitchService extends VpnService {

    private static final String TAG = AbstractKillSwitchService.class.getSimpleName();
    /**
     * Shared by all instances. It is set true only for the start action and false on every end and
     * destroy path.
     */
    public static AtomicBoolean isRunning = new AtomicBoolean(false);

    /**
     * Fixed local addresses of the tun interface with single-host prefixes (/32 and /128).
     */
    static final String IPV4 = "10.1.10.1";
    static final String IPV4_ROUTE = "0.0.0.0";
    static final String IPV6 = "fd00:1:fd00:1:fd00:1:fd00:1";
    static final String IPV6_ROUTE = "2000::";
    static final int IPV4_PREFIX = 32;
    static final int IPV6_PREFIX = 128;
    static final int IPV4_ROUTE_PREFIX = 0;
    static final int IPV6_ROUTE_PREFIX = 3;
    /**
     * 1280 is the minimum MTU that IPv6 allows.
     */
    static final int MTU = 1280;

    private ParcelFileDescriptor tunnel;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it is live for the whole service
     * lifetime.
     */
    private final BroadcastReceiver turnOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            Logger.d(TAG, "BroadcastReceiver: turn off kill switch");
            endService();
        }
    };

    abstract protected void showKillSwitchNotification(final long timeStart);

    abstract protected void cancelNotification();

    abstract protected String getSessionName();

    private void addBroadcastReceiver(final String actionName,
                                      final BroadcastReceiver broadcastReceiver) {
        final IntentFilter intentFilter = new IntentFilter(actionName);
        // Android 13 and later require an export flag for runtime receivers; NOT_EXPORTED keeps
        // other apps from sending the disable action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    @Override
    public void onRevoke() {
        Logger.i(TAG, "onRevoke");
        endService();
    }

    @Override
    public void onCreate() {
        Logger.i(TAG, "onCreate");
        super.onCreate();
        addBroadcastReceiver(KillSwitchActionType.DISABLE_KILL_SWITCH.action(), turnOffReceiver);
        prepare(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String intentAction = intent != null ? intent.getAction() : null;
        Logger.i(TAG, "onStartCommand: action = " + intentAction);

        // The system delivers a null intent when it restarts a sticky service, so a restart after
        // the process is killed ends the kill switch instead of resuming it.
        if (intent == null || intentAction == null) {
            isRunning.set(false);
            return endService();
        }

        Logger.i(TAG, "KillSwitch intent action: " + intentAction);
        final KillSwitchActionType actionType = KillSwitchActionType.forValue(intentAction);

        if (KillSwitchActionType.START_KILL_SWITCH.equals(actionType)) {
            isRunning.set(true);
            return startKillSwitch();
        }
        return endService();
    }

    private int startKillSwitch() {
        Logger.i(TAG, "startKillSwitch");
        // A repeated start reuses an existing tunnel. When openTunnel fails, it has already run
        // endService, so only the return code is needed here.
        if (tunnel == null && openTunnel() == null) {
            return START_NOT_STICKY;
        }
        showKillSwitchNotification(System.currentTimeMillis());
        return START_STICKY;
    }

    public ParcelFileDescriptor openTunnel() {
        Logger.i(TAG, "openTun");
        // Builder is the inner class of VpnService, used to configure the interface before
        // establish.
        Builder builder = new Builder();
        builder.setSession(getSessionName());
        builder.addAddress(IPV4, IPV4_PREFIX);
        builder.addAddress(IPV6, IPV6_PREFIX);
        builder.addRoute(IPV4_ROUTE, IPV4_ROUTE_PREFIX);
        builder.addRoute(IPV6_ROUTE, IPV6_ROUTE_PREFIX);
        builder.setMtu(MTU);
        final ParcelFileDescriptor descriptor;
        try {
            // Keep this app's own traffic outside the blocking tunnel
            Logger.i(TAG, "Adding disallowedApps package: " + getPackageName());
            builder.addDisallowedApplication(getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "Error while adding disallowed application");
        }
        try {
            descriptor = builder.establish();
            tunnel = descriptor;
            // establish returns null when the app is not prepared for VPN use, for example after
            // consent was revoked. The null is turned into an exception so it is logged and
            // cleaned up in the same way as other failures.
            if (descriptor == null) {
                throw new NullPointerException("Android establish() method returned null");
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to open the tun interface: " + e.getMessage());
            endService();
            return null;
        }
        return descriptor;
    }

    private int endService() {
        Logger.i(TAG, "endService");
        isRunning.set(false);

        closeTun();
        stopForeground(true);
        // stopSelf(1) stops the service only when 1 is the most recent start id. On this branch
        // the notification is removed by stopForeground(true) and later by onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopSelf(1);
        } else {
            cancelNotification();
            stopSelf();
        }

        return START_NOT_STICKY;
    }

    private void closeTun() {
        try {
            // Clearing the field after closing makes repeated calls from endService and onDestroy
            // harmless.
            final ParcelFileDescriptor tunnel = this.tunnel;
            if (tunnel != null) {
                Logger.i(TAG, "closeTun");
                tunnel.close();
                this.tunnel = null;
            }
        } catch (IOException e) {
            Logger.e(TAG, "Error while closing tun ", e);
        }
    }

    /**
     * Repeats the cleanup from endService because destruction can also come from the system. That
     * is safe because closeTun does nothing once the field is null.
     */
    @Override
    public void onDestroy() {
        Logger.i(TAG, "onDestroy");
        super.onDestroy();
        isRunning.set(false);
        closeTun();
        cancelNotification();
        unregisterReceiver(turnOffReceiver);
    }
}
