/*
 * Declares a holder for the servers at each stage of a VPN connection: a candidate, an explicit
 * reconnect target, a VPN preparation server, and the connected server, exposed as observable
 * LiveData.
 */
package com.brimerex.android.bucket;

import androidx.lifecycle.MutableLiveData;

import com.brimerex.android.model.Server;

public interface ConnectionBucket {

    Server getCandidateServer();

    Server getExplicitReconnectServer();

    void setExplicitReconnectServer(final Server explicitReconnectServer);

    Server getVpnPreparationServer();

    void setVpnPreparationServer(final Server vpnPreparationServer);

    MutableLiveData<Server> getConnectedServer();

    void setCandidateServer(final Server candidateServer);

    void removeCandidateServer();

    boolean hasExplicitReconnectServer();

    void removeExplicitReconnectServer();

    /**
     * Takes no argument: the implementation promotes the current candidate to connected.
     */
    void setConnectedServer();

    void removeConnectedServer();

    void resendConnected();

    void resendConnected(Boolean postSend);

    boolean isVpnConnected();

    void removeVpnPreparationServer();
}
