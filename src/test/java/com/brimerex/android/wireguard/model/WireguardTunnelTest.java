/*
 * A Robolectric test that builds a WireGuard tunnel from Properties. It checks that a generated
 * key pair is accepted, and that a truncated private key, an over-long server key, an address
 * octet of 256 and a prefix of 33 are each refused while the tunnel is built.
 */
package com.brimerex.android.wireguard.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Pair;

import com.brimerex.android.common.manager.PropertyKey;
import com.brimerex.android.wireguard.manager.WireguardManager;
import com.wireguard.config.BadConfigException;
import com.wireguard.crypto.KeyFormatException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class WireguardTunnelTest {

    /**
     * Only the private key, the address and the server key vary between cases; the gateway is the
     * same for all of them.
     */
    private static Properties properties(final String privateKey, final String address, final String serverKey) {
        final Properties properties = new Properties();
        properties.setProperty(PropertyKey.GATEWAY.value(), "de11.vpn.example");
        properties.setProperty(PropertyKey.WIREGUARD_USER_PRIVATE_KEY.value(), privateKey);
        properties.setProperty(PropertyKey.WIREGUARD_INTERFACE_IP_ADDRESS.value(), address);
        properties.setProperty(PropertyKey.WIREGUARD_SERVER_PUBLIC_KEY.value(), serverKey);
        return properties;
    }

    @Test
    public void malformedKeysAndAddressesAreRefused() throws Exception {
        final Pair<String, String> keys = WireguardManager.generateKeyPair();
        // The public key derived from the interface's private key must equal the generated public
        // key. That same key is also passed as the server key.
        assertEquals(keys.second, WireguardTunnel.getInstance(properties(keys.first, "10.8.0.2/32", keys.second), null)
                .getConfig().getInterface().getKeyPair().getPublicKey().toBase64());

        // Dropping the first character breaks the key's base64 form, so parsing throws
        // KeyFormatException and not a config error.
        assertThrows(KeyFormatException.class,
                () -> WireguardTunnel.getInstance(properties(keys.first.substring(1), "10.8.0.2/32", keys.second), null));
        // A server key with extra characters, an octet of 256 and a /33 prefix each surface as
        // BadConfigException.
        assertThrows(BadConfigException.class,
                () -> WireguardTunnel.getInstance(properties(keys.first, "10.8.0.2/32", keys.second + "AA"), null));
        assertThrows(BadConfigException.class,
                () -> WireguardTunnel.getInstance(properties(keys.first, "10.8.0.256/32", keys.second), null));
        assertThrows(BadConfigException.class,
                () -> WireguardTunnel.getInstance(properties(keys.first, "10.8.0.2/33", keys.second), null));
    }
}
