// Part of the stand-in for the WireGuard tunnel library (com.wireguard.android:tunnel), written from this project's callers.
package com.wireguard.config;

import com.wireguard.crypto.Key;
import com.wireguard.crypto.KeyFormatException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The remote side of a tunnel: its public key, allowed IPs and endpoint.
 */
public final class Peer {

    private final Key publicKey;
    private final List<InetNetwork> allowedIps;
    private final String endpointHost;
    private final int endpointPort;

    private Peer(final Builder builder) {
        publicKey = builder.publicKey;
        allowedIps = Collections.unmodifiableList(new ArrayList<>(builder.allowedIps));
        endpointHost = builder.endpointHost;
        endpointPort = builder.endpointPort;
    }

    public Key getPublicKey() {
        return publicKey;
    }

    public List<InetNetwork> getAllowedIps() {
        return allowedIps;
    }

    /**
     * Host name or IP address of the endpoint, without IPv6 brackets; null when none was given.
     */
    public String getEndpointHost() {
        return endpointHost;
    }

    /**
     * With no endpoint parsed this stub gives -1 here and null from getEndpointHost, whereas the
     * library's Peer offers getEndpoint() returning an Optional of InetEndpoint.
     */
    public int getEndpointPort() {
        return endpointPort;
    }

    public static final class Builder {

        private Key publicKey;
        private final List<InetNetwork> allowedIps = new ArrayList<>();
        private String endpointHost;
        private int endpointPort = -1;

        public Builder parsePublicKey(final String publicKey) throws BadConfigException {
            try {
                this.publicKey = Key.fromBase64(publicKey);
            } catch (final KeyFormatException e) {
                throw new BadConfigException("Bad public key: " + e.getMessage(), e);
            }
            return this;
        }

        /**
         * Takes a comma separated list of CIDRs.
         */
        public Builder parseAllowedIPs(final CharSequence allowedIps) throws BadConfigException {
            for (final String item : InetNetwork.splitList(allowedIps)) {
                this.allowedIps.add(InetNetwork.parse(item));
            }
            return this;
        }

        /**
         * Takes "host:port", an IPv6 host written in brackets.
         */
        public Builder parseEndpoint(final String endpoint) throws BadConfigException {
            final int colon = endpoint.lastIndexOf(':');
            if (colon < 1) {
                throw new BadConfigException("Endpoint has no host and port: " + endpoint);
            }
            String host = endpoint.substring(0, colon);
            if (host.startsWith("[") && host.endsWith("]") && host.indexOf(':') > 0) {
                host = host.substring(1, host.length() - 1);
                InetNetwork.parseAddress(host);
            } else if (!host.matches("[A-Za-z0-9._-]+")) {
                throw new BadConfigException("Bad endpoint host: " + host);
            }
            endpointPort = InetNetwork.parseNumber(endpoint.substring(colon + 1), 65535, "port");
            endpointHost = host;
            return this;
        }

        public Peer build() throws BadConfigException {
            if (publicKey == null) {
                throw new BadConfigException("Peer has no public key");
            }
            return new Peer(this);
        }
    }
}
