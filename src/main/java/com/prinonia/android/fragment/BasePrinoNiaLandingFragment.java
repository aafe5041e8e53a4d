/*
 * Landing-fragment base that supplies OfflineDialog as the offline dialog; it builds the dialog
 * from getActivity() and ignores the context argument.
 */
package com.prinonia.android.fragment;

import android.app.Dialog;
import android.content.Context;

import com.prinonia.android.dialog.OfflineDialog;
import com.brimerex.android.ui.fragment.BaseLandingFragment;

public class BasePrinoNiaLandingFragment extends BaseLandingFragment {

    @Override
    protected Dialog getOfflineDialog(Context context) {
        return OfflineDialog.getInstance(getActivity());
    }
}
