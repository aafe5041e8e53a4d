/*
 * Robolectric tests that write rows through the DAOs and repositories from the test scope, then
 * read them back, mostly through LiveData polled with TestBackend.waitFor. They cover the server
 * list's grouping and filtering, the favourites stream, user upserts and the WireGuard dirty bit.
 * DAO calls go through background, which runs them on one worker thread and blocks for the result.
 */
package com.brimerex.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.brimerex.android.dao.ServerDao;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.LocationInfo;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.model.Server;
import com.brimerex.android.model.Tags;
import com.brimerex.android.model.TrafficUsage;
import com.brimerex.android.model.User;
import com.brimerex.android.model.VpnCredentials;
import com.brimerex.android.model.WireguardData;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.repository.WireguardRepository;
import com.prinonia.android.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Room round trips through the database that BrimeRexModule builds (DAOs and repositories from the
 * app's scope). Room refuses the main thread, so the DAO calls run on a worker thread.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseBridgeTest {

    private static final String HOST = "de11.vpn.example";

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /**
     * A single thread serialises every DAO call made by any test in the class.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private static <T> T background(final Callable<T> call) throws Exception {
        // get blocks the test until the call finishes. A DAO exception comes back wrapped in
        // ExecutionException and fails the test.
        return WORKER.submit(call).get();
    }

    /**
     * id must be numeric because it also becomes the server number. country must have at least two
     * letters, because its first two letters become the country code: "Germany" gives "Ge".
     */
    private static Server server(final String id, final String country, final boolean inMaintenance, final RoleType role) {
        final Server server = new Server();
        server.setServerId(id);
        // For example, id "11" gives hostname "11.vpn.example".
        server.setHostname(id + ".vpn.example");
        server.setServerNumber(Integer.valueOf(id));
        server.setInMaintenance(inMaintenance);
        server.setDateConnected(new Date(0));
        final Tags tags = new Tags();
        // Each server carries exactly one role.
        tags.setRoles(new LinkedList<>(Arrays.asList(role)));
        tags.setLocationInfo(new LocationInfo("City", "Europe", null, new Country(country.substring(0, 2), country)));
        server.setTags(tags);
        return server;
    }

    @Test
    public void serversAreReadBackGroupedByCountryOrderedByNumberWithoutMaintenanceOrOtherRoles() throws Exception {
        final ServerDao serverDao = TestBackend.scope().getInstance(ServerDao.class);
        background(() -> {
            // Five rows: 11 and 12 in Germany, 13 in Germany but in maintenance, 21 in the
            // Netherlands, and 31 in Austria with the IKEV2 role. 12 is saved before 11 so that
            // the read-back order comes from sorting, not from insertion.
            serverDao.saveAll(Arrays.asList(server("21", "Netherlands", false, RoleType.WIREGUARD),
                    server("12", "Germany", false, RoleType.WIREGUARD),
                    server("11", "Germany", false, RoleType.WIREGUARD),
                    server("13", "Germany", true, RoleType.WIREGUARD),
                    server("31", "Austria", false, RoleType.IKEV2)));
            return null;
        });

        final LiveData<Map<Country, List<Server>>> servers =
                TestBackend.scope().getInstance(ServerRepository.class).getAll(false);
        // The LiveData fills asynchronously, so the test waits until a non-empty map is present.
        TestBackend.waitFor(() -> servers.getValue() != null && !servers.getValue().isEmpty());

        // Austria is absent because its only server has another role. Germany comes before
        // Netherlands.
        assertEquals(Arrays.asList("Germany", "Netherlands"),
                servers.getValue().keySet().stream().map(Country::getName).collect(Collectors.toList()));
        // The lookup builds a new Country, so it finds the key only if Country equality matches by
        // value. Server 13 is left out for maintenance, and 11 comes before 12 by number.
        assertEquals(Arrays.asList("11", "12"), servers.getValue().get(new Country("Ge", "Germany"))
                .stream().map(Server::getServerId).collect(Collectors.toList()));
    }

    @Test
    public void favouritesLiveDataFollowsTheStoredFlag() throws Exception {
        final ServerDao serverDao = TestBackend.scope().getInstance(ServerDao.class);
        final ServerRepository serverRepository = TestBackend.scope().getInstance(ServerRepository.class);
        // Server 12 is read back after saving, so the update below carries its stored identity.
        final Server stored = background(() -> {
            serverDao.saveAll(Arrays.asList(server("11", "Germany", false, RoleType.WIREGUARD),
                    server("12", "Germany", false, RoleType.WIREGUARD)));
            return serverDao.getByServerId("12");
        });
        final List<List<Server>> seen = new ArrayList<>();
        // Every emission is recorded. The observer stays attached for the rest of the run.
        serverRepository.getFavoriteServers().observeForever(seen::add);
        TestBackend.waitFor(() -> !seen.isEmpty());
        // The latest emission is checked, since earlier ones can predate the stored rows.
        assertTrue(seen.get(seen.size() - 1).isEmpty());

        stored.setFavourite(true);
        serverRepository.update(stored);
        // Waits for the emission that follows the update, then expects only server 12 in it.
        TestBackend.waitFor(() -> !seen.get(seen.size() - 1).isEmpty());
        assertEquals(Arrays.asList("12"), seen.get(seen.size() - 1).stream()
                .map(Server::getServerId).collect(Collectors.toList()));
    }

    @Test
    public void userRowIsStoredThenUpdatedInPlaceKeepingItsCloseDate() throws Exception {
        final UserData userData = TestBackend.scope().getInstance(UserData.class);
        final UserRepository userRepository = TestBackend.scope().getInstance(UserRepository.class);
        final User user = new User();
        user.setAuthenticationCode("CODE");
        user.setEmail("first@example.com");
        user.setStatus(1);
        // currentDate is later expected back as the stored dateOpen.
        user.setCurrentDate(new Date(1_000_000_000L));
        user.setDateClose(new Date(2_000_000_000_000L));
        final VpnCredentials credentials = new VpnCredentials();
        credentials.setLogin("login");
        credentials.setPassword("password");
        user.setVpnCredentials(credentials);
        final TrafficUsage trafficUsage = new TrafficUsage();
        trafficUsage.setIsFreeAccount(true);
        trafficUsage.setTrafficLimit(1024L);
        user.setTrafficUsage(trafficUsage);
        // saveOrUpdate works asynchronously, so the stored user is observed through UserData.
        userRepository.saveOrUpdate(user);
        TestBackend.waitFor(() -> userData.getValue() != null);

        final User stored = userData.getValue();
        // A different instance proves the value came back from the database rather than being the
        // saved object.
        assertNotSame(user, stored);
        assertEquals(credentials, stored.getVpnCredentials());
        assertEquals(trafficUsage, stored.getTrafficUsage());
        assertEquals(user.getDateClose(), stored.getDateClose());
        assertEquals(user.getCurrentDate(), stored.getDateOpen());

        // The second user has no authentication code, credentials or close date, only an email,
        // the same currentDate and empty traffic usage.
        final User update = new User();
        update.setEmail("second@example.com");
        update.setCurrentDate(user.getCurrentDate());
        update.setTrafficUsage(new TrafficUsage());
        userRepository.saveOrUpdate(update);
        TestBackend.waitFor(() -> "second@example.com".equals(userData.getValue().getEmail()));
        // The same id shows the existing row was updated rather than a second one inserted.
        assertEquals(stored.getId(), userData.getValue().getId());
        // The close date survives even though the update carried none.
        assertEquals(user.getDateClose(), userData.getValue().getDateClose());
    }

    @Test
    public void wireguardRowKeepsItsDirtyBitAndADirtyRowIsDropped() throws Exception {
        // The paid demo code is logged in before any WireGuard data is requested.
        TestBackend.logIn("DEMOPAID0000000000000001");
        final WireguardRepository repository = TestBackend.scope().getInstance(WireguardRepository.class);
        // The first request for HOST creates and stores the row that is compared below.
        final WireguardData created = background(() -> repository.getWireguardData(HOST));

        List<WireguardData> rows = background(repository::getAll);
        assertEquals(1, rows.size());
        assertEquals(created.getPrivateKey(), rows.get(0).getPrivateKey());
        assertEquals(created.getServerPublicKey(), rows.get(0).getServerPublicKey());
        // A freshly created row starts with its dirty bit cleared.
        assertFalse(rows.get(0).getDirtyBit());

        rows = background(() -> {
            // Setting the bit and reading all rows run in one worker call, so no other DAO call
            // can come between them.
            repository.setDirtyBit(HOST);
            return repository.getAll();
        });
        assertTrue(rows.get(0).getDirtyBit());
        // The check on a dirty row answers false and deletes the row, which leaves the table
        // empty.
        assertFalse(background(() -> repository.checkUserOnServer(HOST)));
        assertTrue(background(repository::getAll).isEmpty());
    }
}
