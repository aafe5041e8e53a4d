/*
 * Checks a connected server by asking a remote endpoint which IP the device is seen from, then
 * comparing that IP with the server's own IP. startVpnSecurityCheck posts CHECKING and starts an
 * asynchronous request. Each response or failure either posts PROTECTED or goes to handleFail,
 * which counts UNKNOWN and UNPROTECTED outcomes separately and posts the failing state once its
 * counter passes a build-time threshold. Every check gets a UUID: checkIdMap maps that id to its
 * hostname and checkId marks the current check, so postValue turns the results of superseded or
 * cancelled checks into CANCELED.
 */
package com.brimerex.android.validator.impl;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.BuildConfig;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.model.Server;
import com.brimerex.android.validator.VpnSecurityValidator;
import com.brimerex.android.validator.VpnSecurityValidatorStatus;
import com.brimerex.android.ws.client.VpnCheckClient;
import com.brimerex.android.ws.dto.VpnCheckDto;
import com.brimerex.android.ws.factory.VpnCheckClientFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.validator.routines.InetAddressValidator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VpnSecurityValidatorImpl implements VpnSecurityValidator {

    private static final String TAG = "VpnSecurityValidatorImpl";

    private final VpnCheckClientFactory vpnCheckClientFactory;
    /**
     * Holds the hostname of each check that has not yet reached a final state; an entry is removed
     * once a non-CHECKING state is posted for it.
     */
    private final Map<UUID, String> checkIdMap = new HashMap<>();
    private final MutableLiveData<VpnSecurityValidatorStatus> liveData = new MutableLiveData<>();
    private final InetAddressValidator ipValidator;
    /**
     * Replaced with a fresh client on each start and after every invalid response or failed
     * request, so the next attempt uses a new client.
     */
    private VpnCheckClient client;
    /**
     * Id of the most recent check; postValue treats any other id as cancelled.
     */
    private UUID checkId;

    public VpnSecurityValidatorImpl(VpnCheckClientFactory vpnCheckClientFactory) {
        this.vpnCheckClientFactory = vpnCheckClientFactory;
        this.client = vpnCheckClientFactory.create();
        this.ipValidator = InetAddressValidator.getInstance();
    }

    @Override
    public LiveData<VpnSecurityValidatorStatus> getValidationLiveData() {
        return liveData;
    }

    @Override
    public void cancelVpnSecurityCheck() {
        // A fresh random id makes the running check stale, so its later results post CANCELED. The
        // previous id's own CANCELED is posted now, with an empty hostname if no check was pending
        // for it.
        final var previousCheckId = checkId;
        checkId = UUID.randomUUID();
        postValue(VpnSecurityValidatorStatus.State.CANCELED, previousCheckId);
    }

    @Override
    public void startVpnSecurityCheck(final Server connectedServer) {
        final var checkId = UUID.randomUUID();

        // A null server starts nothing and posts no status.
        if (connectedServer != null) {
            Logger.i(TAG, "Initiating vpn security check for:" + connectedServer.getServerNumber());

            client = vpnCheckClientFactory.create();
            String hostname = connectedServer.getHostname();
            checkIdMap.put(checkId, hostname);
            // setValue publishes CHECKING synchronously, and LiveData only accepts it on the main
            // thread, so this method must be called there.
            liveData.setValue(VpnSecurityValidatorStatus.of(hostname, VpnSecurityValidatorStatus.State.CHECKING));

            // Making this id current turns the results of any earlier check into CANCELED.
            this.checkId = checkId;
            internalVpnSecurityCheck(connectedServer, checkId, 0, 0);
        }
    }

    private void internalVpnSecurityCheck(final Server serverConnected,
                                          final UUID checkId,
                                          final Integer unknownCounter,
                                          final Integer unprotectedCounter) {
        client.getVpnCheck().enqueue(new Callback<VpnCheckDto>() {
            @Override
            public void onResponse(Call<VpnCheckDto> call, Response<VpnCheckDto> response) {
                Logger.d(TAG, "VPN check successful!");
                VpnCheckDto vpnCheckDto = response.body();
                // Only a body with no error flag and a valid IPv4 address counts as an answer;
                // anything else is handled as UNKNOWN.
                if (vpnCheckDto != null && !vpnCheckDto.getError() && isIpValid(vpnCheckDto.getIp())) {
                    Logger.d(TAG, "Response body valid.");
                    // Protected when the IP seen by the endpoint equals the server's IP; a
                    // different address counts toward UNPROTECTED.
                    if (vpnCheckDto.getIp().equals(serverConnected.getIpAddress())) {
                        postValue(VpnSecurityValidatorStatus.State.PROTECTED, checkId);
                    } else {
                        handleFail(serverConnected, checkId, unknownCounter, unprotectedCounter, VpnSecurityValidatorStatus.State.UNPROTECTED);
                    }
                } else {
                    client = vpnCheckClientFactory.create();
                    Logger.w(TAG, "Response body not valid!");
                    handleFail(serverConnected, checkId, unknownCounter, unprotectedCounter, VpnSecurityValidatorStatus.State.UNKNOWN);
                }
            }

            @Override
            public void onFailure(Call<VpnCheckDto> call, Throwable t) {
                Logger.w(TAG, "Request failed on counter: " + unknownCounter);
                client = vpnCheckClientFactory.create();
                // Waits a second before retrying a failed request without blocking the callback
                // thread.
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        handleFail(serverConnected, checkId, unknownCounter, unprotectedCounter, VpnSecurityValidatorStatus.State.UNKNOWN), 1000);
            }
        });
    }

    private void handleFail(final Server serverConnected,
                            final UUID checkId,
                            int unknownCounter,
                            int unprotectedCounter,
                            final VpnSecurityValidatorStatus.State failState) {
        // UNKNOWN and UNPROTECTED keep separate counters, so mixed outcomes do not reach the
        // threshold any sooner.
        final int counter = failState.equals(VpnSecurityValidatorStatus.State.UNKNOWN) ? unknownCounter : unprotectedCounter;
        // Counters start at 0 and must exceed the threshold. With a threshold of 2, counters 0, 1
        // and 2 retry and counter 3 posts, so the failing state appears on the fourth failure of
        // that kind.
        if (counter > BuildConfig.VPN_SECURITY_VALIDATION_THRESHOLD) {
            Logger.w(TAG, "State: " + failState);
            postValue(failState, checkId);
        } else {
            Logger.d(TAG, "Reinitializing check for: " + failState);
            if (failState.equals(VpnSecurityValidatorStatus.State.UNKNOWN)) {
                // Retries keep the same check id, so a cancel or a new start during retries still
                // turns the eventual result into CANCELED.
                internalVpnSecurityCheck(serverConnected, checkId, unknownCounter + 1, unprotectedCounter);
            } else {
                internalVpnSecurityCheck(serverConnected, checkId, unknownCounter, unprotectedCounter + 1);
            }
        }
    }

    private void postValue(VpnSecurityValidatorStatus.State newState, UUID checkId) {
        // A missing hostname means the id was never started or has already finished.
        final var hostname = checkIdMap.get(checkId);
        if (hostname != null) {
            // Results of a superseded check are reported as CANCELED under that check's hostname.
            if (!checkId.equals(this.checkId)) {
                newState = VpnSecurityValidatorStatus.State.CANCELED;
            }
            Logger.i(TAG, "Validation state: " + newState);
            liveData.postValue(VpnSecurityValidatorStatus.of(hostname, newState));
            // Any final state ends the check, so later results for this id post nothing.
            if (!VpnSecurityValidatorStatus.State.CHECKING.equals(newState)) {
                checkIdMap.remove(checkId);
            }
        } else if (VpnSecurityValidatorStatus.State.CANCELED.equals(newState)) {
            liveData.postValue(VpnSecurityValidatorStatus.of("", newState));
        }
    }

    /**
     * Accepts IPv4 only: null, empty, IPv6 and malformed values all return false.
     */
    private Boolean isIpValid(String ip) {
        Boolean ipIsValid = false;

        if (ip != null && !ip.isEmpty()) {
            if (ipValidator.isValidInet6Address(ip)) {
                Logger.w(TAG, "vpn check ip is IPv6!");
            } else if (ipValidator.isValidInet4Address(ip)) {
                Logger.i(TAG, "vpn check address is IPv4. Valid ip!");
                ipIsValid = true;
            }
        } else {
            Logger.e(TAG, "vpn check ip is empty!");
        }
        return ipIsValid;
    }
}
