/*
 * Connects the main screen to authentication, VPN connection and navigation events. The
 * constructor registers observers that return to the landing screen on logout, recolour the
 * toolbar and status bar from the connected server, and restyle the toolbar on every destination
 * change. It then creates the loading overlay component, which shares the current VPN state.
 * toolbarDrawableState holds the opaque toolbar background, which starts as the layout's own and
 * is replaced on each VPN change, so transparent destinations can hide it and other destinations
 * can restore it. Drawer items open help, start an exit flow that depends on the connection state,
 * or go to a navigation destination.
 */
package com.prinonia.android.activity.navigation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import com.prinonia.android.R;
import com.prinonia.android.activity.LandingActivity;
import com.prinonia.android.activity.MainActivity;
import com.prinonia.android.activity.component.MainActivityLoadingOverlayComponent;
import com.prinonia.android.dialog.DisconnectAndExitDialog;
import com.prinonia.android.fragment.TransparentToolbarFragment;
import com.prinonia.android.notification.SubscriptionExpiredNotification;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.SingleEventObserver;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.ui.activity.navigation.AbstractActivityNavigation;
import com.brimerex.android.util.UserUtils;

import javax.inject.Inject;

public class MainActivityNavigation extends AbstractActivityNavigation<MainActivity> {

    private static final String TAG = MainActivityNavigation.class.getSimpleName();
    /**
     * Background for destinations without a transparent toolbar; setUpToolbar restores it when
     * leaving a transparent one.
     */
    private Drawable toolbarDrawableState;
    private VpnState connectionState;
    /**
     * Held so onActivityStop can dismiss the disconnect-and-exit dialog.
     */
    private AlertDialog disconnectDialog;

    @Inject
    ConnectionBucket connectionBucket;
    private MainActivityLoadingOverlayComponent loadingOverlayComponent;

    private MainActivityNavigation(MainActivity activity, NavController navController) {
        super(activity, navController);
        addUserAuthenticationStateObserver();
        addVpnStateObserver();
        initializeToolbar();
        // Read once here. While it stays true, every destination change asks the repository to
        // refresh the user's info.
        isUserSubscriptionExpired = UserUtils.isStatusExpired(userData.getValue());
        // Takes the toolbar's current background as the starting opaque background.
        toolbarDrawableState = getActivity().findViewById(R.id.activity_main_toolbar).getBackground();
        navController.addOnDestinationChangedListener((controller, destination, bundle) -> {
            if (isUserSubscriptionExpired) {
                userRepository.updateUserInfo();
            }
            // The destination's fragment class decides between the transparent and the opaque
            // toolbar style.
            setUpToolbar(isDestinationWithTransparentToolbar((FragmentNavigator.Destination) destination));
        });
        addGoToFeedbackObserver();

        // Created last in the constructor; VPN updates forward their state to it through
        // updateConnectionState.
        this.loadingOverlayComponent = new MainActivityLoadingOverlayComponent(getActivity());
    }

