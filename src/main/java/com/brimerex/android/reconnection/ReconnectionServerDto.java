/*
 * Result of one reconnection calculation: the server to connect to, or null when reconnection
 * failed, plus flags for a delayed connection and a protocol change. Lombok's @Data adds the
 * getters, setters, equals, hashCode and toString.
 */
package com.brimerex.android.reconnection;

import com.brimerex.android.model.Server;

import lombok.Data;

@Data
public class ReconnectionServerDto {

    private Server reconnectionServer;
    private Boolean requestConnectionOnDelay;
    private Boolean shouldChangeProtocol = Boolean.FALSE;

    public ReconnectionServerDto(final Server reconnectionServer, final Boolean requestConnectionOnDelay, final Boolean shouldChangeProtocol) {
        this.reconnectionServer = reconnectionServer;
        this.requestConnectionOnDelay = requestConnectionOnDelay;
        this.shouldChangeProtocol = shouldChangeProtocol;
    }

    public ReconnectionServerDto() {
    }

    public Boolean hasReconnectionServer() {
        return (reconnectionServer != null) ? Boolean.TRUE : Boolean.FALSE;
    }
}
