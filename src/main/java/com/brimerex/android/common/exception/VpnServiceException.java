/*
 * Runtime exception for VPN service failures that carries a title beside its message and cause.
 */
package com.brimerex.android.common.exception;

public class VpnServiceException extends RuntimeException {

    private final String title;

    public VpnServiceException(String title, String message, Throwable cause) {
        super(message, cause);
        this.title = title;
    }

    public VpnServiceException(String message, Throwable cause) {
        super(message, cause);
        // Without a title, getTitle returns an empty string rather than null.
        this.title = "";
    }

    public String getTitle() {
        return title;
    }
}
