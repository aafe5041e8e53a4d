/*
 * Entry screen that decides where a launch goes. It first carries over a login stored by the
 * previous app version and then always clears that stored state. Devices with no touchscreen that
 * are not Chrome OS go to TvLandingActivity. Authenticated users go straight to MainActivity.
 * Everyone else gets the landing layout with drawer navigation and the update manager. onResume
 * repeats the authentication check, and the camera-permission callback opens the QR scanner or the
 * offline dialog.
 */
package com.prinonia.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.activity.navigation.LandingActivityNavigation;
import com.prinonia.android.dialog.OfflineDialog;
import com.prinonia.android.manager.InAppUpdateManager;
import com.google.android.material.navigation.NavigationView;
import com.brimerex.android.BuildConfig;
import com.brimerex.android.auth.AuthenticationState;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.controller.AbstractInAppUpdateManager;
import com.brimerex.android.ui.activity.BaseLandingActivity;

public class LandingActivity extends BaseLandingActivity {

    private static String OLD_APP_AUTH_CODE_KEY = "AUTH_CODE";
    private static String OLD_APP_LOGGED_FLAG = "logged";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to every view the activity
        // creates.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Carry over a login from the previous app version, then clear its stored state
        String authenticationCode = sharedPreferencesRepository.getString(SharedPreferencesKey.AUTH_CODE);
        // The older version kept its logged-in flag in a separate preferences file named "login".
        SharedPreferences oldAppSharedPreferences = getSharedPreferences("login", MODE_PRIVATE);
        boolean logged = oldAppSharedPreferences.getBoolean(OLD_APP_LOGGED_FLAG, false);
        // Login happens only when both hold: a non-empty stored code and the old flag set to true;
        // a stored code with the flag false is discarded.
        if (!authenticationCode.isEmpty() && logged) {
            userRepository.logIn(authenticationCode);
        }
        // Both old values are removed whatever the outcome, so later launches find nothing to
        // migrate.
        sharedPreferencesRepository.remove(SharedPreferencesKey.AUTH_CODE);
        oldAppSharedPreferences.edit().remove(OLD_APP_LOGGED_FLAG).apply();
        // No touchscreen and not a Chrome OS device: treat as a TV
        if (!getApplication().getPackageManager().hasSystemFeature("org.chromium.arc.device_management") &&
                !getPackageManager().hasSystemFeature("android.hardware.touchscreen")) {
            // The TV branch finishes without setting a layout or starting the update manager here.
            startActivity(new Intent(this, TvLandingActivity.class));
            finish();
        } else {
            // Authenticated users never see the landing layout, and finish() keeps this screen off
            // the back stack.
            if (AuthenticationState.AUTHENTICATED.equals(userRepository.getAuthenticationLiveData().getState())) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                setContentView(R.layout.activity_landing);
                Toolbar toolbar = findViewById(R.id.activity_landing_toolbar);
                setSupportActionBar(toolbar);
                // The nav controller lookup needs the layout set above, since the host fragment
                // lives in activity_landing.
                setActivityNavigation(LandingActivityNavigation.of(
                        this,
                        Navigation.findNavController(this, R.id.activity_landing_host_fragment)
                ));
                // The update manager is started only on this phone-landing path.
                inAppUpdateManager.onActivityCreate();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so an authentication reached while this screen was in the
        // background moves on to MainActivity.
        if (AuthenticationState.AUTHENTICATED.equals(userRepository.getAuthenticationLiveData().getState())) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // Only the first requested permission is examined; any result other than PERMISSION_DENIED
        // counts as granted.
        if (requestCode == BuildConfig.CAMERA_PERMISSION_REQUEST_CODE && permissions.length > 0) {
            if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                // Without a network the offline dialog is shown in place of navigation, and the
                // user stays on the current destination.
                if (!networkConnectionService.isNetworkConnected()) {
                    OfflineDialog.getInstance(this);
                } else {
                    Navigation.findNavController(
                            this,
                            R.id.activity_landing_host_fragment
                    ).navigate(R.id.qrScannerFragment);
                }
            }
        }
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        // Looked up from the view tree on every call; nothing is cached.
        return findViewById(R.id.activity_landing_drawer_layout);
    }

    @Override
    public NavigationView getNavigationView() {
        return findViewById(R.id.activity_landing_navigation_drawer_view);
    }

    @Override
    protected AbstractInAppUpdateManager getInAppUpdateManager() {
        return new InAppUpdateManager(this);
    }

    @Override
    protected NavController getActivityNavController() {
        return Navigation.findNavController(this, R.id.activity_landing_host_fragment);
    }

    @Override
    protected int getCreateAccountFragmentNavId() {
        // Tells the base class which destination to use for account creation on phones.
        return R.id.createAccountFragment;
    }
}
