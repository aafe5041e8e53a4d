/*
 * Checks connectivity through the injected NetworkConnectionService. When offline and a pop-up is
 * wanted, it keeps the dialog that getOfflineDialog returns so onDestroy can dismiss it.
 * getOfflineDialog throws here, so subclasses must override it before an offline check can ask for
 * the pop-up.
 */
package com.brimerex.android.ui.fragment;

import android.app.Dialog;
import android.content.Context;

import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.ui.service.NetworkConnectionService;
import com.brimerex.android.ui.util.DialogUtils;

import javax.inject.Inject;

public class BaseLandingFragment extends BaseFragment {
    @Inject
    protected NetworkConnectionService networkConnectionService;
    @Inject
    protected UserRepository userRepository;

    private Dialog offlineDialog;

    protected boolean isInternetConnected() {
        return isInternetConnected(true);
    }

    /**
     * displayPopUp is unboxed only when the network is down, so a null argument fails with
     * NullPointerException in that case only.
     */
    protected boolean isInternetConnected(final Boolean displayPopUp) {
        Boolean internetConnected = networkConnectionService.isNetworkConnected();
        if (!internetConnected && displayPopUp) {
            offlineDialog = getOfflineDialog(getActivity());
        }
        return internetConnected;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissal is delegated to DialogUtils, which is also called when no offline dialog was
        // ever created and offlineDialog is null.
        DialogUtils.dismissDialog(offlineDialog);
    }

    protected Dialog getOfflineDialog(final Context context) {
        throw new UnsupportedOperationException("Method not implemented!");
    }
}
