package com.brimerex.android.reconnection;

import com.brimerex.android.model.RoleType;
import com.brimerex.android.model.Server;

/**
 * Reconnection state and decision source; callers ask getReconnectionServerDto for the next target
 * and reset after a successful connection.
 */
public interface ReconnectionManager {

    Boolean getShouldTurnOnKillSwitch();

    void setShouldTurnOnKillSwitch(final Boolean shouldTurnOnKillSwitch);

    ReconnectionError getReconnectionError();

    void setReconnectionError(final ReconnectionError reconnectionError);

    Boolean getReconnectionFailed();

    void clearReconnectionFailed();

    Server getLastServerConnected();

    void setLastServerConnected(final Server lastServerConnected);

    /**
     * Each call counts as an attempt, so it should be called once per reconnection try.
     */
    ReconnectionServerDto getReconnectionServerDto();

    /**
     * Resets the counter of reconnection attempts
     */
    void resetReconnection();

    /**
     * Resets the counter of reconnection attempts, excluding the given connected protocol from the remaining ones
     *
     * @param roleType the connected protocol
     */
    void resetReconnection(final RoleType roleType);
}
