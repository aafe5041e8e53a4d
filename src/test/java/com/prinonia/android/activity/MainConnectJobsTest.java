/*
 * Drives the phone main screen through real UI actions against a local BackendStub, covering the
 * server list, connecting, switching servers and the checks that stop a connection. Each test logs
 * in with one of three account codes, builds MainActivity, runs the services it started and then
 * polls with TestBackend.waitFor until the UI or the injected singletons reach the expected state.
 * Those singletons are ConnectionBucket, VpnSecurityValidator and the repositories. Tests that
 * change an account on the shared backend are undone in the @After method, so every test starts
 * from the same accounts. Process state is reset before each test, and services and WorkManager
 * are torn down after it.
 */
package com.prinonia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.messaging.MessageBusUtils;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.model.Server;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.ui.dto.TrafficStatsDto;
import com.brimerex.android.ui.model.TopNotification;
import com.brimerex.android.validator.VpnSecurityValidator;
import com.brimerex.android.validator.VpnSecurityValidatorStatus;
import com.brimerex.android.worker.ServerLongListWorker;
import com.brimerex.android.worker.ServerShortListWorker;
import com.kyleduo.switchbutton.SwitchButton;
import com.prinonia.android.R;
import com.prinonia.android.TestBackend;
import com.prinonia.android.adapter.RecommendedServersAdapter;
import com.prinonia.android.adapter.ServersGroupAdapter;
import com.prinonia.android.databinding.FragmentDashboardBinding;
import com.prinonia.android.dialog.ConnectionDialog;
import com.prinonia.android.dialog.SubscriptionExpiredDialog;
import com.prinonia.android.dialog.VerificationDialog;
import com.prinonia.android.dialog.VpnSecurityValidationDialog;
import com.prinonia.android.fragment.DashboardFragment;
import com.prinonia.android.fragment.VpnLocationsFragment;
import com.prinonia.android.notification.SubscriptionExpiredNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendStub;

