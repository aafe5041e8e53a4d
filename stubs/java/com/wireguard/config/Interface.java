// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
package com.wireguard.config;

import com.wireguard.crypto.KeyPair;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The local side of a tunnel: its key pair, addresses and DNS servers.
 */
public final class Interface {

    private final KeyPair keyPair;
    private final List<InetNetwork> addresses;
    private final List<InetAddress> dnsServers;

    private Interface(final Builder builder) {
        keyPair = builder.keyPair;
        addresses = Collections.unmodifiableList(new ArrayList<>(builder.addresses));
        dnsServers = Collections.unmodifiableList(new ArrayList<>(builder.dnsServers));
    }

    public KeyPair getKeyPair() {
        return keyPair;
    }

    public List<InetNetwork> getAddresses() {
        return addresses;
    }

    public List<InetAddress> getDnsServers() {
        return dnsServers;
    }

    public static final class Builder {

        private KeyPair keyPair;
        private final List<InetNetwork> addresses = new ArrayList<>();
        private final List<InetAddress> dnsServers = new ArrayList<>();

        public Builder setKeyPair(final KeyPair keyPair) {
            this.keyPair = keyPair;
            return this;
        }

        /**
         * Takes a comma separated list of IP addresses, each with an optional /prefix.
         */
        public Builder parseAddresses(final CharSequence addresses) throws BadConfigException {
            for (final String item : InetNetwork.splitList(addresses)) {
                this.addresses.add(InetNetwork.parse(item));
            }
            return this;
        }

        /**
         * Takes a comma separated list of IP addresses.
         */
        public Builder parseDnsServers(final CharSequence dnsServers) throws BadConfigException {
            for (final String item : InetNetwork.splitList(dnsServers)) {
                this.dnsServers.add(InetNetwork.parseAddress(item));
            }
            return this;
        }

        public Interface build() throws BadConfigException {
            if (keyPair == null) {
                throw new BadConfigException("Interface has no key pair");
            }
            return new Interface(this);
        }
    }
}
