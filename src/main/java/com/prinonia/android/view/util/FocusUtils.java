/*
 * Static helpers that code outside this class attaches to views. Some helpers scale a view on
 * focus change, or set a pivot first so that it grows from one edge. One starts a bounce
 * animation. One makes a view its own left and right focus target. Two return key listeners that
 * turn D-pad presses into a FOCUS_REQUEST_TAB_LAYOUT message on the MessageBus. Each scale helper
 * writes scale X and Y together, so a view ends at its focused size or back at 1.
 */
package com.prinonia.android.view.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.IdRes;

import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.prinonia.android.R;

/**
 * Focus feedback for the D-pad driven TV screens: focused views grow or bounce, and D-pad Up can
 * hand the focus to the tab bar.
 */
public final class FocusUtils {

    /**
     * Focused scale factors: 1.2 makes a dialog button 20% larger, and 1.05 grows a settings
     * option by 5%.
     */
    private static final float DIALOG_BUTTON_SCALE = 1.2f;
    private static final float DIALOG_TEXT_SCALE = 1.1f;
    private static final float BUTTON_SCALE = 1.1f;
    private static final float TEXT_LINK_SCALE = 1.1f;
    private static final float SETTINGS_OPTION_SCALE = 1.05f;

    private FocusUtils() {
    }

    /**
     * The view bounces while focused and stops when the focus leaves.
     */
    public static void setBounceAnimation(final Context context, final View view) {
        // setOnFocusChangeListener replaces any listener already set on the view, so combining
        // this with a scale helper on the same view keeps only the last one set.
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The animation is loaded anew on every focus gain, so each focus starts it from
                // the beginning.
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce_animation));
            } else {
                v.clearAnimation();
            }
        });
    }

    public static View.OnFocusChangeListener dialogButtonFocusChangeListener() {
        // Unlike the other scale helpers, this returns the listener itself, ready for
        // setOnFocusChangeListener.
        return (view, hasFocus) -> scale(view, hasFocus, DIALOG_BUTTON_SCALE);
    }

    public static void scaleDialogText(final View view, final boolean hasFocus) {
        scale(view, hasFocus, DIALOG_TEXT_SCALE);
    }

    public static void scaleMainActivityButton(final View view, final boolean hasFocus) {
        scale(view, hasFocus, BUTTON_SCALE);
    }

    public static void scaleMainActivityTextLinkLeftMiddle(final View view, final boolean hasFocus) {
        // A pivot on the left edge keeps the text's left side still while it grows rightward. The
        // pivot is recomputed on every call from the current height.
        view.setPivotX(0);
        view.setPivotY(view.getHeight() / 2f);
        scale(view, hasFocus, TEXT_LINK_SCALE);
    }

    public static void scaleMainActivityTextLinkLeftBottom(final View view, final boolean hasFocus) {
        view.setPivotX(0);
        // A bottom-left pivot makes the link grow up and to the right, keeping its baseline row in
        // place.
        view.setPivotY(view.getHeight());
        scale(view, hasFocus, TEXT_LINK_SCALE);
    }

    public static void scaleMainActivitySettingsOptions(final View view, final boolean hasFocus) {
        view.setPivotX(0);
        view.setPivotY(view.getHeight() / 2f);
        scale(view, hasFocus, SETTINGS_OPTION_SCALE);
    }

    public static void scaleLandingActivityButton(final View view, final boolean hasFocus) {
        scale(view, hasFocus, BUTTON_SCALE);
    }

    /**
     * D-pad Left and Right from the view keep the focus on it.
     */
    public static void setSimpleLeftAndRightNextFocus(final View root, @IdRes final int id) {
        final View view = root.findViewById(id);
        // An id missing from root is ignored without error.
        if (view != null) {
            // Pointing left and right at the view itself stops the focus search from leaving it
            // sideways.
            view.setNextFocusLeftId(id);
            view.setNextFocusRightId(id);
        }
    }

    public static View.OnKeyListener onUpTabLayoutFocusRequest() {
        // Only D-pad Up is consumed. Other keys return false and keep their normal handling.
        return (view, keyCode, event) -> requestTabLayoutFocus(event, keyCode == KeyEvent.KEYCODE_DPAD_UP);
    }

    public static View.OnKeyListener onUpAndRightTabLayoutFocusRequest() {
        return (view, keyCode, event) -> requestTabLayoutFocus(event,
                keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
    }

    private static boolean requestTabLayoutFocus(final KeyEvent event, final boolean isKeyHandled) {
        // Only the key-down publishes and returns true. The matching key-up returns false, so a
        // single press sends one message.
        if (isKeyHandled && event.getAction() == KeyEvent.ACTION_DOWN) {
            MessageBus.publish(MessageBusChannel.FOCUS_REQUEST_TAB_LAYOUT, Message.getInstance());
            return true;
        }
        return false;
    }

    private static void scale(final View view, final boolean hasFocus, final float focusedScale) {
        // Losing focus sets 1, restoring the normal size. For example, BUTTON_SCALE on focus gives
        // 1.1 on both axes.
        final float scale = hasFocus ? focusedScale : 1f;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
