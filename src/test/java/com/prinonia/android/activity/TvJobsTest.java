/*
 * Drives the TV version of the app on a television-qualified, touch-free configuration against the
 * local BackendStub. It covers landing, login and sign-up, the dashboard switch, the five main
 * tabs and D-pad focus movement. Activities that the app starts are only recorded by Robolectric,
 * so waitForStartedActivity pulls the intent and the test builds the next activity from it. tvMain
 * logs in, builds TvMainActivity and starts ConnectionService by hand. tab selects a page and
 * waits for its fragment. press dispatches keys and moves focus the way the window would when no
 * view handles the arrow.
 */
package com.prinonia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.model.Server;
import com.brimerex.android.repository.ServerRepository;
import com.google.android.material.tabs.TabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.prinonia.android.R;
import com.prinonia.android.TestBackend;
import com.prinonia.android.adapter.TvMainPagerAdapter;
import com.prinonia.android.databinding.FragmentAccountDetailsBinding;
import com.prinonia.android.databinding.FragmentDashboardBinding;
import com.prinonia.android.databinding.FragmentRecommendedTvBinding;
import com.prinonia.android.databinding.ServerListTvViewBinding;
import com.prinonia.android.fragment.tv.CreateAccountTvFragment;
import com.prinonia.android.fragment.tv.DashboardTvFragment;
import com.prinonia.android.fragment.tv.LoginTvFragment;
import com.prinonia.android.service.ConnectionService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;


import backend.BackendStub;

