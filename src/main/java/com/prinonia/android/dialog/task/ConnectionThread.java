/*
 * Animates a connection progress value and publishes each step with its phase label on
 * CONNECTION_THREAD_INFO. It reads the VPN state from the message bus and the security-check
 * status from the LiveData given at start. Progress moves through three phases: it rises until the
 * VPN is connected, swings back and forth while the security check runs, and then runs on to the
 * end, which also sends a go-to-dashboard request. startThread and interruptThread share one
 * static thread reference, and an interrupt resets the published progress to 0.
 */
package com.prinonia.android.dialog.task;

import androidx.lifecycle.LiveData;

import com.prinonia.android.R;
import com.brimerex.android.common.messaging.MessageBus;
import com.brimerex.android.common.messaging.MessageBusChannel;
import com.brimerex.android.common.messaging.message.Message;
import com.brimerex.android.common.state.VpnState;
import com.brimerex.android.validator.VpnSecurityValidatorStatus;

import java.util.Arrays;
import java.util.List;

public class ConnectionThread extends Thread {

    /**
     * The one running instance; it is replaced only after the previous thread has finished.
     */
    private static ConnectionThread connectionThread;
    private final LiveData<VpnSecurityValidatorStatus> vpnSecurityValidatorStatusLiveData;

    /**
     * Phase label sent with every progress value; each constant carries the string resource shown
     * for its phase.
     */
    public enum ConnectionState {
        CONNECTING(R.string.connecting_dialog_connecting),
        VERIFYING(R.string.connecting_dialog_verifying),
        FINALIZING(R.string.connecting_dialog_finalizing),
        RETRYING(R.string.connecting_dialog_retrying);

        final int stringResId;

        public int getStringResId() {
            return stringResId;
        }

        ConnectionState(int stringResId) {
            this.stringResId = stringResId;
        }
    }

    private ConnectionThread(LiveData<VpnSecurityValidatorStatus> vpnSecurityValidatorStatusLiveData) {
        this.vpnSecurityValidatorStatusLiveData = vpnSecurityValidatorStatusLiveData;
    }

    public void run() {
        // Stays true until the go-to-dashboard message has been sent, so that message goes out at
        // most once.
        boolean status = true;
        try {
            // First phase: Normal progress up to 65%
            int progress = 0;
            // Repeats the rise-and-fall cycle until the VPN is connected; a null state, meaning no
            // message yet, counts as not connected.
            while (!VpnState.CONNECTED.equals(getConnectionState()))
            {
                // Rises one point per step up to 65, taking 60 ms per step for points 1 to 40 and
                // 80 ms for points 41 to 65; a full climb from 0 takes 40*60 + 25*80 = 4400 ms.
                while (!VpnState.CONNECTED.equals(getConnectionState())
                        && progress < 65) {
                    int interval = 60;
                    if (++progress > 40)
                        interval = 80;
                    Thread.sleep(interval);
                    sendProgress(progress, ConnectionState.CONNECTING);
                }

                // If the VPN is still not connected at 65, counts back to 0 at 12 ms per step,
                // published as RETRYING, and then the climb starts again.
                while (!VpnState.CONNECTED.equals(getConnectionState())
                        && progress != 0) {
                    --progress;
                    Thread.sleep(12);
                    sendProgress(progress, ConnectionState.RETRYING);
                }
            }

            // Second Phase: Progress depends on performed security checks
            List<VpnSecurityValidatorStatus.State> completedStates = Arrays.asList(new VpnSecurityValidatorStatus.State[] {
                    VpnSecurityValidatorStatus.State.PROTECTED,
                    VpnSecurityValidatorStatus.State.UNKNOWN
            });
            // Only PROTECTED or UNKNOWN ends verification, so a null status keeps the loop
            // running; pingMid is the low point of the swing and is never below 30.
            boolean pingSpike = true;
            int pingMid = Math.max(progress, 30);
            // Swings between 80 and pingMid, going up 1 point every 100 ms until it reaches 80,
            // then down 1 point every 20 ms until it is at or below pingMid. Example: entering at
            // 65, it climbs to 80 in 1.5 s, falls back to 65 in 0.3 s and repeats.
            while (!completedStates.contains(getVpnValidatorState())) {
                if (progress >= 80)
                    pingSpike = false;
                else if (progress <= pingMid && !pingSpike)
                    pingSpike = true;

                progress += pingSpike ? 1 : -1;
                Thread.sleep(pingSpike ? 100 : 20);
                sendProgress(progress, ConnectionState.VERIFYING);
            }

            // Final Phase: Flat progress up to 100% after successful security check
            if (VpnSecurityValidatorStatus.State.UNKNOWN.equals(getVpnValidatorState())) {
                sendProgress(101, ConnectionState.FINALIZING);
            } else {
                // Here the state is PROTECTED; the check diff > 0 keeps 2000 / diff from dividing
                // by zero.
                int diff = 100 - progress;
                // If the VPN is no longer connected at this point, nothing more is published.
                if (VpnState.CONNECTED.equals(getConnectionState()) && diff > 0) {
                    // Spreads the remaining points over about 2 s: from 75, diff is 25 and each
                    // step waits 80 ms.
                    int interval = 2000 / diff;
                    // The condition lets progress reach 101, so from 75 the loop runs 26 steps and
                    // the last value published is 101.
                    while (progress <= 100) {
                        progress++;
                        Thread.sleep(interval);

                        // Fires once fewer than half the remaining points are left: from 75, diff
                        // / 2 is 12, so it first fires at 89, where 100 - 89 = 11.
                        if (100 - progress < diff / 2 && status) {
                            MessageBus.publish(MessageBusChannel.GO_TO_DASHBOARD, Message.getInstance().set("goToDashboard", true));
                            status = false;
                        }

                        sendProgress(progress, ConnectionState.FINALIZING);
                    }
                }
            }
        } catch (InterruptedException e) {
            // An interrupt that lands during any sleep ends the run and resets the published
            // progress to 0 in CONNECTING.
            sendProgress(0, ConnectionState.CONNECTING);
        }
    }

    private VpnState getConnectionState()
    {
        Message message = MessageBus.getMessageFromChannel(MessageBusChannel.VPN_STATE_CHANGED);
        // Returns null when the channel holds no message yet.
        return message != null ? message.getVpnState("state") : null;
    }

    private VpnSecurityValidatorStatus.State getVpnValidatorState()
    {
        // The LiveData may have no value before its first update; that case yields null.
        VpnSecurityValidatorStatus status = vpnSecurityValidatorStatusLiveData.getValue();
        return status != null ? status.getState() : null;
    }

    private static void sendProgress(Integer progress, ConnectionState state) {
        Message message = Message.getInstance();
        message.set("progress", progress);
        message.set("state", state);
        MessageBus.publish(MessageBusChannel.CONNECTION_THREAD_INFO, message);
    }

    /**
     * A call made while a thread is still alive does nothing, and its LiveData argument is
     * ignored.
     */
    public static void startThread(LiveData<VpnSecurityValidatorStatus> vpnSecurityValidatorStatusLiveData) {
        if (connectionThread == null || !connectionThread.isAlive()) {
            connectionThread = new ConnectionThread(vpnSecurityValidatorStatusLiveData);
            connectionThread.start();
        }
    }

    public static void interruptThread() {
        if (connectionThread != null)
            connectionThread.interrupt();
        // Publishes the reset even when no thread exists or it has already ended; a running thread
        // also publishes 0 from its catch block.
        sendProgress(0, ConnectionState.CONNECTING);
    }
}
