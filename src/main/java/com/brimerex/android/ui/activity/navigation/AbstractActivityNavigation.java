/*
 * Ties an activity's navigation drawer and action bar to a NavController. The constructor
 * registers this object as the drawer's item listener and links the action bar to the controller
 * and the drawer. It then fills its injected fields from the application scope. Subclasses handle
 * item taps, supply the subscription-notification ids and override the empty stop and destroy
 * hooks.
 */
package com.brimerex.android.ui.activity.navigation;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.brimerex.android.common.action.Actions;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.ui.activity.BaseActivity;

import javax.inject.Inject;

import toothpick.Toothpick;

public abstract class AbstractActivityNavigation<T extends BaseActivity> implements NavigationView.OnNavigationItemSelectedListener {

    public T getActivity() {
        return activity;
    }

    public NavController getNavController() {
        return navController;
    }

    private final T activity;
    private final NavController navController;

    public Boolean getIsUserSubscriptionExpired() {
        return isUserSubscriptionExpired;
    }

    /**
     * Never assigned in this class, so it stays null until a subclass sets it, and callers of the
     * getter must allow for null.
     */
    protected Boolean isUserSubscriptionExpired;

    public UserRepository getUserRepository() {
        return userRepository;
    }

    public UserData getUserData() {
        return userData;
    }

    @Inject
    public UserRepository userRepository;
    @Inject
    public UserData userData;

    protected AbstractActivityNavigation(final T activity, final NavController navController) {
        this.activity = activity;
        this.navController = navController;

        // From here every drawer item tap reaches onNavigationItemSelected, which this abstract
        // class leaves to subclasses.
        this.activity.getNavigationView().setNavigationItemSelectedListener(this);
        NavigationUI.setupActionBarWithNavController(this.activity, this.navController, this.activity.getDrawerLayout());
        // Hides the title text that NavigationUI would otherwise take from each destination's
        // label.
        getActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Injection runs last, so userRepository and userData are still null during the lines
        // above; subclass constructors run after this and can use them.
        Toothpick.inject(this, Toothpick.openScope(activity.getApplication()));
    }

    /**
     * Alert Dialog to close the application
     */
    protected AlertDialog.Builder exitDialogOf(int titleId, int iconId, int messageId, int positiveButtonTextId, int negativeButtonTextId, int themeId) {
        // The builder is returned unshown, so the caller must call show() or create(). All
        // arguments are resource ids except the dialog theme. The positive button dismisses the
        // dialog before calling killApplication, and the negative button only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId);
        builder.setTitle(titleId);
        builder.setIcon(iconId);
        builder.setMessage(messageId);
        builder.setPositiveButton(
            positiveButtonTextId,
            (dialog, which) -> {
                dialog.dismiss();
                killApplication();
            }
        );
        builder.setNegativeButton(
            negativeButtonTextId,
            (dialog, which) -> dialog.dismiss()
        );
        return builder;
    }

    /**
     * Only posts a TURN_OFF action through LocalBroadcastManager, so it reaches receivers in this
     * process alone; it does not finish the activity itself.
     */
    public void killApplication() {
        // Turn off the VPN
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent().setAction(Actions.TURN_OFF));
    }

    public boolean onSupportNavigateUp() {
        // With a drawer passed in, NavigationUI opens the drawer at a top-level destination and
        // otherwise pops the back stack; the result tells whether either happened.
        return NavigationUI.navigateUp(navController, this.activity.getDrawerLayout());
    }

    /**
     * Works only when a subclass overrides both id methods, since their defaults throw
     * UnsupportedOperationException. The notification is cancelled before its channel is deleted.
     */
    protected void clearSubscriptionExpiredNotification() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getActivity());
        notificationManager.cancel(getSubscriptionExpiredNotificationId());
        notificationManager.deleteNotificationChannel(getSubscriptionExpiredNotificationChannelId());
    }

    protected int getSubscriptionExpiredNotificationId() {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    protected String getSubscriptionExpiredNotificationChannelId() {
        throw new UnsupportedOperationException("Method not implemented!");
    }

    /**
     * Empty hooks for subclasses that must release resources when the activity stops or is
     * destroyed.
     */
    public void onActivityStop() {}

    public void onActivityDestroy() {}
}
