package com.brimerex.android.ws.converter;

import com.brimerex.android.model.WireguardData;
import com.brimerex.android.ws.dto.WireguardDto;

/**
 * Converts raw wireguard data to objects.
 */
public interface WireguardDataConverter {

    /**
     * Converts data object to WireguardData object.
     *
     * @param privateKey client private key
     * @param publicKey client public key
     * @param wireguardDto raw server data
     * @return converted WireguardData object
     */
    WireguardData convert(final String privateKey, final String publicKey, final WireguardDto wireguardDto);
}
