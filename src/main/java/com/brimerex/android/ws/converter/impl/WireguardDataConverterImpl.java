/*
 * Combines the caller's key pair with the server's reply, which supplies the assigned address, the
 * server hostname and the server public key, into a new WireguardData. Each result starts with its
 * dirty bit set to false.
 */
package com.brimerex.android.ws.converter.impl;

import com.brimerex.android.model.WireguardData;
import com.brimerex.android.ws.converter.WireguardDataConverter;
import com.brimerex.android.ws.dto.WireguardDto;

/**
 * Converts raw wireguard data to objects.
 */
public class WireguardDataConverterImpl implements WireguardDataConverter {

    @Override
    public WireguardData convert(final String privateKey, final String publicKey, final WireguardDto wireguardDto) {
        final WireguardData wireguardData = new WireguardData();
        wireguardData.setPrivateKey(privateKey);
        wireguardData.setPublicKey(publicKey);
        wireguardData.setIpAddress(wireguardDto.getIpAddress());
        wireguardData.setServerHostname(wireguardDto.getServerName());
        wireguardData.setServerPublicKey(wireguardDto.getServerPublicKey());
        wireguardData.setDirtyBit(false);

        return wireguardData;
    }
}
