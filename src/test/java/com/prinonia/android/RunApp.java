/*
 * Runs the app end to end under Robolectric and prints the texts a user would read. It prints the
 * landing screen first, then logs in through the repository and prints whatever activity the
 * landing screen starts. The back end starts in class setup so its address is set before the
 * application exists. Each step then waits by pumping the main looper through TestBackend.waitFor.
 */
package com.prinonia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinonia.android.activity.LandingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: the app on a phone-like device against the back-end stand-in. Prints the
 * visible texts of the landing screen, then logs in with a stand-in account and prints the screen
 * the app opens. Run with: mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @BeforeClass
    public static void startBackend() throws Exception {
        System.out.println("Back-end stand-in at " + TestBackend.start().url());
    }

    @Test
    public void run() throws Exception {
        // The touchscreen feature is declared before the landing activity is built, so the
        // activity sees it when it starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("android.hardware.touchscreen", true);
        // WorkManager is installed before any activity is built, because Robolectric runs no
        // content providers.
        TestBackend.startWorkManager();
        Activity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        print(landing);

        TestBackend.logIn("DEMOPAID0000000000000001");
        // The next activity is built from the intent the landing activity fired, not from a fixed
        // class, so the test follows wherever login leads.
        TestBackend.waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
        Intent next = shadowOf(landing).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // The system would start the services the app asks for; the main view shows once the
        // servers are loaded and the loading overlay hides.
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Every requested service is created and given one start command with id 1, whatever
            // its class.
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
                    service).create().startCommand(0, 1);
        }
        TestBackend.waitFor(() -> main.findViewById(R.id.activity_main_drawer_layout).isShown());
        print(main);
    }

    private static void print(final Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth first. A view that is not visible is skipped along with all its
     * children, and each TextView with non-empty text is printed in layout order.
     */
    private static void print(final View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
