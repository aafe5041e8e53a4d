/*
 * Manages a full-screen loading overlay that covers the main content view, driven by messages on
 * the message bus. The MAIN_ACTIVITY_LOADING_OVERLAY channel switches between the overlay and the
 * main view, and fades the overlay out when it is hidden. The recommended-server calculation
 * channel reveals a cancel button, which publishes an abort message when clicked. The last VPN
 * state pushed in through updateConnectionState decides the status bar colour after the overlay
 * hides. Subclasses swap the views and the status-bar behaviour through the protected hooks.
 */
package com.prinonia.android.activity.component;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.prinonia.android.R;
import com.prinonia.android.activity.BasePrinoNiaActivity;
import com.prinonia.android.view.util.FocusUtils;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.state.VpnState;

public class MainActivityLoadingOverlayComponent {

    private final View mainView;
    private final View overlayView;

    private VpnState connectionState;
    /**
     * Boxed so it can stay null until the first overlay message arrives; getComponentVisibility
     * treats null as not visible.
     */
    private Boolean isOverlayVisible;

    private ImageView cancelButton;

    public MainActivityLoadingOverlayComponent(@NonNull BasePrinoNiaActivity activity) {
        // These protected lookups run inside the constructor, so an override must not depend on
        // subclass fields, which are not set yet.
        this.overlayView = getLoadingOverlayView(activity);
        this.mainView = getMainView(activity);
        initializeComponent(activity);
    }

    private void initializeComponent(BasePrinoNiaActivity activity) {
        // The main view starts hidden and is shown only when an overlay message with isVisible
        // false arrives.
        mainView.setVisibility(View.GONE);
        MessageBus.subscribe(MessageBusChannel.MAIN_ACTIVITY_LOADING_OVERLAY, activity, message -> {
            if (message != null) {
                Boolean isComponentVisible = message.getBoolean("isVisible");
                // Compared with the previous value so that a repeated message doesn't restart the
                // fade or recolour the status bar. The first message always counts as a change,
                // because the stored value starts as null. For example, a stored true and an
                // incoming false count as a change and hide the overlay.
                Boolean isSameState = isComponentVisible != null && isComponentVisible.equals(isOverlayVisible);
                this.isOverlayVisible = isComponentVisible;
                if (!isSameState) {
                    if (!isOverlayVisible) {
                        hideOverlayView();
                    } else {
                        overlayView.setVisibility(View.VISIBLE);
                        mainView.setVisibility(View.GONE);
                    }
                    changeStatusBarColor(activity, isOverlayVisible);
                }
            }
        });

        cancelButton = overlayView.findViewById(R.id.activity_main_loading_overlay_cancel_btn);
        // The button stays unclickable until the calculation channel reveals it.
        cancelButton.setClickable(false);

        MessageBus.subscribe(MessageBusChannel.RECOMMENDED_SERVER_CALCULATION, activity, message -> {
            Boolean isFinished = (Boolean) message.get("isFinished");
            // Only an explicit false reveals the button; true or a missing value leaves it as it
            // is.
            if (isFinished != null && !isFinished) {
                showCancelButton();
            }
        });

        cancelButton.setOnClickListener(v -> {
            MessageBus.publish(MessageBusChannel.ABORT_RECOMMENDED_SERVER_CALCULATION, Message.getInstance());
        });
        FocusUtils.setBounceAnimation(activity, cancelButton);
    }

    protected void changeStatusBarColor(BasePrinoNiaActivity activity, Boolean isOverlayVisible) {
        // A visible overlay always uses the connected colour. A hidden overlay uses the
        // disconnected colour unless the last known VPN state is CONNECTED.
        int color = isOverlayVisible ? R.color.color_connected : R.color.color_disconnected;
        if (!isOverlayVisible && VpnState.CONNECTED.equals(this.connectionState)) {
            color = R.color.color_connected;
        }
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(color));
    }

    @NonNull
    protected View getMainView(@NonNull BasePrinoNiaActivity activity) {
        return activity.findViewById(R.id.activity_main_drawer_layout);
    }

    @NonNull
    protected View getLoadingOverlayView(@NonNull BasePrinoNiaActivity activity) {
        return activity.findViewById(R.id.main_activity_loading_overlay);
    }

    private void showCancelButton() {
        // Starts fully transparent so the button fades in over 300 ms instead of appearing at
        // once.
        cancelButton.setAlpha(0f);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setClickable(true);
        cancelButton.animate().alpha(1.0f).setDuration(300);
        cancelButton.requestFocus();
    }

    private void hideOverlayView() {
        // Reset to opaque so the 200 ms fade always starts from full alpha.
        overlayView.setAlpha(1.0f);
        overlayView.animate().alpha(0.0f).setDuration(200).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The main view appears as soon as the fade starts, so it shows through the fading
                // overlay. The cancel button is disabled so it can't be tapped during the fade.
                mainView.setVisibility(View.VISIBLE);
                cancelButton.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                overlayView.setVisibility(View.GONE);
                // Alpha is restored so the overlay is opaque the next time it is made visible,
                // rather than left at zero.
                overlayView.setAlpha(1.0f);
                cancelButton.setVisibility(View.INVISIBLE);
                cancelButton.setClickable(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public void updateConnectionState(VpnState connectionState) {
        this.connectionState = connectionState;
    }

    public int getComponentVisibility() {
        // Returns View.VISIBLE only when the last message set the overlay visible, and -1
        // otherwise. Because -1 matches none of the View visibility constants, callers should only
        // test for VISIBLE.
        return this.isOverlayVisible != null && this.isOverlayVisible ? View.VISIBLE : -1;
    }

}
