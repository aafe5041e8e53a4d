/*
 * Declares storage and server checks for WireGuard data keyed by public API key: listing, deleting
 * and dirty-bit marking, plus lookups by auth token that can throw WireguardApiException.
 */
package com.brimerex.android.repository;

import com.brimerex.android.model.WireguardData;
import com.brimerex.android.wireguard.exception.WireguardApiException;

import java.util.List;

public interface WireguardRepository {
    void deleteAll();
    List<WireguardData> getAll();
    void delete(final String publicApiKey);
    void setDirtyBit(final String publicApiKey);
    void clearDirtyBit(final String publicApiKey);
    WireguardData getWireguardData(final String authToken) throws WireguardApiException;
    Boolean checkUserOnServer(final String publicApiKey) throws WireguardApiException;
}
