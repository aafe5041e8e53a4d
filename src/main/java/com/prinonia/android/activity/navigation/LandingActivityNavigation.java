/*
 * Drives navigation and dialogs for the landing screen from authentication state changes and bus
 * messages. The authentication observer follows the login. LOGIN_STARTED opens a loading dialog, a
 * failed request or an invalid code closes it, and a successful login switches to the main
 * activity. Drawer items publish a help-page request or open an exit confirmation.
 * onActivityDestroy dismisses any dialogs still held in the fields.
 */
package com.prinonia.android.activity.navigation;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;

import com.prinonia.android.R;
import com.prinonia.android.activity.LandingActivity;
import com.prinonia.android.activity.MainActivity;
import com.prinonia.android.dialog.ErrorDialog;
import com.prinonia.android.dialog.LoadingDialog;
import com.prinonia.android.dialog.OfflineDialog;
import com.brimerex.android.auth.AuthenticationState;
import com.brimerex.android.common.logger.Logger;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.ui.activity.navigation.AbstractActivityNavigation;
import com.brimerex.android.ui.util.DialogUtils;

public class LandingActivityNavigation extends AbstractActivityNavigation<LandingActivity> {

    private static final String TAG = LandingActivityNavigation.class.getSimpleName();

    /**
     * Kept so that later authentication states and activity destruction can dismiss the dialog
     * opened by LOGIN_STARTED.
     */
    private Dialog loadingDialog;
    private Dialog errorDialog;
    private Dialog verificationDialog;

    private LandingActivityNavigation(LandingActivity activity, NavController navController) {
        super(activity, navController);
        setAuthenticationStateObserver();
        // Each scanner message steps navigation back one destination, then shows the offline
        // dialog when isConnected is false.
        MessageBus.subscribe(MessageBusChannel.QR_SCANNER_MESSAGE, getActivity(), (message) -> {
            Boolean isConnected = (Boolean) message.get("isConnected");
            getNavController().navigateUp();
            if (!isConnected) {
                OfflineDialog.getInstance(getActivity());
            }
        });
    }

    private void setAuthenticationStateObserver() {
        userRepository.getAuthenticationLiveData()
                .observe(getActivity(), authentication -> {
                    switch (authentication.getState()) {
                        case INVALID_AUTHENTICATION: {
                            DialogUtils.dismissDialog(loadingDialog);
                            // postValue is asynchronous, so this observer receives UNAUTHENTICATED
                            // later as a separate state. That state has no case here and is
                            // ignored.
                            userRepository.getAuthenticationLiveData().postValue(AuthenticationState.UNAUTHENTICATED);
                            Toast.makeText(getActivity(), getActivity().getString(R.string.invalid_auth_code_login), Toast.LENGTH_SHORT).show();
                            break;
                        }
                        case REQUEST_FAILED: {
                            // Asks the network service to recheck connectivity, then replaces the
                            // loading dialog with an error dialog.
                            getActivity().networkConnectionService.checkNetworkState();
                            DialogUtils.dismissDialog(loadingDialog);
                            // A new error dialog is created only when none is held or the held one
                            // is no longer showing, so repeated failures don't stack dialogs.
                            if (errorDialog == null || !errorDialog.isShowing()) {
                                errorDialog = ErrorDialog.getInstance(getActivity(), false);
                            }
                            break;
                        }
                        case LOGIN_STARTED: {
                            // Stored in the field so the failure cases and onActivityDestroy can
                            // dismiss it.
                            loadingDialog = LoadingDialog.getInstance(getActivity());
                            loadingDialog.show();
                            break;
                        }
                        case LOGGED_IN: {
                            // setValue updates the state immediately, before the switch to the
                            // main activity. The landing activity then finishes so that Back
                            // doesn't return to it.
                            userRepository.getAuthenticationLiveData().setValue(AuthenticationState.AUTHENTICATED);
                            getActivity().startActivity(new Intent(getActivity(), MainActivity.class));
                            getActivity().finish();
                            break;
                        }
                    }
                });
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.landing_navigation_drawer_menu_help: {
                // Publishes the help page address to the web view channel instead of opening it
                // here.
                MessageBus.publish(MessageBusChannel.START_WEB_VIEW_INTENT, Message.getInstance().set("url", "https://help.example/"));
                break;
            }
            case R.id.landing_navigation_drawer_menu_exit: {
                exitDialogOf(R.string.app_name, R.mipmap.ic_launcher,
                        R.string.exit_dialog_message,
                        R.string.exit_dialog_positive_title,
                        R.string.exit_dialog_negative_title, R.style.AlertDialogTheme
                ).show();
                break;
            }
            default:
                Logger.e(TAG, "Unable to find selected menu id: " + menuItem.getTitle());
        }
        getActivity().getDrawerLayout().closeDrawer(GravityCompat.START);
        // Returning false leaves the chosen item unmarked as selected. The drawer closes for every
        // item, including unknown ones.
        return false;
    }

    public static LandingActivityNavigation of(LandingActivity landingActivity, NavController navController) {
        return new LandingActivityNavigation(landingActivity, navController);
    }

    @Override
    public void onActivityDestroy() {
        // Closes every held dialog so none outlives the destroyed activity.
        DialogUtils.dismissDialog(loadingDialog);
        DialogUtils.dismissDialog(errorDialog);
        DialogUtils.dismissDialog(verificationDialog);
    }
}