/**
 * Phone jobs 1-4 of the main screen: server list and locations, connect and disconnect from the
 * dashboard, picking a location, and the gates before connecting, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainConnectJobsTest {

    /**
     * Account codes known to the backend; the same string is passed to TestBackend.logIn and used
     * as the key for backend.account.
     */
    private static final String PAID = "DEMOPAID0000000000000001";
    private static final String FREE = "DEMOFREE0000000000000001";
    private static final String EXPIRED = "DEMOEXPIRED0000000000001";
    /**
     * One GiB is 1073741824 bytes. The 1024L literal makes the product a long, so 9 * GB
     * (9663676416) does not overflow int.
     */
    private static final long GB = 1024L * 1024 * 1024;
    /**
     * Set once for the whole class in startBackend and shared by every test instance.
     */
    private static BackendStub backend;

    /**
     * Controllers for the services the activity started, keyed as TestBackend.runStartedServices
     * fills them; resetProcessState destroys them all after each test.
     */
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    private final long expiredDateClose = backend.account(EXPIRED).dateClose;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @Before
    public void freshProcess() throws Exception {
        TestBackend.resetProcessState();
    }

    @After
    public void resetProcessState() {
        // Destroys every service this test started, so none of them outlives it into the next
        // test.
        services.values().forEach(ServiceController::destroy);
        // Clears the process-wide WorkManager instance, so the next test's startWorkManager does
        // not find this test's one.
        WorkManagerImpl.setDelegate(null);
        // Undoes the account changes some tests make on the shared backend: unverified email,
        // traffic usage and the close date.
        backend.account(PAID).emailVerified = true;
        backend.account(FREE).trafficUsage = 0;
        backend.account(EXPIRED).dateClose = expiredDateClose;
    }

    /**
     * Logs in, opens the main screen on a touchscreen device and runs the services it starts.
     */
    private MainActivity main(final String code) throws Exception {
        // With a touchscreen the app takes the phone path; TvJobsTest turns the feature off to
        // reach the TV screens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.hardware.touchscreen", true);
        // Login and WorkManager must be ready before the activity is built, because setup() runs
        // its whole lifecycle up to resume at once.
        TestBackend.logIn(code);
        TestBackend.startWorkManager();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric only records startService calls, so the services the activity asked for are
        // created and started here by hand.
        TestBackend.runStartedServices(services);
        return activity;
    }

    private static <T> T get(final Class<T> type) {
        // Fetches the singleton the app itself uses from the injection scope, so the test reads
        // the same state as the screens.
        return TestBackend.scope().getInstance(type);
    }

    private static Server connectedServer() {
        return get(ConnectionBucket.class).getConnectedServer().getValue();
    }

    private static VpnSecurityValidatorStatus.State validation() {
        VpnSecurityValidatorStatus status = get(VpnSecurityValidator.class).getValidationLiveData().getValue();
        // A null status (no validation yet) gives null instead of throwing, so it can be compared
        // inside waitFor conditions.
        return status == null ? null : status.getState();
    }

    private static Fragment shown(final MainActivity activity) {
        // The fragment currently shown by the navigation host, i.e. the primary navigation
        // fragment of the nav host's child manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static FragmentDashboardBinding dashboard(final MainActivity activity) throws Exception {
        // The dashboard may not be the current destination yet and its view is created later, so
        // both are awaited before the binding is read from the view tag.
        TestBackend.waitFor(() -> shown(activity) instanceof DashboardFragment && shown(activity).getView() != null);
        FragmentDashboardBinding binding = (FragmentDashboardBinding) shown(activity).getView().getTag();
        // The binding gets its server asynchronously; returning earlier would let callers read a
        // null server.
        TestBackend.waitFor(() -> binding.getServer() != null);
        return binding;
    }

    private static String notificationTitle() {
        // Title extra of the app's ongoing notification with that id; tests compare it with the
        // state strings.
        return TestBackend.notification(111111).extras.getCharSequence("android.title").toString();
    }

    private static boolean succeeded(final Class<?> worker) {
        // Work is looked up by the worker's class name used as a tag; any single SUCCEEDED run
        // counts.
        try {
            List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                    .getWorkInfosByTag(worker.getName()).get();
            return infos.stream().anyMatch(info -> info.getState() == WorkInfo.State.SUCCEEDED);
        } catch (Exception e) {
            // Turns the checked failure of Future.get into a test failure.
            throw new AssertionError(e);
        }
    }

    private static Fragment locationsTab(final MainActivity activity, final int position) throws Exception {
        // From the dashboard the change-location button opens the locations screen; when it is
        // already shown no click is needed.
        if (shown(activity) instanceof DashboardFragment) {
            activity.findViewById(R.id.dashboard_fragment_change_location_group).performClick();
        }
        TestBackend.waitFor(() -> shown(activity) instanceof VpnLocationsFragment);
        ViewPager pager = shown(activity).getView().findViewById(R.id.fragment_vpn_locations_view_pager);
        pager.setCurrentItem(position);
        // Position 0 is the recommended tab and 1 the all-servers tab in these tests; the page's
        // fragment is awaited until resumed with a view.
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        TestBackend.waitFor(() -> tab.isResumed() && tab.getView() != null);
        return tab;
    }

    private static ExpandableListView list(final Fragment tab) {
        return tab.getView().findViewById(R.id.fragment_all_servers_expandable_list_view);
    }

    private static View child(final ExpandableListView list, final int group, final int child) {
        // Passing a null convertView makes the adapter build a new row view for that child. Clicks
        // on it go through the adapter's own listeners, even though this row is not the one drawn
        // in the list.
        return list.getExpandableListAdapter().getChildView(group, child, false, null, list);
    }

    private static Dialog waitForDialog(final Class<? extends Dialog> type) throws Exception {
        // Returns the first shown dialog of the type. After a dialog of the same type has been
        // shown, callers must call ShadowDialog.reset first, or the old one matches again.
        TestBackend.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(type::isInstance));
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).findFirst().get();
    }

    @Test
    public void serverListArrivesAndLocationsShowItByCountryWithAFavouriteThatPersists() throws Exception {
        MainActivity activity = main(PAID);
        dashboard(activity);
        // The full list must be fetched before the locations tab can group it.
        TestBackend.waitFor(() -> succeeded(ServerLongListWorker.class));

        Fragment all = locationsTab(activity, 1);
        ServersGroupAdapter countries = (ServersGroupAdapter) list(all).getExpandableListAdapter();
        TestBackend.waitFor(() -> countries.getGroupCount() > 0);
        // Servers with the WireGuard role (the "automatic" protocol) by country, sorted by name.
        assertEquals(4, countries.getGroupCount());
        assertEquals(2, countries.getChildrenCount(0));
        assertEquals("Germany", ((Server) countries.getChild(0, 0)).getTags().getLocationInfo().getCountry().getName());
        assertEquals("United States", ((Server) countries.getChild(3, 0)).getTags().getLocationInfo().getCountry().getName());
        TestBackend.waitFor(() -> succeeded(ServerShortListWorker.class));

        // Group 1's first server becomes the favourite; its star is clicked on a freshly built
        // row, and the repository is polled because saving is asynchronous.
        Server favourite = (Server) countries.getChild(1, 0);
        child(list(all), 1, 0).findViewById(R.id.server_view_favorite).performClick();
        ServerRepository repository = get(ServerRepository.class);
        TestBackend.waitFor(() -> repository.getServer(favourite.getHostname()).isFavourite());

        Fragment recommended = locationsTab(activity, 0);
        RecommendedServersAdapter groups = (RecommendedServersAdapter) list(recommended).getExpandableListAdapter();
        // Recommended has three groups: group 0 holds the recommended server and group 2 holds the
        // favourites, each awaited to contain exactly one.
        assertEquals(3, groups.getGroupCount());
        TestBackend.waitFor(() -> groups.getChildrenCount(0) == 1 && groups.getChildrenCount(2) == 1);
        assertEquals(repository.getRecommendedServer().getValue(), groups.getChild(0, 0));
        assertEquals(favourite, groups.getChild(2, 0));
    }

    @Test
    public void dashboardSwitchAsksPermissionConnectsIsProtectedAndDisconnects() throws Exception {
        // A device that counts its traffic, so the dashboard can show it.
        ShadowTrafficStats.setTotalRxBytes(4096);
        ShadowTrafficStats.setTotalTxBytes(2048);
        // Built after the traffic counters are set, so the first readings are non-zero.
        MainActivity activity = main(PAID);
        FragmentDashboardBinding binding = dashboard(activity);
        Server server = binding.getServer();
        // Before connecting, the ongoing notification shows the disabled state.
        assertEquals(activity.getString(R.string.state_disabled), notificationTitle());

        TestBackend.assertWholeInWindow(activity.findViewById(R.id.dashboard_fragment_switch));

        // A non-null prepare result means VPN permission is not granted yet, so turning the switch
        // on must start this intent for a result.
        Intent permission = new Intent("android.net.VpnService.PREPARE");
        ShadowVpnService.setPrepareResult(permission);
        ((SwitchButton) activity.findViewById(R.id.dashboard_fragment_switch)).setChecked(true);
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(permission, shadowOf(activity).getNextStartedActivityForResult().intent);
        // With the prepare result null, any further VpnService.prepare check reports permission as
        // granted. Delivering RESULT_OK then lets the connection go ahead.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(permission, android.app.Activity.RESULT_OK, null);

        waitForDialog(ConnectionDialog.class);
        // Connected alone is not enough here; the security validator must also report PROTECTED.
        TestBackend.waitFor(() -> validation() == VpnSecurityValidatorStatus.State.PROTECTED
                && Boolean.TRUE.equals(binding.getIsConnected()));
        assertEquals(server, connectedServer());
        assertEquals(VpnState.CONNECTED, MessageBusUtils.getCurrentVpnState());
        TestBackend.waitFor(() -> activity.getString(R.string.state_connected).equals(notificationTitle()));

        String country = server.getTags().getLocationInfo().getCountry().getName();
        ViewGroup locationTraffic = activity.findViewById(R.id.dashboard_fragment_location_traffic_wrapper);
        assertTrue(((TextView) locationTraffic.getChildAt(1)).getText().toString().contains(country));
        assertEquals(View.VISIBLE, locationTraffic.getChildAt(1).getVisibility());
        // The flag drawable must be the one named "flag_" plus the connected server's country
        // code.
        ImageView flag = (ImageView) ((ViewGroup) activity.findViewById(R.id.dashboard_fragment_flag_wrapper)).getChildAt(1);
        assertEquals(activity.getResources().getIdentifier("flag_" + server.getTags().getLocationInfo().getCountry().getCode(),
                "drawable", activity.getPackageName()), shadowOf(flag.getDrawable()).getCreatedFromResId());
        SharedPreferencesRepository preferences = get(SharedPreferencesRepository.class);
        // A start time is stored while connected and reset to 0 after disconnecting, checked
        // below.
        assertTrue(preferences.getLong(SharedPreferencesKey.CHRONOMETER_START_TIME) > 0);
        TrafficStatsDto before = binding.getTrafficStatsDto();
        // Running the services again makes them publish fresh traffic stats; the wait compares
        // references, so any new DTO object counts.
        TestBackend.runStartedServices(services);
        TestBackend.waitFor(() -> binding.getTrafficStatsDto() != before);

        ((SwitchButton) activity.findViewById(R.id.dashboard_fragment_switch)).setChecked(false);
        // Turning the switch off asks for confirmation; the negative button is the one that
        // carries out the disconnect.
        ShadowDialog.getLatestDialog().findViewById(R.id.choice_dialog_negative_btn).performClick();
        TestBackend.waitFor(() -> MessageBusUtils.getCurrentVpnState() == VpnState.DISABLED && connectedServer() == null);
        TestBackend.waitFor(() -> Boolean.FALSE.equals(binding.getIsConnected()));
        assertEquals(0L, (long) preferences.getLong(SharedPreferencesKey.CHRONOMETER_START_TIME));
        TestBackend.waitFor(() -> activity.getString(R.string.state_disabled).equals(notificationTitle()));
    }

    @Test
    public void aPickedLocationConnectsAndAnotherSwitchesTheServer() throws Exception {
        // Permission is treated as already granted, so no prompt interrupts the connection.
        ShadowVpnService.setPrepareResult(null);
        MainActivity activity = main(PAID);
        dashboard(activity);

        Fragment recommended = locationsTab(activity, 0);
        RecommendedServersAdapter groups = (RecommendedServersAdapter) list(recommended).getExpandableListAdapter();
        TestBackend.waitFor(() -> groups.getChildrenCount(0) == 1);
        Server best = (Server) groups.getChild(0, 0);
        ((CompoundButton) child(list(recommended), 0, 0).findViewById(R.id.server_view_switch)).setChecked(true);
        Dialog connecting = waitForDialog(ConnectionDialog.class);
        TestBackend.waitFor(() -> best.equals(connectedServer()) && validation() == VpnSecurityValidatorStatus.State.PROTECTED);
        // After connecting, the connection dialog closes and the app returns to the dashboard.
        TestBackend.waitFor(() -> !connecting.isShowing() && shown(activity) instanceof DashboardFragment);

        Fragment all = locationsTab(activity, 1);
        ExpandableListAdapter countries = list(all).getExpandableListAdapter();
        TestBackend.waitFor(() -> countries.getGroupCount() == 4);
        int group = 0;
        // Finds the first country that differs from the connected server's. Each group is a
        // distinct country, so this stops at group 0 or 1; if best is German and group 0 is
        // Germany, group becomes 1.
        while (best.getTags().getLocationInfo().getCountry().equals(
                ((Server) countries.getChild(group, 0)).getTags().getLocationInfo().getCountry())) {
            group++;
        }
        Server other = (Server) countries.getChild(group, 0);
        // Forgets the first connection dialog, so the next waitForDialog matches only the one
        // shown for the switch.
        ShadowDialog.reset();
        ((CompoundButton) child(list(all), group, 0).findViewById(R.id.server_view_switch)).setChecked(true);

        Dialog switching = waitForDialog(ConnectionDialog.class);
        TestBackend.waitFor(() -> other.equals(connectedServer()) && validation() == VpnSecurityValidatorStatus.State.PROTECTED);
        assertEquals(VpnState.CONNECTED, MessageBusUtils.getCurrentVpnState());
        // Once the switch is done, no explicit reconnect server is left pending.
        assertNull(get(ConnectionBucket.class).getExplicitReconnectServer());
        TestBackend.waitFor(() -> !switching.isShowing() && shown(activity) instanceof DashboardFragment);
    }

    @Test
    public void expiredSubscriptionShowsItsDialogAndNotificationInsteadOfConnecting() throws Exception {
        MainActivity activity = main(EXPIRED);
        dashboard(activity);
        int expiredNotification = SubscriptionExpiredNotification.getNotificationId();
        // The expired-subscription notification is posted on start, before any connection attempt.
        TestBackend.waitFor(() -> TestBackend.notification(expiredNotification) != null);
        ((SwitchButton) activity.findViewById(R.id.dashboard_fragment_switch)).setChecked(true);
        waitForDialog(SubscriptionExpiredDialog.class);
        // The gate stops the attempt early: no server is chosen, no permission intent is started
        // and the state stays DISABLED.
        assertNull(get(ConnectionBucket.class).getCandidateServer());
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        assertEquals(VpnState.DISABLED, MessageBusUtils.getCurrentVpnState());

        // With the subscription active again, the notification goes.
        backend.account(EXPIRED).dateClose = System.currentTimeMillis() / 1000 + 86400;
        get(UserRepository.class).updateUserInfo();
        TestBackend.waitFor(() -> TestBackend.notification(expiredNotification) == null);
    }

    @Test
    public void unverifiedEmailShowsTheVerificationDialogInsteadOfConnecting() throws Exception {
        // Must be set before main, because the app reads the flag when it loads user info at
        // login.
        backend.account(PAID).emailVerified = false;
        MainActivity activity = main(PAID);
        FragmentDashboardBinding binding = dashboard(activity);
        assertEquals(TopNotification.EMAIL_NOT_VERIFIED, binding.topNotification.getTopNotification());
        ((SwitchButton) activity.findViewById(R.id.dashboard_fragment_switch)).setChecked(true);
        waitForDialog(VerificationDialog.class);
        assertNull(get(ConnectionBucket.class).getCandidateServer());
        assertEquals(VpnState.DISABLED, MessageBusUtils.getCurrentVpnState());
    }

    @Test
    public void freeAccountNearAndOverItsDataLimitShowsTheTopNotice() throws Exception {
        // The test expects 9 GiB of usage to give the near-limit notice and 11 GiB to give the
        // limit-reached one; fetching user info again updates the notice.
        backend.account(FREE).trafficUsage = 9 * GB;
        MainActivity activity = main(FREE);
        FragmentDashboardBinding binding = dashboard(activity);
        assertEquals(TopNotification.DATA_ABOUT_TO_REACH_LIMIT, binding.topNotification.getTopNotification());

        backend.account(FREE).trafficUsage = 11 * GB;
        get(UserRepository.class).updateUserInfo();
        TestBackend.waitFor(() -> binding.topNotification.getTopNotification() == TopNotification.DATA_REACH_LIMIT);
    }

    @Test
    public void failedSecurityValidationShowsItsDialog() throws Exception {
        ShadowVpnService.setPrepareResult(null);
        MainActivity activity = main(PAID);
        dashboard(activity);
        String domain = ApplicationContextHolder.getDomain();
        int closedPort;
        // Port 0 makes the system pick a free port. The socket is closed when the block ends, so
        // nothing is expected to listen there afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The check service cannot be reached while the tunnel comes up.
        ApplicationContextHolder.setApplicationDomain("http://127.0.0.1:" + closedPort);
        try {
            ((SwitchButton) activity.findViewById(R.id.dashboard_fragment_switch)).setChecked(true);
            // Each retry waits a second on the main looper, whose clock runs here only when told.
            TestBackend.waitFor(() -> {
                // Advances the main looper's clock by one second on every poll, so the validator's
                // retries run out and it settles on UNKNOWN.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return validation() == VpnSecurityValidatorStatus.State.UNKNOWN;
            });
        } finally {
            // Restored in finally, so a failed wait does not leave the unreachable domain in place
            // for later tests.
            ApplicationContextHolder.setApplicationDomain(domain);
        }
        waitForDialog(VpnSecurityValidationDialog.class);
        TestBackend.waitFor(() -> activity.getString(R.string.state_vpn_security_unknown).equals(notificationTitle()));
    }
}
