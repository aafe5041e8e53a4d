/*
 * Drives the landing screen's jobs end to end under Robolectric: first-launch routing, login by
 * typed code, account creation behind a disclosure dialog, login by scanned QR code and login by
 * install referrer. Each test builds LandingActivity through landing(), which records its
 * controller so destroyActivities can tear it down afterwards. Tests act through taps on enabled
 * views, each followed by a main-looper idle. Asynchronous results are awaited with
 * TestBackend.waitFor, and success is read through opened(), which needs both a finishing activity
 * and the intent for the next one. A Detector shadow and a faked referrer service let the scanning
 * and referrer paths run without a camera.
 */
package com.prinonia.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brimerex.android.BuildConfig;
import com.brimerex.android.auth.AuthenticationState;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.User;
import com.brimerex.android.repository.UserRepository;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.prinonia.android.R;
import com.prinonia.android.TestBackend;
import com.prinonia.android.dialog.FreeTrialExpiredDialog;
import com.prinonia.android.fragment.CreateAccountFragment;
import com.prinonia.android.fragment.LandingFragment;
import com.prinonia.android.fragment.LoginFragment;
import com.prinonia.android.fragment.QRScannerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LandingJobsTest.ProcessorCatchingDetector.class)
// Real text measurement, so that the disclosure dialog's text takes the room a person sees.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandingJobsTest {

    /**
     * Activation codes that the tests expect TestBackend to accept when logging in.
     */
    private static final String PAID = "DEMOPAID0000000000000001";
    private static final String FREE = "DEMOFREE0000000000000001";

    /**
     * Controllers of every LandingActivity built through landing(), in order, so each can be
     * paused, stopped and destroyed after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Keeps the processor the app gives the real detector, which decodes nothing without a camera. */
    @Implements(Detector.class)
    public static class ProcessorCatchingDetector {
        /**
         * Static, so a test can reach the processor set on a detector it never holds; it keeps the
         * latest one set.
         */
        static Detector.Processor<Barcode> processor;
        @RealObject
        private Detector<Barcode> real;

        /**
         * Replaces Detector.setProcessor: it records the processor, then runs the real method
         * through the reflector, so the detector still gets its processor.
         */
        @Implementation
        protected void setProcessor(final Detector.Processor<Barcode> processor) {
            ProcessorCatchingDetector.processor = processor;
            reflector(DetectorReflector.class, real).setProcessor(processor);
        }

        @ForType(Detector.class)
        interface DetectorReflector {
            @Direct
            void setProcessor(Detector.Processor<Barcode> processor);
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        TestBackend.start();
    }

    @Before
    public void touchscreen() throws Exception {
        // The reset comes before the touchscreen feature is set, so every test starts as a first
        // launch on a phone.
        TestBackend.resetProcessState();
        shadowOf(app().getPackageManager()).setSystemFeature("android.hardware.touchscreen", true);
    }

    @After
    public void destroyActivities() {
        // Pauses, stops and destroys in lifecycle order; clearing the list afterwards lets a test
        // call this midway without a controller being destroyed twice by the after-hook.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    // Job 1: the landing screen and its entries.
    @Test
    public void landingShowsSignInAndCreateAccountEntries() {
        LandingActivity activity = landing();
        assertEquals(LandingFragment.class, shown(activity).getClass());
        assertTrue(activity.findViewById(R.id.fragment_create_account_button_sign_in).isShown());
        assertTrue(activity.findViewById(R.id.fragment_landing_button_create_account).isShown());
        // With no stored login, no activity has been started, so the landing screen stays put.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    // Job 1: the old version's login is carried over once; then the stored login opens MainActivity.
    @Test
    public void oldVersionLoginIsCarriedOverThenTheStoredLoginOpensMain() throws Exception {
        // Both legacy values are written with commit, so they are stored before the activity is
        // built and reads them.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("AUTH_CODE", PAID).commit();
        app().getSharedPreferences("login", Application.MODE_PRIVATE).edit().putBoolean("logged", true).commit();
        LandingActivity first = landing();
        TestBackend.waitFor(() -> opened(first, MainActivity.class));
        // After the carry-over both keys are gone, so it can happen at most once.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).contains("AUTH_CODE"));
        assertFalse(app().getSharedPreferences("login", Application.MODE_PRIVATE).contains("logged"));

        LandingActivity second = landing();
        // The second launch needs no waiting: the stored login sends it straight on, and the
        // landing host fragment is never inflated, as the null view below shows.
        assertTrue(opened(second, MainActivity.class));
        assertNull(second.findViewById(R.id.activity_landing_host_fragment));
    }

    // Job 1: no touchscreen means a TV.
    @Test
    public void noTouchscreenOpensTvLanding() {
        // Overrides the feature set in touchscreen() for this test only.
        shadowOf(app().getPackageManager()).setSystemFeature("android.hardware.touchscreen", false);
        assertTrue(opened(landing(), TvLandingActivity.class));
    }

    // Job 2: a code typed in LoginFragment logs in (user_info, vpn_credentials, traffic_usage) and opens MainActivity.
    @Test
    public void codeTypedInLoginFragmentLogsInAndOpensMain() throws Exception {
        LandingActivity activity = landing();
        View login = openLogin(activity);
        ((EditText) login.findViewById(R.id.fragment_login_edit_text_activation_code)).setText(FREE);
        // tap fails on a disabled button, so this also checks that typed text enables it.
        tap(login.findViewById(R.id.fragment_login_button_login));
        TestBackend.waitFor(() -> opened(activity, MainActivity.class));
        // AUTHENTICATED alone does not show that traffic usage was fetched, so the stored user's
        // traffic usage must be set as well.
        assertEquals(AuthenticationState.AUTHENTICATED, users().getAuthenticationLiveData().getState());
        assertNotNull(storedUser().getTrafficUsage());
    }

    // Job 2: an empty field cannot be sent; an unknown code ends in the invalid-code message, ready again.
    @Test
    public void emptyFieldIsNotSentAndUnknownCodeShowsItsMessage() throws Exception {
        LandingActivity activity = landing();
        View login = openLogin(activity);
        EditText field = login.findViewById(R.id.fragment_login_edit_text_activation_code);
        // With the field empty, the button is disabled, and the keyboard's Enter key must not send
        // anything either.
        assertFalse(login.findViewById(R.id.fragment_login_button_login).isEnabled());
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals(AuthenticationState.UNAUTHENTICATED, users().getAuthenticationLiveData().getState());

        field.setText("UNKNOWN00000000000000000");
        tap(login.findViewById(R.id.fragment_login_button_login));
        // The invalid-code toast is the sign that the request has come back.
        TestBackend.waitFor(() -> activity.getString(R.string.invalid_auth_code_login)
                .equals(ShadowToast.getTextOfLatestToast()));
        // Idling after the toast lets any pending dismissal of the loading dialog run before it is
        // checked.
        idle();
        assertEquals(AuthenticationState.UNAUTHENTICATED, users().getAuthenticationLiveData().getState());
        // Either no dialog was ever shown or the loading dialog has been closed, and the activity
        // stays open for another try.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
        assertFalse(activity.isFinishing());
    }

    // Job 3: the disclosure leads to registration and login; a second try from this device is refused.
    @Test
    public void createAccountLogsInAndASecondTryShowsFreeTrialExpired() throws Exception {
        LandingActivity first = landing();
        signUp(openCreateAccount(first), "first@mail.example");
        TestBackend.waitFor(() -> opened(first, MainActivity.class));
        // Tears the first activity down here and empties the list, so the after-hook leaves it
        // alone.
        destroyActivities();

        // Logging out ends in LOGGED_OUT, not UNAUTHENTICATED; the new landing is built only once
        // that state is reached.
        users().logOut();
        TestBackend.waitFor(() -> AuthenticationState.LOGGED_OUT.equals(users().getAuthenticationLiveData().getState()));
        LandingActivity second = landing();
        signUp(openCreateAccount(second), "second@mail.example");
        // The second registration from this device is answered with FreeTrialExpiredDialog, and
        // the landing screen stays open.
        TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FreeTrialExpiredDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(second.isFinishing());
    }

    // Job 3: the terms and privacy links launch a view intent through the web-view channel.
    @Test
    public void termsAndPrivacyLinksLaunchViewIntents() throws Exception {
        LandingActivity activity = landing();
        View create = openCreateAccount(activity);
        for (int link : new int[]{R.id.fragment_create_account_terms_of_services_link,
                R.id.fragment_create_account_privacy_policy}) {
            tap(create.findViewById(link));
            TestBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // getNextStartedActivity consumes the intent, so the next link's wait sees only the
            // intent that its own tap starts.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            // Only the scheme is checked, not the address.
            assertTrue(intent.getDataString().startsWith("https://"));
        }
    }

    // Job 4: the camera permission opens the scanner; a barcode handed to its processor logs in.
    @Test
    public void cameraPermissionOpensScannerAndABarcodeLogsIn() throws Exception {
        LandingActivity activity = landing();
        // Tapping the QR button on the login screen asks for the camera permission first.
        tap(openLogin(activity).findViewById(R.id.login_fragment_qr_code_btn));
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The request is answered by hand: the permission is granted on the shadow application,
        // and the result is delivered with the app's request code.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(BuildConfig.CAMERA_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        // After the grant and an idle, the navigation has moved to the scanner screen.
        assertEquals(QRScannerFragment.class, shown(activity).getClass());

        // A barcode whose displayValue carries the code, put under key 0 in the detections handed
        // to the captured processor.
        Barcode barcode = new Barcode();
        barcode.displayValue = PAID;
        SparseArray<Barcode> barcodes = new SparseArray<>();
        barcodes.put(0, barcode);
        // The detections are delivered from a separate thread, which is joined so delivery has
        // finished before the wait starts; the processor is null if no detector was given one.
        Thread frames = new Thread(() -> ProcessorCatchingDetector.processor.receiveDetections(
                new Detector.Detections<>(barcodes, new Frame.Metadata(), true)));
        frames.start();
        frames.join();
        TestBackend.waitFor(() -> opened(activity, MainActivity.class));
        assertEquals(PAID, storedUser().getAuthenticationCode());
    }

    // Job 5: on first launch a referrer with a token logs in with the decoded code.
    @Test
    public void installReferrerTokenLogsInOnFirstLaunch() throws Exception {
        // The referrer carries token= followed by the Base64 of the code without line breaks; the
        // login must end with the decoded code stored.
        playStore("token=" + Base64.encodeToString(FREE.getBytes(), Base64.NO_WRAP));
        LandingActivity activity = landing();
        TestBackend.waitFor(() -> opened(activity, MainActivity.class));
        assertEquals(FREE, storedUser().getAuthenticationCode());
    }

    // Job 5: an organic referrer logs nobody in, and later launches do not ask again.
    @Test
    public void organicReferrerLogsNobodyInAndIsAskedOnce() {
        // A referrer without any token.
        playStore("utm_source=google-play&utm_medium=organic");
        LandingActivity activity = landing();
        idle();
        assertEquals(AuthenticationState.UNAUTHENTICATED, users().getAuthenticationLiveData().getState());
        assertFalse(activity.isFinishing());
        // Counts connections to the referrer service, bound or already unbound; exactly one means
        // it was asked once.
        int asked = shadowOf(app()).getBoundServiceConnections().size() + shadowOf(app()).getUnboundServiceConnections().size();
        assertEquals(1, asked);

        // A second launch must leave that count unchanged, so the referrer is not asked again.
        landing();
        idle();
        assertEquals(asked, shadowOf(app()).getBoundServiceConnections().size() + shadowOf(app()).getUnboundServiceConnections().size());
    }

    /**
     * Room refreshes the user's live data on its own thread, which may end after MainActivity opens.
     */
    private static User storedUser() throws InterruptedException {
        // Looks up the live data in TestBackend's scope and waits until it holds a user before
        // returning it.
        final UserData user = TestBackend.scope().getInstance(UserData.class);
        TestBackend.waitFor(() -> user.getValue() != null);
        return user.getValue();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static UserRepository users() {
        return TestBackend.scope().getInstance(UserRepository.class);
    }

    private static void idle() {
        // Runs everything queued on the main looper, so work posted by a tap or a result has
        // finished before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LandingActivity landing() {
        // setup() takes the activity through create, start, resume and visible, so its first
        // navigation has run by the time it returns.
        ActivityController<LandingActivity> controller = Robolectric.buildActivity(LandingActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    private static boolean opened(final LandingActivity activity, final Class<?> next) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        // Finishing alone is not enough: the next started intent must also name the expected
        // class, and peek leaves that intent in place for later checks.
        return activity.isFinishing() && intent != null && next.getName().equals(intent.getComponent().getClassName());
    }

    private static Fragment shown(final LandingActivity activity) {
        // The shown fragment is the primary navigation fragment of the host's child fragment
        // manager.
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_landing_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A person's tap: only an enabled view takes it. */
    private static void tap(final View view) {
        // performClick runs the listener even on a disabled view, so this check is what makes the
        // call act like a person's tap.
        assertTrue(view.isEnabled());
        view.performClick();
        idle();
    }

    private static View openLogin(final LandingActivity activity) {
        // The sign-in entry on the landing screen leads to LoginFragment, whose view is returned
        // for typing.
        tap(activity.findViewById(R.id.fragment_create_account_button_sign_in));
        assertEquals(LoginFragment.class, shown(activity).getClass());
        return shown(activity).requireView();
    }

    private static View openCreateAccount(final LandingActivity activity) {
        tap(activity.findViewById(R.id.fragment_landing_button_create_account));
        // The disclosure dialog is found by its tag in the fragment manager that holds the shown
        // landing fragment.
        DialogFragment disclosure = (DialogFragment) shown(activity).getParentFragmentManager()
                .findFragmentByTag("CreateAccountDisclosureDialog");
        // Both buttons must lie wholly inside the window, which is why the class measures text
        // natively.
        TestBackend.assertWholeInWindow(disclosure.getDialog().findViewById(R.id.disclosure_dialog_accept_button));
        TestBackend.assertWholeInWindow(disclosure.getDialog().findViewById(R.id.disclosure_dialog_decline_button));
        // Only accepting leads on to CreateAccountFragment.
        tap(disclosure.getDialog().findViewById(R.id.disclosure_dialog_accept_button));
        assertEquals(CreateAccountFragment.class, shown(activity).getClass());
        return shown(activity).requireView();
    }

    private static void signUp(final View create, final String email) {
        ((EditText) create.findViewById(R.id.fragment_create_account_edit_text_email)).setText(email);
        tap(create.findViewById(R.id.fragment_create_account_button_sign_up));
    }

    /** A Play Store whose referrer service answers with the given referrer. */
    private static void playStore(final String referrer) {
        // The package is installed and the bind intent is given a resolve entry, so a lookup of
        // this component finds the service.
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = service.getPackageName();
        store.versionCode = 80837300;
        shadowOf(app().getPackageManager()).installPackage(store);
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = new ServiceInfo();
        resolved.serviceInfo.packageName = service.getPackageName();
        resolved.serviceInfo.name = service.getClassName();
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), resolved);
        // Every bind to the component gets this stub, whose c answers with a bundle holding the
        // referrer under install_referrer.
        shadowOf(app()).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(final Bundle request) {
                Bundle answer = new Bundle();
                answer.putString("install_referrer", referrer);
                return answer;
            }
        });
    }
}
