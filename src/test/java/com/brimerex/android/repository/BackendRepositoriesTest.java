/*
 * Runs the app's user and server repositories, resolved from the test scope, against a back end
 * started once for the whole class. Login tests call logIn, then poll until the result is stored
 * before asserting on the user data and authentication state. The server test enqueues the
 * long-list worker and checks both the database rows and the grouped list the repository exposes.
 * All tests share the same back end and scope.
 */
package com.brimerex.android.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.brimerex.android.auth.AuthenticationState;
import com.brimerex.android.dao.ServerDao;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.Country;
import com.brimerex.android.model.Server;
import com.brimerex.android.model.User;
import com.brimerex.android.worker.ServerLongListWorker;
import com.brimerex.android.ws.body.AuthenticationApiBody;
import com.brimerex.android.ws.factory.AuthenticationApiFactory;
import com.prinonia.android.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import backend.BackendStub;

/**
 * The app's repositories, as BrimeRexModule builds them, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendRepositoriesTest {

    /**
     * Holds the accounts that the back end knows, so expected VPN logins and passwords come from
     * here rather than being repeated in the tests.
     */
    private static BackendStub stub;

    /**
     * Runs once before any test, so every test in the class talks to the same running back end.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        stub = TestBackend.start();
    }

    @Test
    public void logInWithAHeldCodeStoresTheUserAndItsVpnCredentials() throws Exception {
        final UserData userData = TestBackend.scope().getInstance(UserData.class);
        final UserRepository userRepository = TestBackend.scope().getInstance(UserRepository.class);
        userRepository.logIn("DEMOPAID0000000000000001");
        // logIn does not store its result before returning, so the test polls until credentials
        // are present before reading them.
        TestBackend.waitFor(() -> userData.getVpnCredentials() != null);

        // The account looked up by the same code supplies the login and password the stored
        // credentials must match.
        final BackendStub.Account account = stub.account("DEMOPAID0000000000000001");
        assertEquals("DEMOPAID0000000000000001", userData.getValue().getAuthenticationCode());
        assertEquals(account.login, userData.getVpnCredentials().getLogin());
        assertEquals(account.password, userData.getVpnCredentials().getPassword());
        assertEquals(AuthenticationState.LOGGED_IN, userRepository.getAuthenticationLiveData().getState());
    }

    @Test
    public void logInWithAFreeCodeStoresItsTrafficUsage() throws Exception {
        TestBackend.logIn("DEMOFREE0000000000000001");
        final User user = TestBackend.scope().getInstance(UserData.class).getValue();
        assertTrue(user.getTrafficUsage().getIsFreeAccount());
        // A free account must carry a positive traffic limit; zero fails.
        assertTrue(user.getTrafficUsage().getTrafficLimit() > 0);
    }

    @Test
    public void logInWithAnUnknownCodeIsInvalid() throws Exception {
        final UserRepository userRepository = TestBackend.scope().getInstance(UserRepository.class);
        userRepository.logIn("UNKNOWN00000000000000001");
        // Waits for the invalid state rather than a user, because with an unknown code no user is
        // ever stored.
        TestBackend.waitFor(() ->
                AuthenticationState.INVALID_AUTHENTICATION.equals(userRepository.getAuthenticationLiveData().getState()));
        assertNull(TestBackend.scope().getInstance(UserData.class).getValue());
    }

    @Test
    public void vpnCredentialsForTheAuthTokenAreSentOverHttps() {
        final AuthenticationApiBody credentials = new AuthenticationApiBody("login", "password", "dc=prinonia,dc=com");
        // Only builds the request and checks its URL scheme; nothing is sent.
        assertTrue(new AuthenticationApiFactory().create().auth(credentials).request().url().isHttps());
    }

    @Test
    public void longServerListArrivesThroughTheWorkerIntoTheDatabase() throws Exception {
        final ServerRepository serverRepository = TestBackend.scope().getInstance(ServerRepository.class);
        // The work manager must be started before the request below is enqueued.
        TestBackend.startWorkManager();
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).enqueue(
                new OneTimeWorkRequest.Builder(ServerLongListWorker.class)
                        .setInputData(new Data.Builder().putBoolean("calculateRecommended", false).build())
                        .build());
        // Waits until the repository exposes a non-empty map, which means the worker's result has
        // reached it.
        TestBackend.waitFor(() -> serverRepository.getServerData().getValue() != null
                && !serverRepository.getServerData().getValue().isEmpty());

        final ServerDao serverDao = TestBackend.scope().getInstance(ServerDao.class);
        // Runs findAll on its own thread and blocks until the rows are returned.
        final List<Server> stored = Executors.newSingleThreadExecutor().submit(serverDao::findAll).get();
        assertEquals(Arrays.asList("de11.vpn.example", "de12.vpn.example", "nl21.vpn.example",
                "us31.vpn.example", "us32.vpn.example", "gb41.vpn.example"),
                stored.stream().map(Server::getHostname).collect(Collectors.toList()));
        final Map<Country, List<Server>> shown = serverRepository.getServerData().getValue();
        // The keys follow country name, not storage order: "gb41" is stored after "us31" and
        // "us32", yet United Kingdom comes before United States.
        assertEquals(Arrays.asList("Germany", "Netherlands", "United Kingdom", "United States"),
                shown.keySet().stream().map(Country::getName).collect(Collectors.toList()));
        // Two hostnames under "us" are stored, but only one appears under United States in the
        // shown map.
        assertEquals(1, shown.get(new Country("us", "United States")).size());
    }
}
