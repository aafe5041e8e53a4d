/*
 * Last known reconnection outcome. INTERNET_OFF leaves attempts uncounted, and
 * CONNECTED_SERVER_REMOVED clears the last server.
 */
package com.brimerex.android.reconnection;

public enum ReconnectionError {

    NO_ERROR,
    INTERNET_OFF,
    AUTHENTICATION_FAILED,
    CONNECTED_SERVER_REMOVED,
    API_ERROR,
    OTHER
}
