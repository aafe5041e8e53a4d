// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
package com.wireguard.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A tunnel's configuration: one interface and its peers.
 */
public final class Config {

    /**
     * Unlike the library's Config, this stub cannot parse wg-quick text or write it out (no parse,
     * toWgQuickString or toWgUserspaceString).
     */
    private final Interface tunnelInterface;
    private final List<Peer> peers;

    private Config(final Builder builder) {
        tunnelInterface = builder.tunnelInterface;
        peers = Collections.unmodifiableList(new ArrayList<>(builder.peers));
    }

    public Interface getInterface() {
        return tunnelInterface;
    }

    public List<Peer> getPeers() {
        return peers;
    }

    public static final class Builder {

        private Interface tunnelInterface;
        private final List<Peer> peers = new ArrayList<>();

        public Builder setInterface(final Interface tunnelInterface) {
            this.tunnelInterface = tunnelInterface;
            return this;
        }

        public Builder addPeer(final Peer peer) {
            peers.add(peer);
            return this;
        }

        public Config build() {
            if (tunnelInterface == null) {
                throw new IllegalArgumentException("Config has no interface");
            }
            return new Config(this);
        }
    }
}
