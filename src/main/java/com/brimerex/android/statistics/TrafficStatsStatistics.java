/*
 * Supplies device-wide received and transmitted totals from Android's TrafficStats, in kilobytes,
 * as the counters AbstractSpeedStatistics compares; the constructor captures the first reading as
 * the baseline.
 */
package com.brimerex.android.statistics;

import android.net.TrafficStats;

/**
 * Network speed statistics implemented with TrafficStats class.
 */
public final class TrafficStatsStatistics extends AbstractSpeedStatistics {
    /**
     * Default ctor.
     * Initialises the baseline counters used for the first speed calculation.
     */
    public TrafficStatsStatistics() {
        // Reuses getTotalStatistics() so the baseline has the same kilobyte scale as later
        // readings.
        NetworkSpeedStatisticsDto networkSpeedStatisticsDto = getTotalStatistics();
        lastRx = networkSpeedStatisticsDto.getRx();
        lastTx = networkSpeedStatisticsDto.getTx();
        lastTime = System.currentTimeMillis();
    }

    @Override
    protected NetworkSpeedStatisticsDto getTotalStatistics() {
        NetworkSpeedStatisticsDto networkSpeedStatisticsDto = new NetworkSpeedStatisticsDto();

        // Integer division truncates, so anything below 1024 bytes counts as 0 KB.
        networkSpeedStatisticsDto.setRx(TrafficStats.getTotalRxBytes() / 1024);
        networkSpeedStatisticsDto.setTx(TrafficStats.getTotalTxBytes() / 1024);

        return networkSpeedStatisticsDto;
    }

    /**
     * Returns an information whether TrafficStats is supported by the current platform.
     *
     * @return true if TrafficStats is supported by the current platform.
     */
    public static Boolean isSupported() {
        // True only when both total counters return something other than TrafficStats.UNSUPPORTED.
        return !(TrafficStats.getTotalRxBytes() == TrafficStats.UNSUPPORTED
                || TrafficStats.getTotalTxBytes() == TrafficStats.UNSUPPORTED);
    }
}
