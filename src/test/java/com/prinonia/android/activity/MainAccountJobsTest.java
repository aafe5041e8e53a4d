/*
 * Exercises the main screen's account jobs as a phone user would: account details, feedback,
 * account deletion, settings, startup behaviour, exit and the rating prompt. Each test logs in
 * through main(), which builds MainActivity, runs the services it starts and waits for the drawer.
 * Screens are then opened through the drawer menu, and views are found and tapped by the label
 * they show. The screen and service controllers opened are kept in fields so closeApp can destroy
 * them after each test or midway. The shared BackendStub is read to check what the server
 * received, or changed to alter an account.
 */
package com.prinonia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.messaging.MessageBusUtils;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.common.type.OnAppStartBehaviourType;
import com.brimerex.android.dao.ServerDao;
import com.brimerex.android.model.RoleType;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.repository.UserRepository;
import com.prinonia.android.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.prinonia.android.TestBackend;
import com.prinonia.android.dialog.AccountDeleteConfirmationDialog;
import com.prinonia.android.dialog.DisconnectAndExitDialog;
import com.prinonia.android.dialog.FeedbackLoadingDialog;
import com.prinonia.android.dialog.ProtocolChangeDialog;
import com.prinonia.android.dialog.RatingDialog;
import com.prinonia.android.fragment.AccountDeleteRequestFragment;
import com.prinonia.android.fragment.DashboardFragment;
import com.prinonia.android.fragment.FeedbackFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.security.Permission;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import backend.BackendStub;

