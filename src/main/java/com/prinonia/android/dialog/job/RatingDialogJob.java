/*
 * Plugs this app's RatingDialog into the inherited rating-dialog job: showDialog builds and
 * returns the dialog for the given context.
 */
package com.prinonia.android.dialog.job;

import android.app.Dialog;
import android.content.Context;

import com.prinonia.android.dialog.RatingDialog;
import com.brimerex.android.ui.dialog.AbstractRatingDialogJob;

public class RatingDialogJob extends AbstractRatingDialogJob {

    public RatingDialogJob(Context context) {
        super(context);
    }

    @Override
    protected Dialog showDialog(Context context) {
        return RatingDialog.getInstance(context);
    }
}
