/*
 * Turns cumulative received and transmitted counters into per-second rates. Each call asks the
 * subclass for current totals, subtracts the totals kept from the previous call and divides by the
 * whole seconds elapsed. It then stores the new totals as the next baseline. Subclasses must seed
 * lastRx, lastTx and lastTime before the first call.
 */
package com.brimerex.android.statistics;

/**
 * Provides basic functionality for calculating the current network speed.
 */
public abstract class AbstractSpeedStatistics implements NetworkSpeedStatistics {

    protected long lastRx;
    protected long lastTx;
    protected long lastTime;

    @Override
    public NetworkSpeedStatisticsDto calculateNetworkSpeed() {
        NetworkSpeedStatisticsDto totalStatistics = this.getTotalStatistics();

        long bytesRxSinceLastMeasurement = Math.abs(totalStatistics.getRx() - lastRx);
        long bytesTxSinceLastMeasurement = Math.abs(totalStatistics.getTx() - lastTx);

        long currentTime = System.currentTimeMillis();
        // Elapsed time is truncated to whole seconds; e.g. totals rising from 5000 to 5600 over
        // 3500 ms give 600 / 3 = 200 per second.
        long timeElapsedBetweenTwoMeasurements = (currentTime - lastTime) / 1000;

        lastRx = totalStatistics.getRx();
        lastTx = totalStatistics.getTx();
        lastTime = currentTime;

        NetworkSpeedStatisticsDto networkSpeedStatistics = new NetworkSpeedStatisticsDto();

        // Under one second both rates stay 0, yet the baseline above has already moved on.
        if (timeElapsedBetweenTwoMeasurements > 0) {
            networkSpeedStatistics.setRx(bytesRxSinceLastMeasurement / timeElapsedBetweenTwoMeasurements);
            networkSpeedStatistics.setTx(bytesTxSinceLastMeasurement / timeElapsedBetweenTwoMeasurements);
        }

        return networkSpeedStatistics;
    }

    protected abstract NetworkSpeedStatisticsDto getTotalStatistics();
}
