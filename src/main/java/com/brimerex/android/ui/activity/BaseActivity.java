/*
 * Common base for the app's activities. onCreate injects dependencies, records the activity as the
 * main activity class, and subscribes to message-bus channels that open URLs and retry user-info
 * fetches. Lifecycle callbacks forward start and stop to the idle timer and the optional
 * navigation helper. Activity results and destruction go to the in-app update manager. Subclasses
 * must override getInAppUpdateManager(), and the drawer, navigation-view and app-name getters
 * where used, because the base versions throw.
 */
package com.brimerex.android.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.controller.AbstractInAppUpdateManager;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.repository.ServerApiRepository;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.timer.IdleTimer;
import com.brimerex.android.ui.activity.navigation.AbstractActivityNavigation;
import com.brimerex.android.ui.service.NetworkConnectionService;

import javax.inject.Inject;

import toothpick.Toothpick;

/**
 * Base class for activities.
 */
public class BaseActivity extends AppCompatActivity implements ActivityNavigationComponents {
    /**
     * Injected fields stay null until onCreate() runs Toothpick.inject, so nothing may use them
     * earlier.
     */
    public @Inject
    UserRepository userRepository;
    public @Inject
    UserData userData;
    public @Inject
    ServerRepository serverRepository;
    public @Inject
    ServerApiRepository serverApiRepository;
    public @Inject
    NetworkConnectionService networkConnectionService;
    @Inject
    IdleTimer idleTimer;
    protected AbstractInAppUpdateManager inAppUpdateManager;
    private AbstractActivityNavigation activityNavigation;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first because the observers registered below and onStart() use injected
        // fields; dependencies are resolved from the scope opened on the application object.
        Toothpick.inject(this, Toothpick.openScope(this.getApplication()));

        // getClass() gives the runtime subclass, so the concrete activity type is recorded, not
        // BaseActivity.
        ApplicationContextHolder.setMainActivityClass(getClass());

        addBrowserViewIntentObserver();

        // Called during onCreate, so a subclass override runs before the subclass's own onCreate
        // body; the base version throws IllegalArgumentException.
        inAppUpdateManager = getInAppUpdateManager();

        bindUserInfoRetrievingFailure();
    }

    private void addBrowserViewIntentObserver() {
        // The subscription is owned by this activity, and each message carries the address under
        // the key url.
        MessageBus.subscribe(
                MessageBusChannel.START_WEB_VIEW_INTENT,
                this,
                SingleEventObserver.getInstance((message, jobObserverHost) -> {
                    String url = message.getString("url");
                    if (url == null || url.isEmpty()) {
                        return;
                    }

                    try {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(viewIntent);
                    } catch (ActivityNotFoundException e) {
                        Logger.e(getClass().getSimpleName(), "Unable to start web intent. ", e);

                        // When no app handles ACTION_VIEW for the address, it is opened in
                        // BaseWebViewActivity instead, passed under the same url extra.
                        Intent intent = new Intent(this, BaseWebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }));
    }

    @Override
    protected void onStart() {
        super.onStart();
        idleTimer.onActivityStart();
        // Connectivity is rechecked every time the activity becomes visible.
        networkConnectionService.checkNetworkState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        idleTimer.onActivityStop();
        // Navigation is optional here; it is set only through setActivityNavigation().
        if (activityNavigation != null) {
            activityNavigation.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (activityNavigation != null) {
            activityNavigation.onActivityDestroy();
        }

        inAppUpdateManager.onActivityDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes are forwarded; the result Intent is not passed on.
        inAppUpdateManager.onActivityResult(requestCode, resultCode);
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        throw new IllegalArgumentException("Implement getDrawerLayout() method");
    }

    @Override
    public NavigationView getNavigationView() {
        throw new IllegalArgumentException("Implement getNavigationView() method");
    }

    public String getApplicationName() {
        throw new IllegalArgumentException("Implement getApplicationName() method!");
    }

    protected AbstractInAppUpdateManager getInAppUpdateManager() {
        throw new IllegalArgumentException("Implement getInAppUpdateManager() method!");
    }

    protected void setActivityNavigation(AbstractActivityNavigation<?> activityNavigation) {
        this.activityNavigation = activityNavigation;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Unlike onStop() and onDestroy(), there is no null check here, so setActivityNavigation()
        // must have been called before Up navigation is used.
        return activityNavigation.onSupportNavigateUp();
    }

    // Retries fetching the user info when the back-end reports a retrieval failure.
    private void bindUserInfoRetrievingFailure() {
        MessageBus.subscribe(
                MessageBusChannel.USER_INFO_RETRIEVING_FAILURE,
                this,
                SingleEventObserver.getInstance((message, jobObserverHost) -> {
                    // A message without auth_code is dropped without a retry.
                    final String authCode = message.getString("auth_code");

                    if (authCode != null) {
                        userRepository.getUserInfo(authCode);
                    }
                }
        ));
    }
}
