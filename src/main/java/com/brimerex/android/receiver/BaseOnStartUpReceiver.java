/*
 * Brings the app up after the device boots, but only when the start-on-startup setting is on.
 * Below Android 10 it launches the package's launcher activity. From Android 10 on it calls a hook
 * that does nothing here, so subclasses decide what happens.
 */
package com.brimerex.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.preferences.repository.SharedPreferencesKey;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;

import javax.inject.Inject;

import toothpick.Toothpick;

public class BaseOnStartUpReceiver extends BroadcastReceiver {

    @Inject
    SharedPreferencesRepository sharedPreferencesRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Injected here, not in the constructor: a host may create the manifest's receivers before
        // the application has filled its scope, but delivers broadcasts only after that.
        Toothpick.inject(this, Toothpick.openScope(ApplicationContextHolder.getContext()));
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && isOnStartUp(context)) {
            // SDK_INT above P means API 29, which is Android 10, or newer.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                onStartUpAfterAndroid10(context);
            } else {
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // Null when the package declares no launcher activity; then nothing starts.
                if (launchIntent != null) {
                    context.startActivity(launchIntent);
                }
            }
        }
    }

    protected void onStartUpAfterAndroid10(Context context) {
        // Hook for subclasses
    }

    /**
     * Reads the injected preferences, so it works only after onReceive has injected the field.
     */
    public Boolean isOnStartUp(Context context) {
        return sharedPreferencesRepository.getBoolean(SharedPreferencesKey.SETTINGS_START_ON_STARTUP);
    }
}
