/*
 * Reads cumulative traffic from /proc/net/dev and sums Ethernet/Wi-Fi and cellular lines into
 * kilobyte totals. These totals are the counters that AbstractSpeedStatistics compares between
 * calls. The constructor takes the first reading as the baseline, and every getTotalStatistics()
 * call rereads the whole file.
 */
package com.brimerex.android.statistics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Collects throughput statistics by parsing proc file.
 */
public final class ProcNetDevStatistics extends AbstractSpeedStatistics {
    /**
     * Default ctor.
     * Initialises the baseline counters used for the first speed calculation.
     */
    public ProcNetDevStatistics() {
        // If the first read fails, the zero-filled array makes the baseline 0 in both directions,
        // and a failed later read likewise yields 0 totals.
        long[] rxTx = new long[4];
        try {
            rxTx = getRxTx();
        } catch (IOException e) {
        }
        lastRx = rxTx[0] + rxTx[2];
        lastTx = rxTx[1] + rxTx[3];
        lastTime = System.currentTimeMillis();
    }

    @Override
    protected NetworkSpeedStatisticsDto getTotalStatistics() {
        NetworkSpeedStatisticsDto networkSpeedStatisticsDto = new NetworkSpeedStatisticsDto();

        try {
            long[] rxTx = getRxTx();

            // Ethernet/Wi-Fi plus cellular traffic.
            long rx = rxTx[0] + rxTx[2];
            long tx = rxTx[1] + rxTx[3];

            networkSpeedStatisticsDto.setRx(rx);
            networkSpeedStatisticsDto.setTx(tx);
        } catch (IOException exception) {
        }

        return networkSpeedStatisticsDto;
    }

    /**
     * Returns an information whether proc network statistics are supported by the current platform.
     *
     * @return true if proc network statistics are supported by the current platform.
     */
    public static Boolean isSupported() {
        boolean result;
        try {
            long[] rxTx = getRxTx();
            long rx = rxTx[0] + rxTx[2];
            long tx = rxTx[1] + rxTx[3];

            // Supported only when the file can be read and at least one direction has a nonzero
            // kilobyte total.
            result = rx > 0 || tx > 0;
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    private static long[] getRxTx() throws IOException {
        long[] rxTx = new long[4];
        BufferedReader br = new BufferedReader(new FileReader("/proc/net/dev"));
        String line;
        while ((line = br.readLine()) != null) {
            // Matching is by substring anywhere in the line, so every eth or wlan line adds into
            // slots 0 and 1, and every rmnet line without ipa adds into slots 2 and 3.
            if (line.contains("eth") || line.contains("wlan")) {
                // After trimming and splitting on whitespace, field 1 is the received byte count
                // and field 9 the transmitted byte count, following the /proc/net/dev column
                // layout.
                String[] strings = line.trim().split("\\s+");
                rxTx[0] += Long.parseLong(strings[1]); // Ethernet/Wi-Fi traffic. (received)
                rxTx[1] += Long.parseLong(strings[9]); // Ethernet/Wi-Fi traffic. (transmitted)
            } else if (line.contains("rmnet") && !line.contains("ipa")) {
                String[] strings = line.trim().split("\\s+");
                rxTx[2] += Long.parseLong(strings[1]);
                rxTx[3] += Long.parseLong(strings[9]);
            }
        }
        br.close();
        // Bytes are summed before this single conversion, so two lines of 1536 bytes give 3072 /
        // 1024 = 3 KB rather than 1 + 1.
        rxTx[0] /= 1024; // Bytes to KB
        rxTx[1] /= 1024;
        rxTx[2] /= 1024;
        rxTx[3] /= 1024;
        return rxTx;
    }
}
