/*
 * Picks the speed-statistics strategy for the device, preferring TrafficStats and falling back to
 * parsing /proc/net/dev; isSupported() tells callers whether either one works.
 */
package com.brimerex.android.statistics;

import com.brimerex.android.common.logger.Logger;

/**
 * Factory for NetworkSpeedStatistics strategies.
 */
public final class NetworkSpeedStatisticsFactory {
    private static final String TAG = NetworkSpeedStatisticsFactory.class.getSimpleName();

    /**
     * Returns an instance of the NetworkSpeedStatistics for the current platform.
     *
     * @return an instance of the NetworkSpeedStatistics for the current platform.
     */
    public static NetworkSpeedStatistics getInstance() {
        // Stays null when neither strategy is supported, so getInstance() then returns null;
        // callers should check isSupported() first.
        AbstractSpeedStatistics instance = null;
        if (TrafficStatsStatistics.isSupported()) {
            instance = new TrafficStatsStatistics();
        } else if (ProcNetDevStatistics.isSupported()) {
            instance = new ProcNetDevStatistics();
        }

        Logger.i(TAG, "NetworkSpeedStatistics chosen: " + instance);

        return instance;
    }

    /**
     * Returns an information whether the current platform supports any NetworkSpeedStatistics implementation.
     *
     * @return information whether the current platform supports any NetworkSpeedStatistics implementation.
     */
    public static boolean isSupported() {
        // Short-circuits: the proc file is read only when TrafficStats reports itself unsupported.
        boolean result = TrafficStatsStatistics.isSupported() || ProcNetDevStatistics.isSupported();

        Logger.d(TAG, "NetworkSpeedStatistics is supported: " + result);

        return result;
    }
}
