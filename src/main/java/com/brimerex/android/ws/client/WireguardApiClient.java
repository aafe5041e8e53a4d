package com.brimerex.android.ws.client;

import com.brimerex.android.ws.dto.WireguardDto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Wireguard endpoint declaration of VPN API.
 */
public interface WireguardApiClient {

    /**
     * Adds a peer on wireguard server.
     *
     * @param xUsername  user name
     * @param xPublicKey public key
     * @param xServer    server
     * @param xBrand     identifier of brand
     */
    @GET("addWireGuardPeer")
    Call<WireguardDto> addWireguardPeer(@Header("X-Username") final String xUsername,
                                     @Header("X-PublicKey") final String xPublicKey,
                                     @Header("X-Server") final String xServer,
                                     @Header("X-Brand") final String xBrand);

    /**
     * Checks user peer on wireguard server.
     *
     * @param xUsername  user name
     * @param xPublicKey public key
     * @param xServer    server
     */
    @GET("checkUser")
    Call<Void> checkUser(@Header("X-Username") final String xUsername,
                         @Header("X-PublicKey") final String xPublicKey,
                         @Header("X-Server") final String xServer);
}
