/*
 * Shows VPN connection progress as a full-screen overlay driven by messages from ConnectionThread.
 * The constructor starts the thread with the validator's live data and shows itself. It subscribes
 * to CONNECTION_THREAD_INFO for progress and state, and to VPN_STATE_CHANGED so it can close when
 * the VPN turns off. The dialog closes through DialogUtils when progress exceeds 100, when cancel
 * is pressed, or when the VPN becomes DISABLED outside a reconnect, and each dismissal publishes
 * START_DASHBOARD_ANIMATION.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.prinonia.android.R;
import com.prinonia.android.dialog.task.ConnectionThread;
import com.prinonia.android.view.util.FocusUtils;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.controller.ConnectionManager;
import com.brimerex.android.ui.util.DialogUtils;
import com.brimerex.android.validator.VpnSecurityValidator;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import toothpick.Toothpick;

/**
 * Dialog, which shows connection waiting progress.
 */
public class ConnectionDialog extends BaseLoadingDialog {

    @Inject
    VpnSecurityValidator vpnSecurityValidator;

    private ConnectionDialog(final Context context) {
        super(context);

        // BaseLoadingDialog does not inject dependencies, so this class does it here, before
        // vpnSecurityValidator is read below.
        Toothpick.inject(this, Toothpick.openScope(context.getApplicationContext()));

        View connectingLayout = dialogView.findViewById(R.id.connecting_dialog_container);

        AnimationDrawable connectedGlowBackground = (AnimationDrawable) connectingLayout.getBackground();
        // A 1000 ms exit fade and one-shot mode make the glow play once and then stop on its last
        // frame.
        connectedGlowBackground.setExitFadeDuration(1000);
        connectedGlowBackground.setOneShot(true);

        ConnectionThread.startThread(vpnSecurityValidator.getValidationLiveData());
        // Unlike the choice dialogs, this one shows itself in the constructor, so getInstance
        // returns a dialog that is already visible.
        show();

        // Makes sure the glow starts at most once per dialog, however many FINALIZING messages
        // arrive while connected.
        final AtomicBoolean animationPending = new AtomicBoolean(true);

        final Observer<Message> observer = message -> {
            if (message != null && message.get("progress") != null) {
                Integer progress = (Integer) message.get("progress");
                // Progress above 100 stops the thread and closes the dialog, but the text and
                // progress bar are still updated from this same message.
                if (progress > 100) {
                    ConnectionThread.interruptThread();
                    DialogUtils.dismissDialog(this);
                }
                ConnectionThread.ConnectionState state = (ConnectionThread.ConnectionState) message.get("state");

                setLoadingMessage(state.getStringResId());
                getProgressBar().setProgress(progress);

                // The conditions short-circuit, so the flag is only used up once the state is
                // FINALIZING and the VPN is CONNECTED; the first such message starts the glow.
                if (ConnectionThread.ConnectionState.FINALIZING.equals(state)
                        && VpnState.CONNECTED.equals(getCurrentVpnState())
                        && animationPending.getAndSet(false)) {
                    connectedGlowBackground.start();
                }
            }
        };
        // Both subscriptions are bound to the context as a LifecycleOwner, so the context must
        // implement that interface.
        MessageBus.subscribe(MessageBusChannel.CONNECTION_THREAD_INFO, (LifecycleOwner) context, observer);

        // The progress observer is unsubscribed first, so no later progress message touches the
        // closing dialog; after that an abort is requested and the thread is stopped.
        dialogView.findViewById(R.id.connection_dialog_cancel_btn).setOnClickListener(view -> {
            MessageBus.unsubscribe(MessageBusChannel.CONNECTION_THREAD_INFO, observer);
            MessageBus.publish(MessageBusChannel.ABORT_VPN_CONNECTION, Message.getInstance());
            ConnectionThread.interruptThread();
            DialogUtils.dismissDialog(this);
        });

        setOnDismissListener((DialogInterface dialogInterface) -> {
            MessageBus.publish(MessageBusChannel.START_DASHBOARD_ANIMATION, Message.getInstance());
        });

        FocusUtils.setBounceAnimation(getContext(), dialogView.findViewById(R.id.connection_dialog_cancel_btn));

        Observer<Message> stateChangeObserver = makeStateChangeObserver(this);
        MessageBus.subscribe(MessageBusChannel.VPN_STATE_CHANGED, (LifecycleOwner) context, stateChangeObserver);
    }

    private Observer<Message> makeStateChangeObserver(final ConnectionDialog dialog) {
        return new Observer<Message>() {
            @Override
            public void onChanged(Message message) {
                VpnState state = message.getVpnState("state");

                // A DISABLED state during a reconnect is ignored, so the dialog stays up while
                // ConnectionManager reconnects.
                if (VpnState.DISABLED.equals(state) && !ConnectionManager.isReconnecting()) {
                    ConnectionThread.interruptThread();
                    DialogUtils.dismissDialog(dialog);
                }
            }
        };
    }

    private VpnState getCurrentVpnState() {
        return MessageBus.getMessageFromChannel(MessageBusChannel.VPN_STATE_CHANGED)
                .getVpnState("state");
    }

    /**
     * Helps avoid multiple text updates on UI Thread. The scenario occurs with fast-consequential
     * method call and can be considered as idle.
     *
     * @param stringResId string resource to check.
     * @return flag, whether the text is already set.
     */
    private Boolean isDialogTextSetTo(int stringResId) {
        return this.getContext().getString(stringResId).contentEquals(this.getDialogText().getText());
    }

    @Override
    protected void setLoadingMessage(final int messageId) {
        // For example, three messages in a row with the same state post only one text update,
        // because the second and third find the text already set. The check runs on the caller's
        // thread, while the update is posted to the UI thread.
        if (!isDialogTextSetTo(messageId)) {
            this.getOwnerActivity().runOnUiThread(
                    () -> this.getDialogText().setText(this.getContext().getString(messageId)));
        }
    }

    private ProgressBar getProgressBar() {
        return dialogView.findViewById(R.id.connecting_dialog_progress_bar);
    }

    private TextView getDialogText() {
        return dialogView.findViewById(R.id.connection_dialog_text);
    }

    /**
     * Creates and shows dialog instance.
     *
     * @param context context to provide resources.
     */
    public static ConnectionDialog getInstance(final Context context) {
        return new ConnectionDialog(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.connection_loading_dialog;
    }
}
