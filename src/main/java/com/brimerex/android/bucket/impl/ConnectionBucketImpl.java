/*
 * Keeps the servers for each connection stage in memory. Plain fields hold the candidate, explicit
 * reconnect and VPN preparation servers, while the connected server lives in a LiveData that
 * observers watch. setCandidateServer followed by setConnectedServer moves one server from
 * candidate to connected and announces it on the MessageBus. isVpnConnected reads its answer from
 * that same LiveData.
 */
package com.brimerex.android.bucket.impl;

import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.model.Server;

public class ConnectionBucketImpl implements ConnectionBucket {

    private Server candidateServer;
    private Server explicitReconnectServer;
    /**
     * Final, so observers keep working: callers change its value and never replace the object.
     */
    private final MutableLiveData<Server> connectedServer = new MutableLiveData<>();
    private Server vpnPreparationServer;


    @Override
    public Server getCandidateServer() {
        return candidateServer;
    }

    public Server getExplicitReconnectServer() {
        return explicitReconnectServer;
    }

    public void setExplicitReconnectServer(final Server explicitReconnectServer) {
        this.explicitReconnectServer = explicitReconnectServer;
    }

    @Override
    public Server getVpnPreparationServer() {
        return vpnPreparationServer;
    }

    public void setVpnPreparationServer(final Server vpnPreparationServer) {
        this.vpnPreparationServer = vpnPreparationServer;
    }

    @Override
    public MutableLiveData<Server> getConnectedServer() {
        return connectedServer;
    }

    @Override
    public void setCandidateServer(final Server candidateServer) {
        this.candidateServer = candidateServer;
    }

    @Override
    public void removeCandidateServer() {
        candidateServer = null;
    }

    @Override
    public boolean hasExplicitReconnectServer() {
        return explicitReconnectServer != null;
    }

    @Override
    public void removeExplicitReconnectServer() {
        explicitReconnectServer = null;
    }

    @Override
    public void setConnectedServer() {
        // The order matters: the LiveData and the bus message both use the candidate before it is
        // cleared. With no candidate set, connected becomes null and the message carries a null
        // server. setValue must run on the main thread.
        connectedServer.setValue(candidateServer);
        MessageBus.publish(MessageBusChannel.CONNECTED_SERVER_SET, Message.getInstance().set("server", candidateServer));

        candidateServer = null;
    }

    @Override
    public void removeConnectedServer() {
        connectedServer.setValue(null);
    }

    @Override
    public void resendConnected() {
        resendConnected(false);
    }

    @Override
    public void resendConnected(final Boolean postSend) {
        final Server sentServer = connectedServer.getValue();

        if (postSend) {
            connectedServer.postValue(sentServer);
        } else {
            connectedServer.setValue(sentServer);
        }
    }

    @Override
    public boolean isVpnConnected() {
        // Connected state comes only from the LiveData value: a non-null value means connected.
        return (connectedServer.getValue() != null);
    }

    @Override
    public void removeVpnPreparationServer() {
        this.vpnPreparationServer = null;
    }
}
