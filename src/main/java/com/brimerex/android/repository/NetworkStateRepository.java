/*
 * Declares the current network state and the base country code.
 */
package com.brimerex.android.repository;

import com.brimerex.android.model.NetworkState;

public interface NetworkStateRepository {
    NetworkState getNetworkState();
    String getBaseCountryCode();
}
