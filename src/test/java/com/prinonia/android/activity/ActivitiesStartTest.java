/*
 * Starts each of the four entry activities under Robolectric and checks which fragment it shows
 * first. The phone pair runs with the touchscreen feature switched on, and the TV pair runs
 * without setting it. TestBackend is started once for the class, and its process state is reset
 * before every test. The two main-screen tests log a code in first, so the activity opens past the
 * landing flow.
 */
package com.prinonia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.prinonia.android.R;
import com.prinonia.android.TestBackend;
import com.prinonia.android.fragment.DashboardFragment;
import com.prinonia.android.fragment.LandingFragment;
import com.prinonia.android.fragment.tv.DashboardTvFragment;
import com.prinonia.android.fragment.tv.LandingTvFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesStartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void freshProcess() throws Exception {
        // Runs before every test, so no login or state left by an earlier test reaches this one.
        TestBackend.resetProcessState();
    }

    /**
     * Sets the system feature that tells a phone from a TV; it must be set before the activity is
     * built.
     */
    private static void touchscreen(boolean present) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.hardware.touchscreen", present);
    }

    /**
     * The shown fragment lives in the host's child fragment manager, not the activity's, and is
     * its primary navigation fragment; a missing host throws NullPointerException.
     */
    private static Fragment shownFragment(FragmentActivity activity, int hostId) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(hostId);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void landingActivityShowsTheLandingFragment() {
        touchscreen(true);
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertEquals(LandingFragment.class, shownFragment(activity, R.id.activity_landing_host_fragment).getClass());
    }

    @Test
    public void mainActivityShowsTheDashboard() throws Exception {
        touchscreen(true);
        // The dashboard needs a logged-in user, so the code is logged in before the activity is
        // created.
        TestBackend.logIn("DEMOPAID0000000000000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(DashboardFragment.class, shownFragment(activity, R.id.nav_host_fragment).getClass());
    }

    @Test
    public void tvLandingActivityShowsItsLandingFragment() {
        TvLandingActivity activity = Robolectric.buildActivity(TvLandingActivity.class).setup().get();
        assertEquals(LandingTvFragment.class, shownFragment(activity, R.id.activity_landing_host_fragment).getClass());
    }

    @Test
    public void tvMainActivityShowsItsDashboard() throws Exception {
        TestBackend.logIn("DEMOPAID0000000000000001");
        TvMainActivity activity = Robolectric.buildActivity(TvMainActivity.class).setup().get();
        // The TV dashboard sits in the activity's own fragment manager, not under a navigation
        // host, so it is looked up directly by its container id.
        assertEquals(DashboardTvFragment.class,
                activity.getSupportFragmentManager().findFragmentById(R.id.tv_main_activity_dashboard).getClass());
    }
}
