package com.brimerex.android.common.listener;

import android.app.Service;

/**
 * Notifies when a {@link android.app.Service} is binded to a specific {@link android.content.Context}
 */
public interface VpnServiceConnectionListener {

    /**
     * Receives the bound service as the plain Service type, so callers must cast it.
     */
    void onServiceConnected(Service service);
}
