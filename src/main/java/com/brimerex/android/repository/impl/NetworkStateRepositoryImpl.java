/*
 * Probes connectivity and reports it as a NetworkState, both as the return value and posted to a
 * LiveData. getNetworkState asks ConnectivityManager for an active network. It then confirms
 * internet access either by timing a handshake to a server picked from ConnectionBucket or, with
 * no server, by a VPN check call whose body fills in the state. Network calls run synchronously,
 * so this must not run on the main thread. The last country code seen outside a protected
 * connection is kept for getBaseCountryCode.
 */
package com.brimerex.android.repository.impl;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.model.NetworkState;
import com.brimerex.android.model.Server;
import com.brimerex.android.repository.NetworkStateRepository;
import com.brimerex.android.util.ServerUtils;
import com.brimerex.android.ws.client.VpnCheckClient;
import com.brimerex.android.ws.dto.VpnCheckDto;
import com.brimerex.android.ws.factory.VpnCheckClientFactory;

import java.io.IOException;
import java.util.Optional;

import retrofit2.Response;

/**
 * Represents a repository for Network State
 */
public final class NetworkStateRepositoryImpl implements NetworkStateRepository {
    private static final String TAG = NetworkStateRepositoryImpl.class.getSimpleName();
    private final MutableLiveData<NetworkState> networkStateLiveData = new MutableLiveData<>();
    private final VpnCheckClientFactory vpnCheckClientFactory;

    private final ConnectionBucket connectionBucket;
    /**
     * Empty until a probe records a country, and changed only under the rule applied at the end of
     * getNetworkState.
     */
    private String baseCountryCode = "";

    public NetworkStateRepositoryImpl(
            final VpnCheckClientFactory vpnCheckClientFactory,
            final ConnectionBucket connectionBucket) {
        this.vpnCheckClientFactory = vpnCheckClientFactory;
        this.connectionBucket = connectionBucket;
    }

    @Override
    public String getBaseCountryCode() {
        return baseCountryCode;
    }

    @Override
    public NetworkState getNetworkState() {
        Logger.d(TAG, "Get Network State");
        final Context context = ApplicationContextHolder.getContext();
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        final NetworkState networkState = new NetworkState();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            networkState.setConnectionType(NetworkState.ConnectionType.WI_FI);
            final VpnCheckClient vpnCheckClient = vpnCheckClientFactory.create();
            try {
                final Server server;
                // Servers are chosen in this order: the connected server while the VPN is up, else
                // an explicit reconnect server, else the candidate; any of these may be null.
                if (connectionBucket.isVpnConnected()) {
                    server = connectionBucket.getConnectedServer().getValue();
                }
                else if (connectionBucket.hasExplicitReconnectServer()) {
                    server = connectionBucket.getExplicitReconnectServer();
                }
                else {
                    server = connectionBucket.getCandidateServer();
                }

                final Long pingTime;
                if (server != null) {
                    pingTime = ServerUtils.measureHandshakeTimeWithTimeout(server.getIpAddress(), 5000);
                    // A negative handshake time counts as a timeout and is turned into
                    // IOException, so it takes the same no-internet path as a failed request.
                    if (pingTime < 0) {
                        throw new IOException("Ping timeout! IP: " + server.getIpAddress());
                    }
                    Logger.d(TAG, "Checking NetworkState with PING...");
                } else {
                    Logger.d(TAG, "Checking NetworkState with VPN CHECK ...");
                    final Response<VpnCheckDto> vpnCheckDto = vpnCheckClient.getVpnCheck().execute();
                    pingTime = null;
                    // map yields an empty Optional when body() is null, so the state stays
                    // unfilled but is still marked as online.
                    Optional.of(vpnCheckDto).map(Response::body).ifPresent(networkState::insertFromVpnCheckDto);
                    networkState.setConnectedToInternet(true);
                }

                networkState.setConnectedToInternet(true);
                final String pingSuccessful =
                        (pingTime != null) ? (" Ping: " + pingTime) : "";
                Logger.d(TAG, "Checking NetworkState successful" + pingSuccessful);
            } catch (final IOException e) {
                Logger.d(TAG, "There's no internet connection: ", e);
            }
        }

        // The base country is taken only from an error-free, unprotected reading, so a country
        // seen through the VPN does not replace it.
        if (!networkState.getError() && !networkState.isConnectionProtected()) {
            baseCountryCode = networkState.getCountryCode();
        }

        networkStateLiveData.postValue(networkState);
        return networkState;
    }
}
