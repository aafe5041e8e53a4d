/*
 * Measures network throughput once per second and broadcasts download and upload values in an
 * intent with action ACTION_SEND_SPEED. Callers toggle it with startMeasuring and stopMeasuring,
 * which both start the service with a boolean extra. onStartCommand reads that extra and fetches
 * statistics from the factory. It then either restarts the repeating runnable or stops it and
 * publishes that traffic stats should be hidden.
 */
package com.brimerex.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.statistics.NetworkSpeedStatistics;
import com.brimerex.android.statistics.NetworkSpeedStatisticsDto;
import com.brimerex.android.statistics.NetworkSpeedStatisticsFactory;

public class NetworkSpeedService extends Service {

    public static String ACTION_SEND_SPEED = "ACTION_SEND_SPEED";
    public static String DOWN_SPEED = "DOWN_SPEED";
    public static String UP_SPEED = "UP_SPEED";
    public static String START_MEASURING_KEY = "START_MEASURING_KEY";

    /**
     * The handler binds to the looper of the thread that creates the service, so the runnable and
     * its broadcasts run there.
     */
    private final Handler handler = new Handler();
    /**
     * After each broadcast the runnable reposts itself 1000 ms later, so it repeats until
     * removeCallbacks removes it.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            NetworkSpeedStatisticsDto speedData = statistics.calculateNetworkSpeed();

            sendBroadcast(speedData.getRx(), speedData.getTx());
            handler.postDelayed(this, 1000);
        }
    };
    private NetworkSpeedStatistics statistics;

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Bundle config = intent.getExtras();
        handleConfigChange(config);
        // START_REDELIVER_INTENT has the system deliver the last intent again if the process is
        // killed, restoring the measuring choice.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    private void handleConfigChange(final Bundle config) {
        boolean startMeasuring = false;
        // Missing extras count as a stop request.
        if (config != null) {
            startMeasuring = config.getBoolean(START_MEASURING_KEY, false);
        }

        // Statistics are fetched on every command; if the factory returns null, the stop path runs
        // even when measuring was requested.
        statistics = NetworkSpeedStatisticsFactory.getInstance();

        if (startMeasuring && statistics != null) {
            restartNotifying();
        } else {
            MessageBus.publish(MessageBusChannel.TRAFFIC_STATS_VISIBILITY,
                    Message.getInstance().set("isTrafficStatsVisible", false));
            pauseNotifying();
        }
    }

    private void pauseNotifying() {
        handler.removeCallbacks(runnable);
    }

    private void restartNotifying() {
        // Removing before posting keeps a single repeating chain when start commands arrive more
        // than once.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    /**
     * Broadcasts the current download and upload speed values.
     */
    private void sendBroadcast(final long downSpeed, final long upSpeed) {
        Intent intent = new Intent();
        intent.putExtra(DOWN_SPEED, downSpeed);
        intent.putExtra(UP_SPEED, upSpeed);
        intent.setAction(ACTION_SEND_SPEED);
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pauseNotifying();
    }

    public static boolean isSupported() {
        return NetworkSpeedStatisticsFactory.isSupported();
    }

    public static void startMeasuring(final Context context) {
        startService(context, true);
    }

    /**
     * Stopping also goes through startService; the service keeps running and only its repeating
     * updates pause.
     */
    public static void stopMeasuring(final Context context) {
        startService(context, false);
    }

    private static void startService(final Context context, final boolean startMeasuring) {
        Intent stopIntent = new Intent(context, NetworkSpeedService.class);
        stopIntent.putExtra(NetworkSpeedService.START_MEASURING_KEY, startMeasuring);
        context.startService(stopIntent);
    }
}
