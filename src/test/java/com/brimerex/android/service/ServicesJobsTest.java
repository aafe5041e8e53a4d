/*
 * Robolectric tests that run the app's services, receivers, workers and update flow in one sandbox
 * against the test back end. Each test gets a fresh process state and a started WorkManager. It
 * logs in, then starts services from the start intents Android recorded. It drives them through
 * MessageBus channels, broadcasts and looper idling, then polls until the VPN state, stored rows
 * or work reach the expected values. After each test the started services are destroyed and the
 * database executor is shut down. Two shadows replace the VPN builder and the update manager
 * factory.
 */
package com.brimerex.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.brimerex.android.BuildConfig;
import com.brimerex.android.R;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.action.Actions;
import com.brimerex.android.common.action.KillSwitchActionType;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.MessageBusUtils;
import com.brimerex.android.common.messaging.message.ErrorDialogMessage;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.messaging.message.SyncServerListMessage;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.common.type.OnAppStartBehaviourType;
import com.brimerex.android.controller.ConnectionManager;
import com.brimerex.android.dao.ServerDao;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.model.Server;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.ui.service.NetworkConnectionService;
import com.brimerex.android.ui.task.ConnectionServiceCheckTask;
import com.brimerex.android.ui.task.UpdateUserInfoTask;
import com.brimerex.android.worker.ServerShortListWorker;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.gms.tasks.Task;
import com.prinonia.android.TestBackend;
import com.prinonia.android.activity.LandingActivity;
import com.prinonia.android.activity.MainActivity;
import com.prinonia.android.dialog.MandatoryUpdateDialog;
import com.prinonia.android.service.ConnectionService;
import com.prinonia.android.service.KillSwitchService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Services, receivers and background work, each started where Android would start it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest {

    /**
     * Demo codes the test back end accepts for a paid account and a free account.
     */
    private static final String PAID = "DEMOPAID0000000000000001";
    private static final String FREE = "DEMOFREE0000000000000001";

    /**
     * Every service controller started here is added, so stopServices can destroy it.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();
    /**
     * Per test instance, and shut down after each test.
     */
    private final ExecutorService database = Executors.newSingleThreadExecutor();

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    /**
     * A fresh process, with WorkManager started as the manifest's initializer does.
     */
    @Before
    public void freshProcess() throws Exception {
        // The process state is reset before WorkManager starts, so leftover state from earlier
        // tests in the shared sandbox is cleared.
        TestBackend.resetProcessState();
        TestBackend.startWorkManager();
    }

    @After
    public void stopServices() {
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        database.shutdownNow();
        // Clearing the fake sends later tests back to the real update store path.
        ShadowAppUpdateManagerFactory.store = null;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferencesRepository prefs() {
        return TestBackend.scope().getInstance(SharedPreferencesRepository.class);
    }

    /**
     * Room refuses the main thread, which is the test's.
     */
    private <T> T inDatabase(final Callable<T> call) {
        try {
            return database.submit(call).get();
        } catch (Exception e) {
            // Checked exceptions are wrapped, so callers can use this inside waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    private Server stored(final String hostname) {
        // Returns null when no row has the hostname. Callers compare against null to wait for a
        // row.
        return inDatabase(() -> TestBackend.scope().getInstance(ServerDao.class).getByHostName(hostname));
    }

    /**
     * Starts the service as Android does for the recorded start request naming it.
     */
    private <T extends Service> T startRecorded(final Class<T> klass) {
        Intent intent;
        // Recorded start intents for other services are consumed and dropped while searching. Once
        // the queue is empty the loop ends with null, and the assertion fails.
        do {
            intent = shadowOf(app()).getNextStartedService();
        } while (intent != null && !klass.getName().equals(intent.getComponent().getClassName()));
        assertNotNull(klass.getSimpleName() + " was not started", intent);
        // Created then started with flags 0 and start id 1, as a first start request.
        final ServiceController<T> controller = Robolectric.buildService(klass, intent).create().startCommand(0, 1);
        services.add(controller);
        return controller.get();
    }

    private static boolean stopped(final Class<?> klass) {
        Intent intent;
        // Drains the stopped-service queue up to the first match. Non-matching entries are
        // consumed, and entries after a match stay queued.
        while ((intent = shadowOf(app()).getNextStoppedService()) != null) {
            if (klass.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs in, starts the connection service as the activities do and loads the server list as the
     * activity asks on the first DISABLED state.
     */
    private ConnectionService startConnectionService(final String code) throws Exception {
        TestBackend.logIn(code);
        // The user has allowed the app's VPN.
        ShadowVpnService.setPrepareResult(null);
        // This records the start intent that startRecorded picks up next.
        ConnectionManager.startConnectionController(app());
        final ConnectionService service = startRecorded(ConnectionService.class);
        MessageBus.publish(MessageBusChannel.SYNC_SERVER_LIST, SyncServerListMessage.syncLongServerList(false));
        // gb41 is the last host the long list stores, so its row means the whole list is in.
        TestBackend.waitFor(() -> stored("gb41.vpn.example") != null);
        return service;
    }

    private static VpnState state() {
        return MessageBusUtils.getCurrentVpnState();
    }

    private static void connect(final Server server) {
        // The server travels in the message under the "server" key.
        MessageBus.publish(MessageBusChannel.ESTABLISH_VPN_CONNECTION, Message.getInstance().set("server", server));
    }

    private static List<WorkInfo> work(final Class<?> worker) throws Exception {
        // Work is looked up by the worker class name as its tag, and get blocks on the result.
        return WorkManager.getInstance(app()).getWorkInfosByTag(worker.getName()).get();
    }

    /**
     * Set for every test in robolectric.properties, so all run in one sandbox with one back-end
     * stand-in. The OS's VPN device does not exist here: the builder records what it is asked for, and
     * establish hands back a descriptor to an empty file.
     */
    @Implements(VpnService.Builder.class)
    public static class ShadowVpnBuilder {
        /**
         * Static, so entries from earlier tests stay until a test clears the list.
         */
        static final List<String> requested = new ArrayList<>();
        /** The system refuses the tunnel, as when the app's VPN permission is revoked. */
        static boolean refused;
        @RealObject
        VpnService.Builder builder;

        @Implementation
        protected VpnService.Builder addAddress(final String address, final int prefixLength) {
            requested.add("address " + address + "/" + prefixLength);
            return builder;
        }

        @Implementation
        protected VpnService.Builder addRoute(final String address, final int prefixLength) {
            requested.add("route " + address + "/" + prefixLength);
            return builder;
        }

        @Implementation
        protected VpnService.Builder addDisallowedApplication(final String packageName) {
            requested.add("disallowed " + packageName);
            return builder;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws Exception {
            if (refused) {
                // Null is what establish returns when the system refuses the tunnel.
                return null;
            }
            // The same cache file serves every call. createNewFile leaves an existing file
            // untouched.
            final File tun = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tun");
            tun.createNewFile();
            // Closing through libcore needs java.io opened to it on this JVM; the file is closed
            // directly instead.
            return new ParcelFileDescriptor(ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE)) {
                @Override
                public void close() throws IOException {
                    // Closing a stream on the same descriptor closes it.
                    new FileInputStream(getFileDescriptor()).close();
                }
            };
        }
    }

    @Test
    public void killSwitchBlocksTrafficWhileConnectingAndStopsOnceProtected() throws Exception {
        // Clears requests recorded by earlier tests in the shared sandbox.
        ShadowVpnBuilder.requested.clear();
        startConnectionService(PAID);
        // The kill switch is turned on after the service starts and before the connect that should
        // start it.
        prefs().put(SharedPreferencesKey.SETTINGS_KILL_SWITCH, true);

        connect(stored("de11.vpn.example"));
        // Idling runs the main-thread work of the connect request, which records the kill switch's
        // start intent.
        shadowOf(Looper.getMainLooper()).idle();
        final KillSwitchService killSwitch = startRecorded(KillSwitchService.class);
        assertTrue(AbstractKillSwitchService.isRunning.get());
        assertTrue(ShadowVpnBuilder.requested.containsAll(List.of("route 0.0.0.0/0", "route 2000::/3",
                "disallowed " + app().getPackageName())));
        final Notification notification = shadowOf(killSwitch).getLastForegroundNotification();
        // The notification's first action is the disable button.
        assertEquals(app().getString(com.prinonia.android.R.string.kill_switch_notification_disable),
                notification.actions[0].title.toString());

        // The kill switch ends on its own once the VPN is connected, which isStoppedBySelf
        // confirms.
        TestBackend.waitFor(() -> !AbstractKillSwitchService.isRunning.get());
        assertEquals(VpnState.CONNECTED, state());
        assertTrue(shadowOf(killSwitch).isStoppedBySelf());

        // A refused tunnel ends the kill switch with no notification left and no sticky restart.
        ShadowVpnBuilder.refused = true;
        // The finally block resets the flag, so later tests get a tunnel again.
        try {
            // The service is built with no intent, so onStartCommand can be called directly and
            // its return value read.
            final ServiceController<KillSwitchService> controller = Robolectric.buildService(KillSwitchService.class).create();
            services.add(controller);
            final KillSwitchService refused = controller.get();
            assertEquals(Service.START_NOT_STICKY, refused.onStartCommand(
                    new Intent(KillSwitchActionType.START_KILL_SWITCH.action()), 0, 1));
            assertNull(shadowOf(refused).getLastForegroundNotification());
        } finally {
            ShadowVpnBuilder.refused = false;
        }
    }

    @Test
    public void quickConnectTakesTheLastUsedServerAfterTheStartupCheck() throws Exception {
        // The start behaviour is stored before the connection service starts.
        prefs().put(SharedPreferencesKey.SETTINGS_APP_BEHAVIOUR_ON_START,
                OnAppStartBehaviourType.LAST_USED_LOCATION_AUTO_CONNECT.value());
        startConnectionService(PAID);
        final Server used = stored("de11.vpn.example");
        connect(used);
        // Waits for both the connected state and the server's stored connection date.
        TestBackend.waitFor(() -> VpnState.CONNECTED.equals(state()) && stored(used.getHostname()).getDateConnected() != null);
        // The list reloads as the screens ask, now with the server just used at its top.
        final ServerRepository servers = TestBackend.scope().getInstance(ServerRepository.class);
        // The reload must run before the repository reports the last connected server.
        servers.getAll();
        TestBackend.waitFor(() -> used.equals(servers.getLastConnectedServer()));
        app().sendBroadcast(new Intent(Actions.DISCONNECT));
        TestBackend.waitFor(() -> VpnState.DISABLED.equals(state()));

        // The quick connect must reconnect to the server used above, as the bucket's connected
        // server shows.
        app().sendBroadcast(new Intent(Actions.QUICK_CONNECT));
        TestBackend.waitFor(() -> VpnState.CONNECTED.equals(state()));
        assertEquals(used, TestBackend.scope().getInstance(ConnectionBucket.class).getConnectedServer().getValue());
    }

    /**
     * Requests the server as the quick-connect and server-switch paths do and counts the connection
     * attempts made until the condition holds.
     */
    private static int attempts(final ConnectionService service, final Server server, final BooleanSupplier until)
            throws Exception {
        final AtomicInteger attempts = new AtomicInteger();
        // Counts each CONNECTING state published while subscribed. The service is passed as the
        // subscription's owner.
        final Observer<Message> counter = message -> {
            if (VpnState.CONNECTING.equals(message.get("state"))) {
                attempts.incrementAndGet();
            }
        };
        MessageBus.subscribe(MessageBusChannel.VPN_STATE_CHANGED, service, counter);
        // The explicit reconnect server is set before the request, matching the quick-connect and
        // server-switch paths.
        TestBackend.scope().getInstance(ConnectionBucket.class).setExplicitReconnectServer(server);
        service.requestVpnConnection(server);
        TestBackend.waitFor(until);
        // Unsubscribing stops the counter from seeing later tests' states.
        MessageBus.unsubscribe(MessageBusChannel.VPN_STATE_CHANGED, counter);
        return attempts.get();
    }

    @Test
    public void failedConnectionsAreRetriedUpToTheThresholdThenSwitchProtocolOrGiveUp() throws Exception {
        final ConnectionService service = startConnectionService(PAID);
        // The back-end offers no WireGuard peer on this server, so each WireGuard attempt fails;
        // the network check then finds the internet and the reconnection goes on.
        final Server server = stored("us32.vpn.example");

        prefs().put(SharedPreferencesKey.SETTINGS_PROTOCOL, RoleType.WIREGUARD.value());
        // One first attempt plus RECONNECTION_THRESHOLD retries. With a threshold of 3, four
        // CONNECTING states come before the error message.
        assertEquals(1 + BuildConfig.RECONNECTION_THRESHOLD, attempts(service, server,
                () -> MessageBus.getMessageFromChannel(MessageBusChannel.ERROR_MESSAGE_CHANNEL) != null));
        final ErrorDialogMessage error = (ErrorDialogMessage) MessageBus.getMessageFromChannel(MessageBusChannel.ERROR_MESSAGE_CHANNEL);
        assertEquals(app().getString(R.string.error_dialog_connection_message), error.getContent());
        TestBackend.waitFor(() -> VpnState.DISABLED.equals(state()));
        // After giving up the VPN is DISABLED and no further reconnection is planned.
        assertFalse(ConnectionManager.shouldReconnect());

        prefs().put(SharedPreferencesKey.SETTINGS_PROTOCOL, RoleType.AUTOMATIC.value());
        // Under AUTOMATIC the same failures get one extra attempt: after the WireGuard retries run
        // out, the protocol switches and the attempt over IKEv2 connects.
        assertEquals(1 + BuildConfig.RECONNECTION_THRESHOLD + 1, attempts(service, server,
                () -> VpnState.CONNECTED.equals(state())));
        assertEquals(RoleType.IKEV2, service.bridgeManagerResolver.getManagerBridge().appliesTo());
    }

    @Test
    public void networkChangeWithoutInternetReconnectsTheConnectedVpn() throws Exception {
        final ConnectionService service = startConnectionService(PAID);
        // Over IKEv2: the WireGuard path also disconnects at once, racing its own reconnection.
        prefs().put(SharedPreferencesKey.SETTINGS_PROTOCOL, RoleType.IKEV2.value());
        connect(stored("de11.vpn.example"));
        TestBackend.waitFor(() -> VpnState.CONNECTED.equals(state()));
        final AtomicInteger attempts = new AtomicInteger();
        MessageBus.subscribe(MessageBusChannel.VPN_STATE_CHANGED, service, message -> {
            if (VpnState.CONNECTING.equals(message.get("state"))) {
                attempts.incrementAndGet();
            }
        });
        final ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo network = connectivity.getActiveNetworkInfo();

        // With no active network, the connectivity broadcast should ask for an internet check.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Confirms the channel is empty before the broadcast, so the later non-null result comes
        // from it.
        assertNull(MessageBus.getMessageFromChannel(MessageBusChannel.VALIDATE_INTERNET_CONNECTION));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling lets the receiver run on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(MessageBus.getMessageFromChannel(MessageBusChannel.VALIDATE_INTERNET_CONNECTION));
        // Exactly one reconnect attempt follows the lost network.
        TestBackend.waitFor(() -> attempts.get() == 1);
        // The network is restored, so the check finds the internet and the reconnect can finish.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        final NetworkConnectionService checks = TestBackend.scope().getInstance(NetworkConnectionService.class);
        TestBackend.waitFor(() -> !checks.getIsChecking().get() && VpnState.CONNECTED.equals(state()));
        // A reconnect after a network change leaves reconnection enabled, unlike the given-up
        // case.
        assertTrue(ConnectionManager.shouldReconnect());
    }

    @Test
    public void serverListAndTrafficWorkersUpdateTheStoredData() throws Exception {
        // The free account is used so that its traffic usage can be changed below.
        startConnectionService(FREE);
        final ServerDao dao = TestBackend.scope().getInstance(ServerDao.class);
        final Server busy = stored("de11.vpn.example");
        // The load is captured before changing the stored CPU, because the short list must bring
        // the load back to this value.
        final double load = busy.getLoad();
        busy.getTags().setCpu(0.99);
        final Server gone = stored("de12.vpn.example");
        // A null id makes saveAll insert a new row. Its server id and hostname do not appear in
        // the back end's list.
        gone.setId(null);
        gone.setServerId("99");
        gone.setHostname("de99.vpn.example");
        inDatabase(() -> {
            dao.update(busy);
            dao.saveAll(List.of(gone));
            return null;
        });

        MessageBus.publish(MessageBusChannel.SYNC_SERVER_LIST, SyncServerListMessage.syncShortServerList());
        // A short sync marks the server the back end does not list as in maintenance and rewrites
        // de11's load.
        TestBackend.waitFor(() -> stored("de99.vpn.example").isInMaintenance() && stored("de11.vpn.example").getLoad() == load);

        final Server missing = stored("de12.vpn.example");
        inDatabase(() -> {
            // Deleting a listed server checks that the short sync adds it back.
            dao.delete(List.of(missing));
            return null;
        });
        MessageBus.publish(MessageBusChannel.SYNC_SERVER_LIST, SyncServerListMessage.syncShortServerList());
        TestBackend.waitFor(() -> stored("de12.vpn.example") != null);

        final UserData user = TestBackend.scope().getInstance(UserData.class);
        final Handler handler = new Handler(Looper.getMainLooper());
        try {
            // The back end's account is changed, so the task's refresh has a distinct value to
            // store.
            TestBackend.start().account(FREE).trafficUsage = 123456789L;
            handler.post(UpdateUserInfoTask.getInstance(handler));
            TestBackend.waitFor(() -> user.getValue().getTrafficUsage().getTrafficUsage() == 123456789L);
        } finally {
            // Removing the callbacks keeps the self-posting task from running into later tests.
            // The finally block also resets the traffic usage.
            handler.removeCallbacksAndMessages(null);
            TestBackend.start().account(FREE).trafficUsage = 0;
        }
    }

    @Test
    public void updateCheckWithoutTheStoreOffersNothingAndResultsMoveTheReminder() throws Exception {
        shadowOf(app().getPackageManager()).setSystemFeature("android.hardware.touchscreen", true);
        final LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // With no fake set, the shadow factory asks the real store, whose request fails here.
        final Task<?> store = AppUpdateManagerFactory.create(app()).getAppUpdateInfo();
        TestBackend.waitFor(store::isComplete);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(store.isSuccessful());
        // A failed store check publishes no update message and opens no dialog.
        assertNull(MessageBus.getMessageFromChannel(MessageBusChannel.MANDATORY_UPDATE_AVAILABLE));
        assertNull(ShadowDialog.getLatestDialog());

        final long start = System.currentTimeMillis();
        // A cancelled result for this request code moves the reminder at least
        // UPDATE_REMINDER_DELAY_IN_DAYS ahead of the test start.
        shadowOf(activity).callOnActivityResult(8558, Activity.RESULT_CANCELED, null);
        final long reminder = prefs().getLong(SharedPreferencesKey.UPDATE_REMINDER_NEXT_DATE);
        assertTrue(reminder >= start + Duration.ofDays(BuildConfig.UPDATE_REMINDER_DELAY_IN_DAYS).toMillis());
        shadowOf(activity).callOnActivityResult(8558, Activity.RESULT_CANCELED, null);
        // A second cancel adds the delay to the stored reminder, not to now. With a 3-day delay
        // the reminder grows by 259,200,000 ms.
        assertEquals(reminder + Duration.ofDays(BuildConfig.UPDATE_REMINDER_DELAY_IN_DAYS).toMillis(),
                (long) prefs().getLong(SharedPreferencesKey.UPDATE_REMINDER_NEXT_DATE));
        shadowOf(activity).callOnActivityResult(8558, Activity.RESULT_OK, null);
        // An accepted update clears the reminder to 0.
        assertEquals(0L, (long) prefs().getLong(SharedPreferencesKey.UPDATE_REMINDER_NEXT_DATE));
    }

    /**
     * Set for every test in robolectric.properties. The store's answer comes only from a test that
     * sets the library's own fake; otherwise the real store is asked.
     */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * Null by default, and cleared after every test.
         */
        static FakeAppUpdateManager store;

        @Implementation
        public static AppUpdateManager create(final Context context) {
            // The reflector call reaches the unshadowed static create, so only tests that set
            // store get the fake.
            return store != null ? store : reflector(RealFactory.class).create(context);
        }
    }

    @ForType(AppUpdateManagerFactory.class)
    interface RealFactory {
        @Static
        @Direct
        AppUpdateManager create(Context context);
    }

    @Test
    public void declinedMandatoryUpdateShowsTheMandatoryUpdateDialog() {
        ShadowAppUpdateManagerFactory.store = new FakeAppUpdateManager(app());
        // The offered version is high enough for the app to treat the update as mandatory, as the
        // flag asserted below shows.
        ShadowAppUpdateManagerFactory.store.setUpdateAvailable(106 + BuildConfig.MANDATORY_UPDATE_CODE_DIFFERENCE);
        shadowOf(app().getPackageManager()).setSystemFeature("android.hardware.touchscreen", true);
        final LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MessageBus.getMessageFromChannel(MessageBusChannel.MANDATORY_UPDATE_AVAILABLE).getBoolean("isUpdateMandatory"));
        // A mandatory update opens the immediate flow.
        assertTrue(ShadowAppUpdateManagerFactory.store.isImmediateFlowVisible());

        ShadowAppUpdateManagerFactory.store.userRejectsUpdate();
        // Declining a mandatory update shows the blocking dialog instead of moving a reminder.
        shadowOf(activity).callOnActivityResult(8558, Activity.RESULT_CANCELED, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MandatoryUpdateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The reminder stays 0 after a mandatory decline.
        assertEquals(0L, (long) prefs().getLong(SharedPreferencesKey.UPDATE_REMINDER_NEXT_DATE));
    }

    @Test
    public void idleCheckTurnsTheAppOffOnlyWhenIdleAndDisconnected() throws Exception {
        TestBackend.logIn(PAID);
        shadowOf(app().getPackageManager()).setSystemFeature("android.hardware.touchscreen", true);
        // setup leaves the activity resumed, so the app counts as in use.
        final ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        startRecorded(ConnectionService.class);
        TestBackend.waitFor(() -> VpnState.DISABLED.equals(state()));
        // The timer itself is switched off: the DISABLED state schedules no idle check.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            // An alarm with no PendingIntent cannot be the idle check, so it passes.
            assertTrue(alarm.operation == null
                    || !Actions.IDLE_TIMER_CHECK.equals(shadowOf(alarm.operation).getSavedIntent().getAction()));
        }

        // With the activity resumed, the idle check leaves the connection service running.
        app().sendBroadcast(new Intent(Actions.IDLE_TIMER_CHECK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(stopped(ConnectionService.class));

        // Once the activity is stopped and the VPN is disabled, the same broadcast stops the
        // service.
        activity.pause().stop();
        app().sendBroadcast(new Intent(Actions.IDLE_TIMER_CHECK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(stopped(ConnectionService.class));
    }

    @Test
    public void connectionCheckTaskRefreshesTheShortListEveryThirtyConnectedChecks() throws Exception {
        TestBackend.logIn(PAID);
        final NetworkConnectionService network = TestBackend.scope().getInstance(NetworkConnectionService.class);
        final Handler handler = new Handler(Looper.getMainLooper());
        // The task is posted once and reschedules itself on the same handler.
        handler.post(ConnectionServiceCheckTask.getInstance(handler, network));
        // Each round runs the due check, waits for its network check to end, confirms that no
        // short-list work exists yet, then advances the clock one period to the next check.
        for (int check = 0; check < 30; check++) {
            shadowOf(Looper.getMainLooper()).idle();
            TestBackend.waitFor(() -> !network.getIsChecking().get());
            assertTrue(work(ServerShortListWorker.class).isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BuildConfig.CONNECTION_SERVICE_CHECK_TASK_PERIOD));
        }
        // Removing the callbacks stops the repeating task before the final count.
        handler.removeCallbacksAndMessages(null);
        // After the loop's last period advance, exactly one short-list work request exists.
        assertEquals(1, work(ServerShortListWorker.class).size());
    }
}
