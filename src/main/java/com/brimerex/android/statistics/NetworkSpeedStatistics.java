package com.brimerex.android.statistics;

/**
 * Facade for calculating the current network speed.
 */
public interface NetworkSpeedStatistics {

    /**
     * Returns the current network speed in kilobytes/second since the last measurement.
     * <p/>
     * If less than a second has passed since the last measurement, 0 is returned.
     *
     * @return the current network speed in kilobytes per second.
     */
    NetworkSpeedStatisticsDto calculateNetworkSpeed();
}
