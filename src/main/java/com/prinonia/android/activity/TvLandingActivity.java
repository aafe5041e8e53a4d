/*
 * TV login screen driven by the authentication LiveData. Each state change drives the UI.
 * LOGIN_STARTED shows a loading dialog and INVALID_AUTHENTICATION shows a toast and resets to
 * UNAUTHENTICATED. REQUEST_FAILED checks the network and shows an error dialog, and LOGGED_IN
 * marks the user AUTHENTICATED and opens TvMainActivity. Both dialogs live in fields so that later
 * states and onStop can dismiss them.
 */
package com.prinonia.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.prinonia.android.R;
import com.prinonia.android.dialog.ErrorDialog;
import com.prinonia.android.dialog.LoadingDialog;
import com.prinonia.android.manager.InAppUpdateManager;
import com.brimerex.android.auth.AuthenticationState;
import com.brimerex.android.controller.AbstractInAppUpdateManager;
import com.brimerex.android.ui.activity.BaseLandingActivity;
import com.brimerex.android.ui.util.DialogUtils;

public class TvLandingActivity extends BaseLandingActivity {

    /**
     * Replaced on every LOGIN_STARTED; later states dismiss whichever instance is current.
     */
    private Dialog loadingDialog;
    /**
     * Reused while showing, so repeated failures do not stack error dialogs.
     */
    private Dialog errorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_landing);
        userRepository.getAuthenticationLiveData().observe(this, authentication ->
        {
            switch (authentication.getState()) {
                case LOGGED_IN:
                    // setValue notifies observers at once, so this observer runs again with
                    // AUTHENTICATED, which falls through to the default case.
                    userRepository.getAuthenticationLiveData().setValue(AuthenticationState.AUTHENTICATED);
                    startActivity(new Intent(this, TvMainActivity.class));
                    finish();
                    break;
                case INVALID_AUTHENTICATION:
                    DialogUtils.dismissDialog(loadingDialog);
                    // postValue delivers later on the main thread, after the toast below has been
                    // shown.
                    userRepository.getAuthenticationLiveData().postValue(AuthenticationState.UNAUTHENTICATED);
                    Toast.makeText(this,
                            "Invalid authentication code", Toast.LENGTH_SHORT).show();
                    break;
                case LOGIN_STARTED:
                    loadingDialog = LoadingDialog.getInstance(this);
                    loadingDialog.show();
                    break;
                case REQUEST_FAILED:
                    // A network-state check runs before the error is shown.
                    networkConnectionService.checkNetworkState();
                    DialogUtils.dismissDialog(loadingDialog);
                    if (errorDialog == null || !errorDialog.isShowing()) {
                        errorDialog = ErrorDialog.getInstance(this, false);
                    }
                    break;
                default:
                    break;
            }
        });
        inAppUpdateManager.onActivityCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A session that is already authenticated skips this screen whenever it comes back to the
        // front.
        if (AuthenticationState.AUTHENTICATED.equals(userRepository.getAuthenticationLiveData().getState())) {
            startActivity(new Intent(this, TvMainActivity.class));
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both dialogs are dismissed when the activity stops, so none stay attached to a hidden
        // window.
        DialogUtils.dismissDialog(loadingDialog);
        DialogUtils.dismissDialog(errorDialog);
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
        // Tells the base class which destination to use for account creation on TV.
        return R.id.createAccountTvFragment;
    }
}