/**
 * Phone jobs 5-9 of the main screen: account details, feedback, account deletion, settings and
 * sign out, reached through the drawer as a user would, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainAccountJobsTest {

    private static final String PAID = "DEMOPAID0000000000000001";
    /**
     * Seconds in a day; account dates here are in seconds since the epoch, as the
     * currentTimeMillis / 1000 values show.
     */
    private static final long DAY = 86400L;
    /**
     * Bytes in 1024 megabytes, used to set traffic usage.
     */
    private static final long GB = 1024L * 1024 * 1024;
    /** The id StartAppReminderNotification posts under. */
    private static final int START_REMINDER_ID = 212121;
    /**
     * Set once for the class by TestBackend.start and read by the tests to add accounts and
     * inspect received feedback.
     */
    private static BackendStub backend;

    /**
     * Service controllers keyed by string, filled only through TestBackend.runStartedServices and
     * destroyed in closeApp.
     */
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    /**
     * Names of services run so far; a test clears it to see only the services started after a
     * given point.
     */
    private final Set<String> startedServices = new HashSet<>();
    private final List<ActivityController<MainActivity>> screens = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    /**
     * A fresh process: the message bus and reconnection flags are static, and Robolectric does not
     * create the manifest's WorkManagerInitializer, so WorkManager is set up as it does.
     */
    @Before
    public void freshProcess() throws Exception {
        TestBackend.resetProcessState();
        TestBackend.startWorkManager();
    }

    /**
     * Closes the screens and services this test opened, so nothing of them acts in the next test.
     */
    @After
    public void closeApp() {
        // Screens are destroyed first, then services, and each collection is cleared, so a test
        // can call this midway and the screens it opens next start clean.
        for (ActivityController<MainActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        for (ServiceController<?> service : services.values()) {
            service.destroy();
        }
        services.clear();
    }

    /**
     * Logs in, opens the main screen on a touchscreen device, runs the services it starts and
     * waits until the dashboard replaces the loading overlay.
     */
    private MainActivity main(final String code) throws Exception {
        // Set before login and build, so the activity opens as on a phone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.hardware.touchscreen", true);
        TestBackend.logIn(code);
        final ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        screens.add(screen);
        final MainActivity activity = screen.get();
        // Runs the services the new screen asked to start and records their names.
        startedServices.addAll(TestBackend.runStartedServices(services));
        TestBackend.waitFor(() -> activity.getDrawerLayout().isShown());
        return activity;
    }

    /**
     * Turns the dashboard switch on, grants the VPN permission the system then asks for and waits
     * until the VPN is connected.
     */
    private static void connect(final MainActivity activity) throws Exception {
        ((SwitchButton) activity.findViewById(R.id.dashboard_fragment_switch)).setChecked(true);
        grantVpnPermission(activity);
    }

    private static void grantVpnPermission(final MainActivity activity) throws Exception {
        // Turning the switch on starts the system's VPN consent activity for a result; waiting for
        // it ensures the request was made.
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Makes later VpnService.prepare calls return null, the sign that consent is already
        // given, before the result is delivered.
        ShadowVpnService.setPrepareResult(null);
        // Consumes the recorded request and answers it with RESULT_OK, as if the user had
        // accepted.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        // Connected means both a connected server in ConnectionBucket and CONNECTED on the message
        // bus.
        TestBackend.waitFor(() -> get(ConnectionBucket.class).getConnectedServer().getValue() != null
                && MessageBusUtils.getCurrentVpnState() == VpnState.CONNECTED);
    }

    private static <T> T get(final Class<T> type) {
        return TestBackend.scope().getInstance(type);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a drawer menu item and returns the view of the screen it opens.
     */
    private static View openFromDrawer(final MainActivity activity, final int itemId) {
        // performIdentifierAction runs the item's action as a tap on it would.
        activity.getNavigationView().getMenu().performIdentifierAction(itemId, 0);
        idle();
        // Drawer item ids equal navigation destination ids, so the destination reached must carry
        // the item's id.
        assertEquals(itemId, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        return shown(activity).requireView();
    }

    private static Fragment shown(final MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String text(final int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    private static View window(final Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * Taps the shown view that carries the label, as a user reads it.
     */
    private static void click(final View root, final String label) {
        final View view = find(root, label);
        assertNotNull("nothing shown reads " + label, view);
        view.performClick();
        idle();
    }

    private static TextView find(final View view, final String label) {
        // A hidden view hides its whole subtree, so nothing under it can match; the search runs
        // depth-first in child order and returns the first match.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals compares the label with any CharSequence text, styled or not.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final TextView found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean feedbackReceived(final String text) {
        // True if any received feedback message has a description containing the text;
        // String.valueOf turns a missing description into the text null.
        return backend.feedback().stream().anyMatch(m -> String.valueOf(m.get("description")).contains(text));
    }

    private static int storedServers() {
        try {
            // Runs the count on a separate thread and waits for it; any failure is rethrown as an
            // AssertionError, so the calling test fails.
            return Executors.newSingleThreadExecutor().submit(() -> get(ServerDao.class).findAll().size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static long daysLeft(final String code) {
        // Whole days left, truncated: a dateClose of now plus 5 days and 3600 seconds gives
        // (432000 + 3600) / 86400 = 5.
        return (backend.account(code).dateClose - System.currentTimeMillis() / 1000) / DAY;
    }

    @Test
    public void accountDetailsShowThePayingUsersSubscriptionAndTheRenewLinkNearItsEnd() throws Exception {
        // Closing five days and an hour from now counts as near the end, where the renew button
        // shows; daysLeft gives 5, so the plural pattern is used.
        final String code = backend.addAccount(null, "renew@example.com", false,
                System.currentTimeMillis() / 1000 + 5 * DAY + 3600);
        final View view = openFromDrawer(main(code), R.id.accountDetailsFragment);
        assertNotNull(find(view, "renew@example.com"));
        assertNotNull(find(view, MessageFormat.format(text(R.string.subscriptionExpiresPatternPlural), daysLeft(code))));
        assertTrue(view.findViewById(R.id.account_details_fragment_renew_btn).isShown());
        // The traffic progress bar stays hidden for this account.
        assertFalse(view.findViewById(R.id.primary_progress_bar).isShown());
    }

    @Test
    public void accountDetailsFollowAFreeUsersTrafficThroughTheUpdateTask() throws Exception {
        final String code = backend.addAccount(null, "traffic@example.com", true,
                System.currentTimeMillis() / 1000 + 20 * DAY);
        final View view = openFromDrawer(main(code), R.id.accountDetailsFragment);
        final ProgressBar progress = view.findViewById(R.id.primary_progress_bar);
        // This account shows a traffic bar, starting at 0, and no renew button yet.
        assertTrue(progress.isShown());
        assertEquals(0, progress.getProgress());
        assertFalse(view.findViewById(R.id.account_details_fragment_renew_btn).isShown());

        // Raises the usage on the server side only; the app sees it after the update below.
        backend.account(code).trafficUsage = 9 * GB;
        // What UpdateTrafficUsageWorker does each time the connection service schedules it.
        get(UserRepository.class).updateTrafficUsage();
        // 9 GB used must read as progress 90, after which the renew button appears.
        TestBackend.waitFor(() -> progress.getProgress() == 90);
        assertTrue(view.findViewById(R.id.account_details_fragment_renew_btn).isShown());
    }

    @Test
    public void feedbackIsSentAndConfirmedAndAnEmptyTextIsRefused() throws Exception {
        final MainActivity activity = main(PAID);
        final View view = openFromDrawer(activity, R.id.feedbackFragment);
        final View send = view.findViewById(R.id.feedback_fragment_send_feedback_button);
        final Fragment feedback = shown(activity);

        // An empty description is refused with a toast before any disclosure dialog is shown.
        send.performClick();
        idle();
        assertEquals(text(R.string.feedback_fragment_description_warning_message), ShadowToast.getTextOfLatestToast());
        assertNull(feedback.getParentFragmentManager().findFragmentByTag("FeedbackDisclosureDialog"));

        ((EditText) view.findViewById(R.id.feedback_fragment_description_field)).setText("The app works well");
        send.performClick();
        idle();
        // With text entered, sending shows the disclosure dialog, found by its tag, whose positive
        // button must be tapped before anything is sent.
        final DialogFragment disclosure = (DialogFragment) feedback.getParentFragmentManager()
                .findFragmentByTag("FeedbackDisclosureDialog");
        click(window(disclosure.requireDialog()), text(R.string.feedback_disclosure_dialog_positive_button));
        // The loading dialog shows while sending; success returns to the dashboard with the
        // success toast.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackLoadingDialog);
        TestBackend.waitFor(() -> feedbackReceived("The app works well"));
        TestBackend.waitFor(() -> shown(activity) instanceof DashboardFragment);
        assertEquals(text(R.string.feedback_fragment_successful_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountDeletionIsRequestedConfirmedAndSignsOut() throws Exception {
        final MainActivity activity = main(PAID);
        // The delete button on account details leads to AccountDeleteRequestFragment.
        openFromDrawer(activity, R.id.accountDetailsFragment)
                .findViewById(R.id.account_details_fragment_delete_account_btn).performClick();
        idle();
        assertTrue(shown(activity) instanceof AccountDeleteRequestFragment);
        final View view = shown(activity).requireView();
        ((EditText) view.findViewById(R.id.delete_request_message)).setText("No longer needed");
        // Sending the request opens a dialog whose Delete label confirms it.
        view.findViewById(R.id.delete_request_button).performClick();

        click(window(ShadowDialog.getLatestDialog()), "Delete");
        // The request reaches the server as feedback carrying the message, and no loading dialog
        // is left showing once the confirmation appears.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccountDeleteConfirmationDialog);
        assertTrue(feedbackReceived("No longer needed"));
        assertFalse(ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog instanceof FeedbackLoadingDialog && dialog.isShowing()));
        // Sign out in the confirmation dialog finishes the activity and opens LandingActivity.
        click(window(ShadowDialog.getLatestDialog()), "Sign out");
        TestBackend.waitFor(activity::isFinishing);
        assertEquals(LandingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signOutReturnsToTheLandingScreenWithStoredDataCleared() throws Exception {
        final MainActivity activity = main(PAID);
        final SharedPreferencesRepository preferences = get(SharedPreferencesRepository.class);
        // A kill switch value and a reminder date are set before signing out, to see which stored
        // values are cleared.
        preferences.put(SharedPreferencesKey.SETTINGS_KILL_SWITCH, true);
        preferences.put(SharedPreferencesKey.UPDATE_REMINDER_NEXT_DATE, 42L);
        // Waits until servers are stored, so an empty count after sign-out shows that they were
        // cleared.
        TestBackend.waitFor(() -> storedServers() > 0);

        click(openFromDrawer(activity, R.id.accountDetailsFragment), "Sign out");
        click(window(ShadowDialog.getLatestDialog()), "Sign out");
        TestBackend.waitFor(activity::isFinishing);
        assertEquals(LandingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Sign-out resets the kill switch but keeps the update reminder date.
        assertFalse(preferences.getBoolean(SharedPreferencesKey.SETTINGS_KILL_SWITCH));
        assertEquals(42L, (long) preferences.getLong(SharedPreferencesKey.UPDATE_REMINDER_NEXT_DATE));
        // The server table may be emptied after the activity finishes, hence the wait.
        TestBackend.waitFor(() -> storedServers() == 0);
    }

    @Test
    public void settingsChangedWhileConnectedPersistAndTakeEffect() throws Exception {
        final MainActivity activity = main(PAID);
        // Connects first, so the setting changes happen while connected.
        connect(activity);
        final SharedPreferencesRepository preferences = get(SharedPreferencesRepository.class);
        final View view = openFromDrawer(activity, R.id.settingsFragment);

        // Tapping the view labelled with the kill switch channel name turns the kill switch
        // setting on.
        click(view, text(R.string.kill_switch_notification_channel_name));
        assertTrue(preferences.getBoolean(SharedPreferencesKey.SETTINGS_KILL_SWITCH));
        // The protocol stored before the change, selected again at the end.
        final String saved = preferences.getString(SharedPreferencesKey.SETTINGS_PROTOCOL);
        // A pick from the drop-down (Robolectric's one-argument setSelection also calls the
        // listener itself).
        ((Spinner) view.findViewById(R.id.fragment_settings_protocol_spinner))
                .setSelection(RoleType.IKEV2.ordinal(), false);
        idle();
        assertEquals(RoleType.IKEV2.value(), preferences.getString(SharedPreferencesKey.SETTINGS_PROTOCOL));
        // The stand-in's IKEv2-only server joins the list the app offers.
        TestBackend.waitFor(() -> get(ServerRepository.class).getServerData().getValue().values().stream()
                .anyMatch(servers -> servers.stream().anyMatch(s -> "us32.vpn.example".equals(s.getHostname()))));

        // Cleared here, so the kill switch service counts only if it starts after the protocol
        // change.
        startedServices.clear();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProtocolChangeDialog);
        // Confirming the protocol change dialog makes the VPN reconnect.
        click(window(ShadowDialog.getLatestDialog()), text(R.string.protocol_change_positive_btn));
        // The VPN reconnects and, connecting, starts the kill switch.
        TestBackend.waitFor(() -> {
            // Each poll runs the newly started services and adds their names, since the reconnect
            // starts them only after this point.
            startedServices.addAll(TestBackend.runStartedServices(services));
            return startedServices.contains(KillSwitchService.class.getName())
                    && MessageBusUtils.getCurrentVpnState() == VpnState.CONNECTED;
        });

        // Going back to the protocol saved before is stored too.
        ((Spinner) view.findViewById(R.id.fragment_settings_protocol_spinner))
                .setSelection(RoleType.indexByValue(saved), false);
        idle();
        // Selecting the position that indexByValue gives for the saved value stores that value
        // again.
        assertEquals(saved, preferences.getString(SharedPreferencesKey.SETTINGS_PROTOCOL));
    }

    @Test
    public void startupSettingsPersistAndTakeEffectOnTheNextStart() throws Exception {
        final MainActivity activity = main(PAID);
        final Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // A boot broadcast while start-on-startup is off posts no reminder notification.
        RuntimeEnvironment.getApplication().sendBroadcast(boot);
        idle();
        assertNull(TestBackend.notification(START_REMINDER_ID));

        final View view = openFromDrawer(activity, R.id.settingsFragment);
        // Turns the start-on-startup setting on and picks best-location auto-connect as the
        // behaviour on start.
        view.findViewById(R.id.fragment_settings_startup_lunch).performClick();
        ((Spinner) view.findViewById(R.id.fragment_settings_on_app_start_spinner))
                .setSelection(OnAppStartBehaviourType.BEST_LOCATION_AUTO_CONNECT.ordinal());
        idle();
        final SharedPreferencesRepository preferences = get(SharedPreferencesRepository.class);
        assertTrue(preferences.getBoolean(SharedPreferencesKey.SETTINGS_START_ON_STARTUP));
        assertEquals(OnAppStartBehaviourType.BEST_LOCATION_AUTO_CONNECT.value(),
                preferences.getString(SharedPreferencesKey.SETTINGS_APP_BEHAVIOUR_ON_START));
        // Choosing the start behaviour does not connect now.
        assertNull(get(ConnectionBucket.class).getConnectedServer().getValue());

        RuntimeEnvironment.getApplication().sendBroadcast(boot);
        idle();
        // With start-on-startup on, the same broadcast posts the reminder under START_REMINDER_ID.
        assertNotNull(TestBackend.notification(START_REMINDER_ID));
        // The next start of the screen and its connection service connects to the best location.
        closeApp();
        // grantVpnPermission waits until connected, so reaching its end shows the auto-connect on
        // the new start.
        grantVpnPermission(main(PAID));
    }

    @Test
    public void exitWhileConnectedDisconnectsAndEndsTheProcess() throws Exception {
        final MainActivity activity = main(PAID);
        connect(activity);
        // While connected, the drawer's exit item asks through DisconnectAndExitDialog.
        activity.getNavigationView().getMenu().performIdentifierAction(R.id.navigation_drawer_menu_exit, 0);
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DisconnectAndExitDialog);

        // Looked up before the security manager is replaced.
        final View disconnect = find(window(ShadowDialog.getLatestDialog()), "Disconnect");
        // System.exit, the fallback after killProcess, would end the test run itself.
        final SecurityManager system = System.getSecurityManager();
        // Permits every other check, so only exit is refused and the previous manager can be put
        // back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(final Permission permission) {
            }

            @Override
            public void checkExit(final int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // waitFor(() -> false) never succeeds, so the block ends only by an exception;
            // anything other than the exit's SecurityException fails assertThrows.
            assertThrows(SecurityException.class, () -> {
                disconnect.performClick();
                TestBackend.waitFor(() -> false);
            });
        } finally {
            // Restored even when the assertion fails, so the refusal of exit does not outlive this
            // test.
            System.setSecurityManager(system);
        }
        // Before the exit, the process was killed on its own pid and the VPN was disabled.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals(VpnState.DISABLED, MessageBusUtils.getCurrentVpnState());
    }

    @Test
    public void dueRatingDialogTakesALowRatingToFeedbackAndStopsAsking() throws Exception {
        final SharedPreferencesRepository preferences = get(SharedPreferencesRepository.class);
        // Stored before the screen opens, so the rating dialog is due at start.
        preferences.put(SharedPreferencesKey.RATE_NEXT_DATE, 1L);
        final MainActivity activity = main(PAID);
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RatingDialog);

        final Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.rating_dialog_rating_bar)).setRating(2f);
        // With a rating of 2, the dialog offers the low-rating button, which leads to the feedback
        // screen.
        click(window(rating), text(R.string.rating_dialog_positive_btn_low));
        TestBackend.waitFor(() -> shown(activity) instanceof FeedbackFragment);
        // RATE_NEXT_DATE is stored as 0 afterwards, which the test takes as no further asking.
        assertEquals(0L, (long) preferences.getLong(SharedPreferencesKey.RATE_NEXT_DATE));
    }
}
