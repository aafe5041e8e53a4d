/*
 * Accumulates the time spent connected to one server across several connect and disconnect cycles.
 * connected() starts a segment, disconnecting() adds that segment to the running total, and
 * getTotalTimeConnected() returns the sum in seconds and clears everything. Connecting to a server
 * with a different hostname discards the total gathered for the previous one.
 */
package com.brimerex.android.stopwatch;

import com.brimerex.android.model.Server;

import java.util.Date;

/**
 * Helper time measurement class, used for accumulating total connection time.
 * Due to the dynamic nature of the connection and disconnection, it is easier
 * to do it with this data class
 */
public class ConnectionStopwatch {

    /**
     * Contains Time of connection since 01.01.1970
     */
    private long connectionTimestamp = 0;
    /**
     * Null means no session is tracked: disconnecting() then does nothing, getTotalTimeConnected()
     * returns 0 and the hostname getter returns an empty string.
     */
    private Server connectedServer;

    /**
     * Contains value of connected time
     */
    public long totalTimeConnected = 0;

    /**
     * When connection to VPN is established, we get server information
     * and connect time stamp
     *
     * @param server information will be attached to this instance
     */
    public void connected(Server server) {
        if (server == null) {
            return;
        }
        if (connectedServer == null || !server.getHostname().equals(connectedServer.getHostname())) {
            totalTimeConnected = 0;
            connectedServer = server;
        }
        connectionTimestamp = new Date().getTime();
    }

    /**
     * When connection to VPN connection is killed, we mark down
     */
    public void disconnecting() {
        if (connectedServer == null) {
            return;
        }
        totalTimeConnected += getCurrentConnectionTime();
        connectionTimestamp = 0;
    }

    /**
     * Returns total connected time in seconds
     *
     * @return seconds connected
     */
    public long getTotalTimeConnected() {
        if (connectedServer == null) {
            return 0;
        }
        // Includes a still-open segment; e.g. 90000 ms already accumulated plus 30000 ms since the
        // last connected() gives 120000 ms, returned as 120.
        long totalTime = totalTimeConnected + getCurrentConnectionTime();
        //Reset stopwatch
        connectedServer = null;
        connectionTimestamp = 0;
        totalTimeConnected = 0;

        return totalTime / 1000;
    }

    public String getConnectedServerHostname() {
        return (connectedServer == null) ? "" : connectedServer.getHostname();
    }

    private long getCurrentConnectionTime() {
        // A timestamp of 0 marks no open segment, which is why disconnecting() and the reset set
        // it back to 0.
        if (connectionTimestamp != 0) {
            return new Date().getTime() - connectionTimestamp;
        }
        return 0;
    }
}
