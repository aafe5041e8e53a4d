/*
 * Hooks a rating job exposes so its owner can stop it, or reset it on sign-out.
 */
package com.brimerex.android.ui.dialog;

public interface RatingDialogJobActions {

    void onLogOut();

    void onStop();
}
