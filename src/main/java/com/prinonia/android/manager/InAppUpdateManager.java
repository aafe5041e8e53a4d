/*
 * Plugs this app's mandatory-update dialog and a current code version into the inherited in-app
 * update flow, which receives the hosting activity at construction.
 */
package com.prinonia.android.manager;

import android.app.Dialog;

import com.prinonia.android.dialog.MandatoryUpdateDialog;
import com.brimerex.android.controller.AbstractInAppUpdateManager;
import com.brimerex.android.ui.activity.BaseActivity;

public class InAppUpdateManager extends AbstractInAppUpdateManager {

    public InAppUpdateManager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected Dialog getMandatoryUpdateDialog() {
        return MandatoryUpdateDialog.getInstance(activity, this);
    }

    @Override
    protected int getCurrentCodeVersion() {
        // A literal rather than a build constant, so it must be kept in step by hand.
        return 106;
    }

}
