/*
 * Robolectric tests that log in the paid demo code, store a protocol setting and resolve a bridge.
 * They connect it to HOST, then poll the VPN_STATE_CHANGED channel until CONNECTED and later
 * DISABLED appear. The WireGuard test also reads private fields of the bridge and manager through
 * reflection. It compares the live tunnel config with the single row the WireGuard repository
 * stored.
 */
package com.brimerex.android.bridge;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.brimerex.android.bridge.impl.AbstractVpnServiceManagerBridge;
import com.brimerex.android.common.manager.PropertyKey;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.ipsec.manager.IPSecVpnServiceManager;
import com.brimerex.android.model.WireguardData;
import com.brimerex.android.repository.WireguardRepository;
import com.brimerex.android.wireguard.manager.WireguardManager;
import com.brimerex.android.wireguard.model.WireguardTunnel;
import com.prinonia.android.TestBackend;
import com.wireguard.config.Config;
import com.wireguard.config.InetNetwork;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Executors;

/**
 * Connect and disconnect through the app's own joining: the protocol setting picks the bridge in
 * BridgeManagerResolver, the bridge drives its manager, the manager publishes on the MessageBus.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnBridgeTest {

    /**
     * Sent as the gateway property and expected back as the WireGuard peer's endpoint host.
     */
    private static final String HOST = "de11.vpn.example";

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the class, so both tests share the same back end and scope.
        TestBackend.start();
    }

    private static VpnServiceManagerBridge bridgeFor(final String protocol) throws Exception {
        TestBackend.logIn("DEMOPAID0000000000000001");
        // The protocol is written before BridgeManagerResolver is created and asked for its
        // bridge, so that bridge follows this setting.
        TestBackend.scope().getInstance(SharedPreferencesRepository.class).put(SharedPreferencesKey.SETTINGS_PROTOCOL, protocol);
        final Application application = RuntimeEnvironment.getApplication();
        return new BridgeManagerResolver(application).getManagerBridge();
    }

    private static void connectAndWait(final VpnServiceManagerBridge bridge) throws Exception {
        final Properties properties = new Properties();
        // The gateway is the only connection property given.
        properties.setProperty(PropertyKey.GATEWAY.value(), HOST);
        bridge.connect(properties);
        waitForState(VpnState.CONNECTED);
    }

    private static void waitForState(final VpnState state) throws Exception {
        TestBackend.waitFor(() -> {
            // A null message means nothing has been published on the channel yet, and the poll
            // keeps waiting.
            final Message message = MessageBus.getMessageFromChannel(MessageBusChannel.VPN_STATE_CHANGED);
            return message != null && state.equals(message.getVpnState());
        });
    }

    /**
     * getDeclaredField does not search superclasses, so callers pass the class that declares the
     * field, for example AbstractVpnServiceManagerBridge for the bridge's manager.
     */
    private static Object field(final Object owner, final Class<?> type, final String name) throws Exception {
        final Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void wireguardConnectsWithTheStoredPeerThenDisconnects() throws Exception {
        final VpnServiceManagerBridge bridge = bridgeFor("wireguard");
        connectAndWait(bridge);

        final WireguardManager manager = (WireguardManager) field(bridge, AbstractVpnServiceManagerBridge.class, "manager");
        final Config config = ((WireguardTunnel) field(manager, WireguardManager.class, "tunnel")).getConfig();
        // The repository is read on a separate thread rather than the test thread, and get blocks
        // until the rows arrive.
        final List<WireguardData> rows = Executors.newSingleThreadExecutor()
                .submit(() -> TestBackend.scope().getInstance(WireguardRepository.class).getAll()).get();
        // Connecting to one host leaves exactly one stored WireGuard row.
        assertEquals(1, rows.size());
        final InetNetwork address = config.getInterface().getAddresses().get(0);
        // The interface address is rebuilt as host plus "/" plus prefix length to match the stored
        // string's form.
        assertEquals(rows.get(0).getIpAddress(), address.getAddress().getHostAddress() + "/" + address.getMask());
        assertEquals(rows.get(0).getPublicKey(), config.getInterface().getKeyPair().getPublicKey().toBase64());
        assertEquals(rows.get(0).getServerPublicKey(), config.getPeers().get(0).getPublicKey().toBase64());
        assertEquals(HOST, config.getPeers().get(0).getEndpointHost());

        bridge.disconnect();
        waitForState(VpnState.DISABLED);
    }

    @Test
    public void ikev2ConnectsThenDisconnects() throws Exception {
        final VpnServiceManagerBridge bridge = bridgeFor("ikev2");
        // The manager type is checked before connecting, to show that the "ikev2" setting alone
        // chose the IPSec manager.
        assertEquals(IPSecVpnServiceManager.class,
                field(bridge, AbstractVpnServiceManagerBridge.class, "manager").getClass());
        connectAndWait(bridge);

        bridge.disconnect();
        waitForState(VpnState.DISABLED);
    }
}
