/*
 * WireGuard bridge that runs connect and disconnect on AsyncTask's thread pool. A connect task
 * fetches WireguardData for the selected gateway, gives the derived keys and address to
 * WireguardManager, and marks the VPN CONNECTED. When getIsCreated is false, it then probes the
 * gateway up to twice and sets the gateway's dirty bit if both probes fail. A static
 * isDisconnecting flag lets a pending disconnect stop an in-flight connect, and a class-level lock
 * stops manager connect and disconnect from overlapping. postConnection sets or clears the dirty
 * bit from the security validator's verdict.
 */
package com.brimerex.android.bridge.impl;

import android.content.Context;
import android.os.AsyncTask;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.manager.PropertyKey;
import com.brimerex.android.common.manager.VpnServiceManager;
import com.brimerex.android.common.state.VpnErrorState;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.model.WireguardData;
import com.brimerex.android.repository.WireguardRepository;
import com.brimerex.android.ui.service.NetworkConnectionService;
import com.brimerex.android.util.ServerUtils;
import com.brimerex.android.validator.VpnSecurityValidatorStatus;
import com.brimerex.android.wireguard.exception.WireguardApiException;
import com.brimerex.android.wireguard.manager.WireguardManager;

import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import toothpick.Toothpick;

public class WireguardBridge extends AbstractVpnServiceManagerBridge {
    private static final String TAG = WireguardBridge.class.getSimpleName();

    @Inject
    WireguardRepository wireguardRepository;

    @Inject
    NetworkConnectionService networkConnectionService;

    public WireguardBridge(final Context context) {
        this.manager = new WireguardManager(context);
        Toothpick.inject(this, Toothpick.openScope(ApplicationContextHolder.getContext()));
    }

