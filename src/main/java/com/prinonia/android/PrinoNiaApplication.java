/*
 * Sets up process-wide state at start: fills ApplicationContextHolder, installs the dependency
 * module on the application's Toothpick scope, then starts analytics. Application.onCreate runs
 * before any activity or service is created, so all of this is in place when they first read it.
 */
package com.prinonia.android;

import android.app.Application;

import com.brimerex.android.common.analytics.Analytics;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.module.BrimeRexModule;
import com.prinonia.android.activity.MainActivity;
import com.prinonia.android.service.ConnectionService;
import com.prinonia.android.service.KillSwitchService;

import toothpick.Toothpick;

/**
 * The application start: configures the process-wide holder, then installs the module every
 * scope of the app is opened on. The back-end domain and secrets are one setting, the system
 * properties prinonia.domain, prinonia.api-secret and prinonia.api-registration-secret.
 */
public class PrinoNiaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationContextHolder.setContext(this);
        // System.getProperty returns the given default when the property is unset.
        ApplicationContextHolder.setApplicationDomain(System.getProperty("prinonia.domain", "https://YOUR_APPLICATION_DOMAIN"));
        ApplicationContextHolder.setAppName(getString(R.string.app_name));
        ApplicationContextHolder.setVersionName(BuildConfig.VERSION_NAME);
        ApplicationContextHolder.setApiSecret(System.getProperty("prinonia.api-secret", "YOUR_API_SECRET"));
        ApplicationContextHolder.setApiRegistrationSecret(System.getProperty("prinonia.api-registration-secret", "YOUR_API_REGISTRATION_SECRET"));
        ApplicationContextHolder.setWireguardBrandApi("prinonia.example");
        // Shared code starts these app-specific classes through the holder instead of naming them.
        ApplicationContextHolder.setConnectionServiceClass(ConnectionService.class);
        ApplicationContextHolder.setKillSwitchClass(KillSwitchService.class);
        ApplicationContextHolder.setMainActivityClass(MainActivity.class);
        // The view models resolve ServerRepository from this same application scope, so the module
        // must be installed before any of them is created.
        Toothpick.openScope(this).installModules(new BrimeRexModule(this));
        Analytics.init(this);
    }
}