    private void initializeToolbar() {
        new ActionBarDrawerToggle(
                getActivity(),
                getActivity().getDrawerLayout(),
                getActivity().findViewById(R.id.activity_main_toolbar),
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Passing 0 instead of the real slide offset keeps the toggle's icon at its
                // hamburger position while the drawer moves.
                super.onDrawerSlide(drawerView, 0f);
            }
        };
    }

    private void addGoToFeedbackObserver() {
        // Each GO_TO_FEEDBACK message delivered through the SingleEventObserver wrapper navigates
        // to the feedback fragment.
        MessageBus.subscribe(MessageBusChannel.GO_TO_FEEDBACK, getActivity(),SingleEventObserver.getInstance((message, messageConsumer) -> {
            getNavController().navigate(R.id.feedbackFragment);
        }));
    }

    /**
     * Sets up toolbar logo, navigation icon and background based on the type of the destination
     * - transparent or not
     *
     * @param isDestinationWithTransparentToolbar - true if the destination's fragment is a TransparentToolbarFragment
     */
    private void setUpToolbar(Boolean isDestinationWithTransparentToolbar) {

        Toolbar toolbar = getActivity().findViewById(R.id.activity_main_toolbar);
        ImageView toolbarLogoImage = getActivity().findViewById(R.id.activity_main_toolbar_logo);

        // Transparent destinations get the dark logo and dark icon tint over a transparent
        // background; other destinations get the light variants over toolbarDrawableState.
        toolbarLogoImage.setImageResource(isDestinationWithTransparentToolbar ? R.drawable.logo_hor_dark : R.drawable.logo_hor_light);
        toolbar.setNavigationIcon(R.drawable.ic_hamburger);
        // The hamburger icon is reset on every call and then tinted with SRC_ATOP, which recolours
        // its opaque pixels and keeps its shape.
        toolbar.getNavigationIcon().setColorFilter(
                getActivity().getResources().getColor(isDestinationWithTransparentToolbar ? R.color.toolbar_icon_dark_color : R.color.toolbar_icon_light_color),
                PorterDuff.Mode.SRC_ATOP);
        toolbar.setBackground(isDestinationWithTransparentToolbar ? new ColorDrawable(Color.TRANSPARENT) : toolbarDrawableState);
    }

    private void addUserAuthenticationStateObserver() {
        getUserRepository().getAuthenticationLiveData()
                .observe(getActivity(), authentication -> {
                    switch (authentication.getState()) {
                        // Either state sends the user back to the landing screen, clears any
                        // subscription-expired notification and finishes this activity so it isn't
                        // left on the back stack.
                        case UNAUTHENTICATED:
                        case LOGGED_OUT: {
                            getActivity().startActivity(new Intent(getActivity(), LandingActivity.class));
                            clearSubscriptionExpiredNotification();
                            getActivity().finish();
                            break;
                        }
                    }
                });
    }

    private void addVpnStateObserver() {
        connectionBucket.getConnectedServer().observe(getActivity(), server -> {

            // Any non-null connected server counts as CONNECTED; a null server counts as DISABLED.
            final VpnState vpnState = server != null ? VpnState.CONNECTED : VpnState.DISABLED;
            updateConnectionState(vpnState);

            if (VpnState.CONNECTED.equals(vpnState)) {
                setToolbarAndStatusBarColor(R.color.color_connected);
            } else {
                setToolbarAndStatusBarColor(R.color.color_disconnected);
            }
            // While the overlay is visible, the status bar keeps the connected colour, matching
            // the overlay's own rule. For example, a null server with the overlay showing gives a
            // disconnected toolbar but a status bar in the connected colour.
            if (loadingOverlayComponent.getComponentVisibility() == View.VISIBLE) {
                setStatusBarColor(R.color.color_connected);
            }

        });
    }

    private void setToolbarAndStatusBarColor(int color) {
        // Stored even when it isn't applied, so a later move away from a transparent destination
        // picks up the latest connection colour.
        toolbarDrawableState = new ColorDrawable(getActivity().getResources().getColor(color));

        // Applying the colour on a transparent destination would paint over the transparent
        // toolbar, so there only the stored drawable changes.
        if (!isDestinationWithTransparentToolbar((FragmentNavigator.Destination) getNavController().getCurrentDestination())) {
            getActivity().getSupportActionBar().setBackgroundDrawable(toolbarDrawableState);
        }

        setStatusBarColor(color);
    }

    private void setStatusBarColor(int color) {
        getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(color));
    }

    private void updateConnectionState(VpnState newState) {
        this.connectionState = newState;
        // Keeps the overlay component's copy in step, because it picks its status bar colour from
        // the same state.
        loadingOverlayComponent.updateConnectionState(connectionState);
    }

    private Boolean isDestinationWithTransparentToolbar(FragmentNavigator.Destination destination) {
        String className = destination.getClassName();
        Boolean isTransparentToolbar = false;
        try {
            // Resolves the destination's fragment class by name and checks whether it extends
            // TransparentToolbarFragment.
            isTransparentToolbar = TransparentToolbarFragment.class.isAssignableFrom(Class.forName(className));
        } catch (Exception e) {
            Logger.w(TAG, "Unable to determine class for destination: " + className);
        }
        return isTransparentToolbar;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.navigation_drawer_menu_help: {
                MessageBus.publish(MessageBusChannel.START_WEB_VIEW_INTENT, Message.getInstance().set("url", "https://help.example/"));
                break;
            }
            case R.id.navigation_drawer_menu_exit: {
                // When connected, exiting goes through the disconnect-and-exit dialog, which is
                // kept for dismissal in onActivityStop. Otherwise a plain exit confirmation
                // appears.
                if (VpnState.CONNECTED.equals(connectionState)) {
                    disconnectDialog = DisconnectAndExitDialog.getInstance(getActivity());
                } else {
                    exitDialogOf(R.string.app_name, R.mipmap.ic_launcher,
                            R.string.exit_dialog_message,
                            R.string.exit_dialog_positive_title,
                            R.string.exit_dialog_negative_title, R.style.AlertDialogTheme
                    ).show();
                }
                break;
            }
            default:
                // Other menu item ids are used as destination ids. Navigating only when the item
                // differs from the current destination avoids pushing the same screen twice.
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                if (navController.getCurrentDestination().getId() != menuItem.getItemId()) {
                    navController.navigate(menuItem.getItemId());
                }
                break;
        }
        getActivity().getDrawerLayout().closeDrawer(GravityCompat.START);
        // Returning false leaves the item unmarked as selected; the drawer closes for every item.
        return false;
    }

    public static MainActivityNavigation of(MainActivity mainActivity, NavController navController) {
        return new MainActivityNavigation(mainActivity, navController);
    }

    @Override
    protected int getSubscriptionExpiredNotificationId() {
        // Supplies the subscription-expired notification id and channel from
        // SubscriptionExpiredNotification to the base navigation class.
        return SubscriptionExpiredNotification.getNotificationId();
    }

    @Override
    protected String getSubscriptionExpiredNotificationChannelId() {
        return SubscriptionExpiredNotification.getNotificationChannelId();
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
        // The base class runs its own stop handling first. Then only the disconnect dialog is
        // closed, and only if it exists and is showing.
        if (disconnectDialog != null && disconnectDialog.isShowing()) {
            disconnectDialog.dismiss();
        }
    }
}