    @Override
    public void connect(Properties properties) {
        // connect returns immediately. Several tasks may run at once on the pool, and the class
        // lock and isDisconnecting keep them in order.
        ConnectDisconnectAsyncTask
                .getConnectionInstance(this.manager, this.wireguardRepository, properties, networkConnectionService)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void postConnection(final String hostname, final VpnSecurityValidatorStatus.State validatorStatus) {
        // Repository writes run off the calling thread through AsyncTask.execute, which uses the
        // serial executor.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... voids) {
                // PROTECTED clears the host's dirty bit and UNPROTECTED or UNKNOWN set it; any
                // other state leaves it untouched.
                if (VpnSecurityValidatorStatus.State.PROTECTED.equals(validatorStatus)) {
                    wireguardRepository.clearDirtyBit(hostname);
                } else if (VpnSecurityValidatorStatus.State.UNPROTECTED.equals(validatorStatus) || VpnSecurityValidatorStatus.State.UNKNOWN.equals(validatorStatus)) {
                    wireguardRepository.setDirtyBit(hostname);
                }
                return null;
            }
        }.execute();
    }

    @Override
    public void disconnect() {
        // Returns immediately; the manager's disconnect runs later on a pool thread.
        ConnectDisconnectAsyncTask
                .getDisconnectionInstance(this.manager)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public RoleType appliesTo() {
        return RoleType.WIREGUARD;
    }

    /**
     * A single task type serves both directions; isConnect selects connect or disconnect in
     * doInBackground.
     */
    private static class ConnectDisconnectAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Connect tasks use every field, while disconnect tasks carry only manager and leave the
         * rest null.
         */
        final VpnServiceManager manager;
        final WireguardRepository wireguardRepository;
        final Properties properties;
        final NetworkConnectionService networkConnectionService;

        final Boolean isConnect;

        /**
         * Shared by all tasks. It is true from the creation of a disconnect task until the next
         * connect task is created.
         */
        private static final AtomicBoolean isDisconnecting = new AtomicBoolean(false);

        public ConnectDisconnectAsyncTask(final VpnServiceManager manager, final WireguardRepository wireguardRepository, final Properties properties, final NetworkConnectionService networkConnectionService, final Boolean isConnect) {
            this.manager = manager;
            this.wireguardRepository = wireguardRepository;
            this.properties = properties;
            this.networkConnectionService = networkConnectionService;
            this.isConnect = isConnect;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (isConnect) {
                connect();
            } else {
                disconnect();
            }

            return null;
        }

        private void disconnect() {
            try {
                // Uses the same lock as the connect call, so manager.connect and
                // manager.disconnect never run at the same time.
                synchronized(ConnectDisconnectAsyncTask.class) {
                    this.manager.disconnect();
                }
            } catch (WireguardApiException e) {
                // Failures are only logged, and the VPN state stays at the DISCONNECTING value its
                // callers set.
                Logger.e(TAG, "Wireguard disconnection failed: " + e.getMessage());
            }
        }

        private void connect() {
            // The gateway name keys both the repository lookup and the handshake probes.
            final String gatewaySelected = properties.getProperty(PropertyKey.GATEWAY.value());
            // The task does nothing if a disconnect was requested after it was created.
            if (!isDisconnecting.get()) {
                try {

                    // The lookup runs outside the lock, so a disconnect task is not held up while
                    // it completes.
                    WireguardData wireguardData = this.wireguardRepository.getWireguardData(gatewaySelected);
                    synchronized (ConnectDisconnectAsyncTask.class) {
                        // Rechecked under the lock, so a disconnect requested during the lookup
                        // prevents connecting.
                        if (!isDisconnecting.get()) {
                            // The manager receives new Properties built from the WireguardData,
                            // not the caller's properties.
                            this.manager.connect(makeConnectionProperties(wireguardData));
                            this.manager.changeVpnState(VpnState.CONNECTED);
                        }
                    }

                    // Probing happens only when getIsCreated is false, and only after CONNECTED
                    // has already been set.
                    if (!wireguardData.getIsCreated()) {
                        // A negative handshake time counts as a failure. The longer second probe
                        // (5 * 1000 versus 3 * 1000) runs only if the first fails and no
                        // disconnect is pending.
                        Long handshakeTime = ServerUtils.measureHandshakeTimeWithTimeout(gatewaySelected, 3 * 1000);
                        Logger.d(TAG, "1st Ping: " + handshakeTime);
                        if (handshakeTime < 0 && !isDisconnecting.get()) {
                            Logger.w(TAG, "1st Ping failed, going to second chance!");
                            handshakeTime = ServerUtils.measureHandshakeTimeWithTimeout(gatewaySelected, 5 * 1000);
                            Logger.i(TAG, "2nd Ping: " + handshakeTime);
                            if (handshakeTime < 0 && !isDisconnecting.get()) {
                                Logger.e(TAG, "Tunnel is not active, setting dirty bit");
                                // The gateway is marked dirty only after both probes fail; a
                                // disconnect requested in the meantime suppresses it.
                                this.wireguardRepository.setDirtyBit(gatewaySelected);
                            }
                        }
                    }
                    
                } catch (WireguardApiException e) {
                    Logger.e(TAG, "Wireguard connection failed:" + e.getMessage());

                    // The error state is recorded before the state moves to DISCONNECTING.
                    setErrorState(e);
                    // If a disconnect is already pending, its own task handles teardown, so this
                    // task does not disconnect again.
                    if (!isDisconnecting.get()) {
                        this.manager.changeVpnState(VpnState.DISCONNECTING);
                        // Runs the private disconnect inline on this worker thread, taking the
                        // class lock.
                        disconnect();
                    }
                }
            }
        }

        /**
         * Copies the server hostname, server public key, interface IP and user private key into
         * properties keyed by PropertyKey values.
         */
        private Properties makeConnectionProperties(final WireguardData wireguardData) {
            Properties connectionProperties = new Properties();

            connectionProperties.setProperty(PropertyKey.GATEWAY.value(), wireguardData.getServerHostname());
            connectionProperties.setProperty(PropertyKey.WIREGUARD_SERVER_PUBLIC_KEY.value(), wireguardData.getServerPublicKey());
            connectionProperties.setProperty(PropertyKey.WIREGUARD_INTERFACE_IP_ADDRESS.value(), wireguardData.getIpAddress());
            connectionProperties.setProperty(PropertyKey.WIREGUARD_USER_PRIVATE_KEY.value(), wireguardData.getPrivateKey());

            return connectionProperties;
        }

        /**
         * GENERIC_ERROR and API_ERROR both map to LOOKUP_FAILED, and AUTH_FAILED maps to
         * AUTH_FAILED.
         */
        private void setErrorState(final WireguardApiException wireguardException) {

            // Codes other than these three leave the error state as it was.
            switch (wireguardException.getError()) {
                case WireguardApiException.GENERIC_ERROR:
                case WireguardApiException.API_ERROR:
                    manager.changeVpnErrorState(VpnErrorState.LOOKUP_FAILED);
                    break;
                case WireguardApiException.AUTH_FAILED:
                    manager.changeVpnErrorState(VpnErrorState.AUTH_FAILED);
                    break;
            }
        }

        /**
         * Runs on the caller's thread before the task is queued. It sets CONNECTING and clears any
         * earlier disconnect flag, so a connect after a disconnect can proceed.
         */
        public static ConnectDisconnectAsyncTask getConnectionInstance(final VpnServiceManager manager, final WireguardRepository wireguardRepository, final Properties properties, final NetworkConnectionService networkConnectionService) {
            Logger.d(TAG, "Set CONNECTING state");
            manager.setVpnState(VpnState.CONNECTING);
            isDisconnecting.set(false);
            return new ConnectDisconnectAsyncTask(manager, wireguardRepository, properties, networkConnectionService, true);
        }

        /**
         * Sets DISCONNECTING and raises the shared flag at once, so any connect task that checks
         * isDisconnecting afterwards backs off.
         */
        public static ConnectDisconnectAsyncTask getDisconnectionInstance(final VpnServiceManager manager) {
            Logger.d(TAG, "Set DISCONNECTING state");
            manager.setVpnState(VpnState.DISCONNECTING);
            isDisconnecting.set(true);
            return new ConnectDisconnectAsyncTask(manager, null, null, null, false);
        }
    }

}