/**
 * The TV screens on a device without touchscreen, each job through its fragments against the
 * back-end stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-large-land-television-xhdpi")
public class TvJobsTest {

    /**
     * Account code known to the backend, used both to log in and to check the account screen.
     */
    private static final String PAID = "DEMOPAID0000000000000001";
    private static BackendStub backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestBackend.start();
    }

    @Before
    public void freshProcess() throws Exception {
        TestBackend.resetProcessState();
    }

    /**
     * Peeks until the next recorded start targets the given activity class, then consumes that
     * intent, so a later call sees the following start.
     */
    private static Intent waitForStartedActivity(final FragmentActivity from, final Class<?> type) throws Exception {
        TestBackend.waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && type.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    private static Fragment landingFragment(final FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_landing_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static TvMainActivity tvMain() throws Exception {
        // Permission is treated as already granted, unless a test sets a prepare intent itself.
        ShadowVpnService.setPrepareResult(null);
        TestBackend.logIn(PAID);
        TestBackend.startWorkManager();
        TvMainActivity activity = Robolectric.buildActivity(TvMainActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // Drains every recorded service start; only ConnectionService is created and started, with
        // flags 0 and start id 1, and the rest are dropped.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (ConnectionService.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildService(ConnectionService.class, intent).create().startCommand(0, 1);
            }
        }
        return activity;
    }

    private static Fragment tab(final TvMainActivity activity, final int position) throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tv_main_activity_tab_layout);
        tabs.getTabAt(position).select();
        ViewPager pager = activity.findViewById(R.id.tv_main_activity_view_pager);
        // The pager adapter's fragment for that position, awaited until resumed with a view after
        // the tab is selected.
        Fragment fragment = ((TvMainPagerAdapter) pager.getAdapter()).getItem(position);
        TestBackend.waitFor(() -> fragment.isResumed() && fragment.getView() != null);
        return fragment;
    }

    private static View child(final RecyclerView grid, final int position) throws Exception {
        // Waits until the grid has laid out the row; position 0 needs at least one child.
        TestBackend.waitFor(() -> grid.getChildCount() > position);
        return grid.getChildAt(position);
    }

    private static View focused(final Activity activity) {
        return activity.getWindow().getDecorView().findFocus();
    }

    /**
     * A D-pad press as the window delivers it: the focused view and its listeners get the key
     * first; an arrow that none of them takes moves the focus that way, as the framework does.
     */
    private static void press(final Activity activity, final int keyCode) throws Exception {
        final View focused = focused(activity);
        final boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Only down and right are mapped to a focus direction; any other key leaves direction 0,
        // and focus is not moved.
        final int direction = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        // Focus moves only when the key went unhandled and a direction applies, searching from the
        // view that had focus before the key.
        final View next = handled || direction == 0 ? null : focused.focusSearch(direction);
        if (next != null) {
            next.requestFocus(direction);
        }
        TestBackend.waitFor(() -> true);
    }

    private static Server connectedServer() {
        return TestBackend.scope().getInstance(ConnectionBucket.class).getConnectedServer().getValue();
    }

    private static void clickLatestDialog(final int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog was already dismissed, instead of clicking a stale one.
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
    }

    private static void clickDisclosure(final Fragment from, final String tag) throws Exception {
        // The disclosure dialog is added to the parent fragment manager under this tag and is
        // awaited before its accept button is clicked; the button id comes from the library's R
        // class.
        TestBackend.waitFor(() -> from.getParentFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment disclosure = (DialogFragment) from.getParentFragmentManager().findFragmentByTag(tag);
        disclosure.getDialog().findViewById(com.brimerex.android.R.id.disclosure_dialog_accept_button).performClick();
    }

    @Test
    public void tvLandingLogsInWithACodeAndMovesToTvMain() throws Exception {
        // Without a touchscreen LandingActivity starts TvLandingActivity, which the test then
        // builds from that intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.hardware.touchscreen", false);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        Intent tvLanding = waitForStartedActivity(landing, TvLandingActivity.class);
        TvLandingActivity activity = Robolectric.buildActivity(TvLandingActivity.class, tvLanding).setup().get();

        activity.findViewById(R.id.fragment_create_account_button_sign_in).performClick();
        TestBackend.waitFor(() -> landingFragment(activity) instanceof LoginTvFragment);
        ((EditText) activity.findViewById(R.id.fragment_login_edit_text_activation_code)).setText(PAID);
        activity.findViewById(R.id.fragment_login_button_login).performClick();

        TvMainActivity main = Robolectric.buildActivity(TvMainActivity.class,
                waitForStartedActivity(activity, TvMainActivity.class)).setup().get();
        TabLayout tabs = main.findViewById(R.id.tv_main_activity_tab_layout);
        // Five tabs, with feedback last at index 4.
        assertEquals(5, tabs.getTabCount());
        assertEquals(main.getString(R.string.tv_tab_feedback), tabs.getTabAt(4).getText().toString());
    }

    @Test
    public void tvLandingCreatesAnAccountAndMovesToTvMain() throws Exception {
        TvLandingActivity activity = Robolectric.buildActivity(TvLandingActivity.class).setup().get();

        activity.findViewById(R.id.fragment_landing_button_create_account).performClick();
        // The account form only opens after the disclosure has been accepted.
        clickDisclosure(landingFragment(activity), "CreateAccountDisclosureDialog");
        TestBackend.waitFor(() -> landingFragment(activity) instanceof CreateAccountTvFragment);

        ((EditText) activity.findViewById(R.id.fragment_create_account_edit_text_email)).setText("tv@example.com");
        activity.findViewById(R.id.fragment_create_account_button_sign_up).performClick();

        waitForStartedActivity(activity, TvMainActivity.class);
    }

    @Test
    public void dashboardConnectsAndDisconnectsAndShowsTheState() throws Exception {
        TvMainActivity activity = tvMain();
        View dashboard = activity.getSupportFragmentManager().findFragmentById(R.id.tv_main_activity_dashboard).getView();
        FragmentDashboardBinding binding = (FragmentDashboardBinding) dashboard.getTag();
        SwitchButton connectSwitch = activity.findViewById(R.id.dashboard_fragment_switch);
        View mainView = activity.findViewById(R.id.tv_main_activity_main_view);
        // The server and the main view appear asynchronously; the switch is checked for full
        // visibility only after both are there.
        TestBackend.waitFor(() -> binding.getServer() != null && mainView.getVisibility() == View.VISIBLE);
        TestBackend.assertWholeInWindow(connectSwitch);

        Intent permission = new Intent("android.net.VpnService.PREPARE");
        // Same permission round-trip as the phone test: the first prepare call returns the intent,
        // and the later call after RESULT_OK finds permission granted.
        ShadowVpnService.setPrepareResult(permission);
        connectSwitch.setChecked(true);
        TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(permission, Activity.RESULT_OK, null);
        TestBackend.waitFor(() -> Boolean.TRUE.equals(binding.getIsConnected()));
        assertEquals(binding.getServer(), connectedServer());

        connectSwitch.setChecked(false);
        clickLatestDialog(R.id.choice_dialog_negative_btn);
        TestBackend.waitFor(() -> Boolean.FALSE.equals(binding.getIsConnected()) && connectedServer() == null);
    }

    @Test
    public void recreatedTvMainKeepsOneDashboard() throws Exception {
        TestBackend.logIn(PAID);
        TestBackend.startWorkManager();
        // Recreating the activity must not add a second dashboard fragment next to the restored
        // one.
        TvMainActivity activity = Robolectric.buildActivity(TvMainActivity.class).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DashboardTvFragment).count());
    }

    @Test
    public void serversTabListsCountryServersConnectsAPickAndStoresAFavourite() throws Exception {
        TvMainActivity activity = tvMain();
        View servers = tab(activity, 1).getView();
        RecyclerView countries = servers.findViewById(R.id.fragment_servers_tv_grid_view);
        VerticalGridView serverGrid = servers.findViewById(R.id.fragment_servers_tv_list_view);

        child(countries, 0);
        TabLayout tabs = activity.findViewById(R.id.tv_main_activity_tab_layout);
        // Focus starts on the servers tab so the D-pad path below is deterministic.
        assertTrue(tabs.getTabAt(1).view.requestFocus());

        // Down from the tab to the first country, down into its servers, right to the server.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(R.id.server_grid_view_flag_background, focused(activity).getId());
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        TestBackend.waitFor(() -> focused(activity).getId() == R.id.server_list_tv_view_favorite);
        View row = child(serverGrid, 0);
        Server server = ((ServerListTvViewBinding) row.getTag()).getServer();
        TestBackend.assertWholeInWindow(row);

        // Centre on the focused star marks that server as favourite, saved asynchronously.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        ServerRepository repository = TestBackend.scope().getInstance(ServerRepository.class);
        TestBackend.waitFor(() -> repository.getServer(server.getHostname()).isFavourite());

        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(R.id.server_list_tv_view_server, focused(activity).getId());
        // Centre on the server entry connects to it.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        TestBackend.waitFor(() -> server.equals(connectedServer()));
    }

    @Test
    public void recommendedTabShowsTheRecommendedServerFavouritesAndConnects() throws Exception {
        TvMainActivity activity = tvMain();
        Fragment recommended = tab(activity, 0);
        FragmentRecommendedTvBinding binding = DataBindingUtil.getBinding(recommended.getView());
        TestBackend.waitFor(() -> binding.getRecommendedServer() != null);
        Server best = binding.getRecommendedServer();

        // Starring the recommended server puts it first in the favourites grid.
        recommended.getView().findViewById(R.id.server_list_tv_view_favorite).performClick();
        VerticalGridView favourites = recommended.getView().findViewById(R.id.fragment_recommended_tv_favorite_vertical_grid);
        assertEquals(best, ((ServerListTvViewBinding) child(favourites, 0).getTag()).getServer());

        // Connecting adds the server to the last-used grid as its first entry.
        recommended.getView().findViewById(R.id.server_list_tv_view_server).performClick();
        TestBackend.waitFor(() -> best.equals(connectedServer()) && Boolean.TRUE.equals(binding.getIsConnected()));
        VerticalGridView lastUsed = recommended.getView().findViewById(R.id.fragment_recommended_tv_last_used_vertical_grid);
        assertEquals(best, ((ServerListTvViewBinding) child(lastUsed, 0).getTag()).getServer());
    }

    @Test
    public void accountTabShowsTheUserAndSigningOutReturnsToTvLanding() throws Exception {
        TvMainActivity activity = tvMain();
        View account = tab(activity, 2).getView();
        FragmentAccountDetailsBinding binding = (FragmentAccountDetailsBinding) account.getTag();
        TestBackend.waitFor(() -> binding.getUserInfo() != null);
        assertEquals(PAID, binding.getUserInfo().getUser().getAuthenticationCode());

        account.findViewById(R.id.account_details_fragment_sign_out_btn).performClick();
        // The negative button confirms sign-out, which starts TvLandingActivity and finishes this
        // activity.
        clickLatestDialog(R.id.choice_dialog_negative_btn);
        waitForStartedActivity(activity, TvLandingActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goToFeedbackSelectsTheFeedbackTabWhichSendsFeedback() throws Exception {
        TvMainActivity activity = tvMain();
        TabLayout tabs = activity.findViewById(R.id.tv_main_activity_tab_layout);
        // Publishing this message must switch the tab bar to the feedback tab at index 4.
        MessageBus.publish(MessageBusChannel.GO_TO_FEEDBACK);
        TestBackend.waitFor(() -> tabs.getSelectedTabPosition() == 4);
        View feedback = tab(activity, 4).getView();

        ((EditText) feedback.findViewById(R.id.feedback_fragment_description_field)).setText("tv feedback");
        feedback.findViewById(R.id.feedback_fragment_send_feedback_button).performClick();
        // Sending feedback first asks for the disclosure; only after it is accepted does the
        // backend receive the report, checked as the newest entry.
        clickDisclosure(tab(activity, 4), "FeedbackDisclosureDialog");
        TestBackend.waitFor(() -> !backend.feedback().isEmpty());
        assertEquals("tv feedback", backend.feedback().get(backend.feedback().size() - 1).get("description"));
    }

    @Test
    public void settingsStoreTheKillSwitchAndDpadUpFocusesTheTabs() throws Exception {
        TvMainActivity activity = tvMain();
        View settings = tab(activity, 3).getView();
        // Clicking the wrapper toggles the kill switch from off to on and stores it in shared
        // preferences.
        settings.findViewById(R.id.fragment_settings_kill_switch_wrapper).performClick();
        assertTrue(TestBackend.scope().getInstance(SharedPreferencesRepository.class)
                .getBoolean(SharedPreferencesKey.SETTINGS_KILL_SWITCH));

        TabLayout tabs = activity.findViewById(R.id.tv_main_activity_tab_layout);
        View connectSwitch = activity.findViewById(R.id.dashboard_fragment_switch);
        assertTrue(connectSwitch.requestFocus());
        assertFalse(tabs.hasFocus());
        // The key goes straight to the switch; it must move focus up to the tab of the currently
        // selected page.
        connectSwitch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        TestBackend.waitFor(() -> tabs.getTabAt(tabs.getSelectedTabPosition()).view.hasFocus());
    }
}
