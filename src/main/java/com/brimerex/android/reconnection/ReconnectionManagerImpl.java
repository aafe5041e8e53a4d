/*
 * Decides which server to reconnect to after a drop, and when to give up. Each
 * getReconnectionServerDto call counts one attempt against a build-time threshold. Past the
 * threshold the same server is retried only if the protocol setting is Automatic and a fallback
 * protocol remains, and that switch resets the count. The counter, remaining protocols, last error
 * and last server are kept between calls, changed through the setters and cleared by
 * resetReconnection.
 */
package com.brimerex.android.reconnection;

import com.brimerex.android.BuildConfig;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.exception.CrashlyticsNonFatalException;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.model.Server;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import toothpick.Toothpick;

public class ReconnectionManagerImpl implements ReconnectionManager {

    private static final String TAG = ReconnectionManagerImpl.class.getSimpleName();
    @Inject
    ConnectionBucket connectionBucket;
    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;

    /**
     * Protocols still open for an automatic switch, in RoleType declaration order. Each switch
     * uses up one entry from the front.
     */
    private final List<RoleType> remainingProtocols = new LinkedList<>();

    private Boolean shouldTurnOnKillSwitch = Boolean.FALSE;
    private Server lastServerConnected;
    private ReconnectionError reconnectionError;
    private Boolean reconnectionFailed = Boolean.FALSE;
    /**
     * Attempts since the last reset or protocol switch.
     */
    private final AtomicInteger numberOfRetries = new AtomicInteger(0);

    /**
     * Injects its own fields from the application scope, so an instance made with new works. The
     * first protocol list treats WireGuard as the connected protocol.
     */
    public ReconnectionManagerImpl() {
        Toothpick.inject(this, Toothpick.openScope(ApplicationContextHolder.getContext()));

        setRemainingProtocols(RoleType.WIREGUARD);
    }

    @Override
    public Boolean getShouldTurnOnKillSwitch() {
        return shouldTurnOnKillSwitch;
    }

    @Override
    public void setShouldTurnOnKillSwitch(final Boolean shouldTurnOnKillSwitch) {
        this.shouldTurnOnKillSwitch = shouldTurnOnKillSwitch;
    }

    @Override
    public ReconnectionError getReconnectionError() {
        return reconnectionError;
    }

    @Override
    public Boolean getReconnectionFailed() {
        return reconnectionFailed;
    }

    @Override
    public Server getLastServerConnected() {
        return lastServerConnected;
    }

    @Override
    public void setLastServerConnected(final Server lastServerConnected) {
        this.lastServerConnected = lastServerConnected;
    }

    /**
     * Rebuilds the list as every RoleType value except the connected one, AUTOMATIC and OPEN_VPN.
     * If RoleType declares nothing else, the list is empty and no automatic switch can happen.
     */
    private void setRemainingProtocols(final RoleType roleTypeConnected) {
        remainingProtocols.clear();
        remainingProtocols.addAll(Arrays.asList(RoleType.values()));
        remainingProtocols.removeAll(Arrays.asList(roleTypeConnected, RoleType.AUTOMATIC, RoleType.OPEN_VPN));
    }

    /**
     * Sets the last known reconnection error
     *
     * @param reconnectionError the current reconnection error
     */
    @Override
    public void setReconnectionError(final ReconnectionError reconnectionError) {
        // A null argument throws NullPointerException here, before anything is stored.
        Logger.i(TAG, "Setting reconnection error " + reconnectionError.name());
        // A removed server is not reconnected to, so the fallback server is dropped. An explicit
        // reconnect server in the bucket is still used.
        if (ReconnectionError.CONNECTED_SERVER_REMOVED.equals(reconnectionError)) {
            lastServerConnected = null;
        }

        this.reconnectionError = reconnectionError;
    }

    @Override
    public synchronized ReconnectionServerDto getReconnectionServerDto() {
        return calculateReconnectionServerDto();
    }

    /**
     * Counts the reconnection attempts to the same server and determines if the protocol should change.
     *
     * @return ReconnectionServerDto
     */
    private ReconnectionServerDto calculateReconnectionServerDto() {
        Logger.i(TAG, "Calculating reconnection server dto");
        ReconnectionServerDto response = new ReconnectionServerDto();
        final int reconnectionThreshold = BuildConfig.RECONNECTION_THRESHOLD;
        Server thresholdReachedServer = null;

        // Example with a threshold of 3 and no INTERNET_OFF error: the first three calls return
        // the server while the counter goes 0→1→2→3. The fourth call finds 3 is not below 3, keeps
        // the server only as thresholdReachedServer, and the counter becomes 4.
        if (connectionBucket.hasExplicitReconnectServer() || lastServerConnected != null) {
            Server reconnectServer;

            if (connectionBucket.getExplicitReconnectServer() != null) {
                // If a server is designated as an explicit reconnection, it gets the priority.
                reconnectServer = connectionBucket.getExplicitReconnectServer();
            } else {
                reconnectServer = lastServerConnected;
            }

            if (numberOfRetries.get() < reconnectionThreshold) {
                response.setReconnectionServer(reconnectServer);
            } else {
                // Retry threshold reached; the server is only reused if the protocol gets changed.
                thresholdReachedServer = reconnectServer;
            }

            // A dropped Internet connection doesn't count as a retry.
            if (!ReconnectionError.INTERNET_OFF.equals(reconnectionError)) {
                Logger.d(TAG, "Increasing reconnection counter (number: " + numberOfRetries.get() + "), error: " + reconnectionError);
                numberOfRetries.incrementAndGet();
            }
        }

        // Continuing the example: if the setting is AUTOMATIC and a protocol remains, the fourth
        // call resets the counter to 0 and returns the same server with shouldChangeProtocol true.
        // It also drops the first remaining protocol, so three more attempts follow before the
        // next switch. Otherwise it returns no server.
        RoleType currentProtocol = RoleType.byValue(sharedPreferencesRepository.getString(SharedPreferencesKey.SETTINGS_PROTOCOL));
        if (RoleType.AUTOMATIC.equals(currentProtocol) && !remainingProtocols.isEmpty() &&
                thresholdReachedServer != null) {
            // If protocol is set to Automatic we iterate through each available one as long as we haven't used them all.
            Logger.d(TAG, "Setting automatic protocol change");
            numberOfRetries.set(0);
            response.setReconnectionServer(thresholdReachedServer);
            response.setShouldChangeProtocol(Boolean.TRUE);
            remainingProtocols.remove(0);
        }

        // This method always sets it to false.
        response.setRequestConnectionOnDelay(false);

        // Also reached when there is neither an explicit server nor a last server. The flag stays
        // true until clearReconnectionFailed runs; resetReconnection doesn't clear it, nor
        // lastServerConnected.
        if (response.getReconnectionServer() == null) {
            // No server left to reconnect to.
            reconnectionFailed = true;
            Logger.w(TAG, "Reconnection failed!");
            Logger.recordToCrashlytics(new CrashlyticsNonFatalException("Reconnection failed!"));
        }

        return response;
    }

    @Override
    public void resetReconnection() {
        // Same default as the constructor: WireGuard counts as connected.
        resetReconnection(RoleType.WIREGUARD);
    }

    @Override
    public void resetReconnection(final RoleType roleTypeConnected) {
        Logger.d(TAG, "Resetting reconnection!");
        numberOfRetries.set(0);
        reconnectionError = ReconnectionError.NO_ERROR;
        setRemainingProtocols(roleTypeConnected);
    }

    @Override
    public void clearReconnectionFailed() {
        reconnectionFailed = false;
    }
}
