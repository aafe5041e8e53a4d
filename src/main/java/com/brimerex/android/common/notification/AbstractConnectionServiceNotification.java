/*
 * Builds the persistent VPN-state notification from the VPN state, an optional error state and
 * lock-screen mode, taking icon, title, text and color resources from subclass hooks. The
 * security-unknown error overrides the state and offers keep-connected and disconnect actions.
 * Otherwise each state gets its own content and actions. An unlocked build nests a locked copy as
 * its public version. The last build is cached statically, and server text for the connecting,
 * connected and quick-connect cases is read from shared static fields.
 */
package com.brimerex.android.common.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.brimerex.android.common.R;
import com.brimerex.android.common.action.Actions;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.common.notification.util.PendingIntentUtils;
import com.brimerex.android.common.state.VpnErrorState;
import com.brimerex.android.common.state.VpnState;

public abstract class AbstractConnectionServiceNotification extends AbstractNotification {

    /**
     * A fixed id lets callers post or update the same notification slot each time;
     * getNotificationId exposes it.
     */
    private static final int NOTIFICATION_ID = 111111;
    private static final String CHANNEL_ID = "com.brimerex.android.ipsec.logic.CharonVpnService.VPN_STATE_NOTIFICATION";

    /**
     * Holds the most recent build from buildNotification. It is shared by all subclasses and read
     * by buildVpnServiceNotification.
     */
    private static Notification notification;
    /**
     * Appended to the connecting and connected texts, and passed to getVpnConnectingTextId; a null
     * or empty value leaves the bare text.
     */
    protected static String serverInfo;
    protected static String quickConnectServerInfo;

    protected abstract int getVpnErrorStateTitleId();
    protected abstract int getVpnErrorStateColorId();
    protected abstract int getVpnErrorStateIconId();
    protected abstract int getVpnErrorStateTextId();
    protected abstract int getVpnConnectingColorId();
    protected abstract int getVpnConnectingIconId();
    protected abstract int getVpnConnectingTitleId();
    protected abstract int getVpnConnectingTextId(String serverInfo);
    protected abstract int getVpnConnectedTitleId();
    protected abstract int getVpnConnectedColorId();
    protected abstract int getVpnConnectedIconId();
    protected abstract int getVpnConnectedTextId();
    protected abstract int getVpnDisconnectingTitleId();
    protected abstract int getVpnDisconnectingColorId();
    protected abstract int getVpnDisconnectingIconId();
    protected abstract int getVpnDisconnectingTextId();
    protected abstract int getVpnSecurityUnknownTitleId();
    protected abstract int getVpnSecurityUnknownColorId();
    protected abstract int getVpnSecurityUnknownIconId();
    protected abstract int getVpnSecurityUnknownTextId();
    protected abstract int getActionDisconnectingIconId();
    protected abstract int getActionDisconnectingTextId();
    protected abstract int getActionKeepConnectedIconId();
    protected abstract int getActionKeepConnectedTextId();
    protected abstract int getActionTurnOffIconId();
    protected abstract int getActionTurnOffTextId();
    protected abstract int getActionConnectIconId();
    protected abstract int getActionConnectTextId();
    protected abstract int getActionCancelIconId();
    protected abstract int getActionCancelTextId();

    /**
     * isLocked picks the lock-screen form: public visibility and no action buttons, because
     * addServiceAction skips them when locked.
     */
    protected Notification buildNotification(Boolean isLocked, Context context, VpnState vpnState, VpnErrorState vpnErrorState, boolean isQuickConnect) {
        NotificationCompat.Builder builder = getDefaultBuilderAndCreateChannel(context);

        int visibility = isLocked ? NotificationCompat.VISIBILITY_PUBLIC : NotificationCompat.VISIBILITY_PRIVATE;
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE).setVisibility(visibility);
        builder.setStyle(new NotificationCompat.BigTextStyle());
        // The error check comes first, so CONNECTION_SECURITY_UNKNOWN replaces the per-state
        // content whatever vpnState is. In every other case vpnState must be non-null, because a
        // switch on a null enum throws NullPointerException.
        if (VpnErrorState.CONNECTION_SECURITY_UNKNOWN.equals(vpnErrorState)) {
            setNotificationContent(builder, getVpnSecurityUnknownIconId(), getVpnSecurityUnknownTitleId(), getVpnSecurityUnknownTextId(), getVpnSecurityUnknownColorId());
            addServiceAction(builder, isLocked, Actions.KEEP_CONNECTED, getActionKeepConnectedIconId(), getActionKeepConnectedTextId(), context);
            addServiceAction(builder, isLocked, Actions.DISCONNECT, getActionDisconnectingIconId(), getActionDisconnectingTextId(), context);
        } else {
            configureNotificationForState(builder, context, vpnState, isLocked, isQuickConnect);
        }
        // The nested call runs with isLocked true, so it cannot recurse again. It yields an
        // action-free copy that the system shows on a secure lock screen.
        if (!isLocked) {
            builder.setPublicVersion(buildNotification(true, context, vpnState, vpnErrorState, isQuickConnect));
        }
        // The nested locked build also writes this field, but the outer build assigns after it
        // returns, so the cached value ends up as the full unlocked notification.
        notification = builder.build();
        return notification;
    }

    /**
     * Content set here overrides the defaults from getDefaultBuilderAndCreateChannel. A state with
     * no case keeps the default icon, title, text and color and gets no action.
     */
    private void configureNotificationForState(NotificationCompat.Builder builder, Context context, VpnState vpnState, boolean isLocked, boolean isQuickConnect) {
        switch (vpnState) {
            case CONNECTING: {
                setNotificationContent(builder, getVpnConnectingIconId(), getVpnConnectingTitleId(), getVpnConnectingTextId(serverInfo), getVpnConnectingColorId(), " ", serverInfo);
                addServiceAction(builder, isLocked, Actions.DISCONNECT, getActionCancelIconId(), getActionCancelTextId(), context);
                break;
            }
            case CONNECTED: {
                setNotificationContent(builder, getVpnConnectedIconId(), getVpnConnectedTitleId(), getVpnConnectedTextId(), getVpnConnectedColorId(), " ", serverInfo);
                addServiceAction(builder, isLocked, Actions.DISCONNECT, getActionDisconnectingIconId(), getActionDisconnectingTextId(), context);
                break;
            }
            // Disconnecting shows no button, so the user cannot trigger another action while the
            // tunnel goes down.
            case DISCONNECTING: {
                setNotificationContent(builder, getVpnDisconnectingIconId(), getVpnDisconnectingTitleId(), getVpnDisconnectingTextId(), getVpnDisconnectingColorId());
                break;
            }
            case DISABLED: {

                // Without quick connect, a disabled state keeps the default content and only gains
                // the turn-off action. With it, the default text is followed by a localized
                // quick-connect line and the stored server.
                if (isQuickConnect) {
                    setNotificationContent(builder, getDefaultIconResId(), getDefaultTitleResId(), getDefaultTextResId(), getDefaultColorResId(), ". \n" + ApplicationContextHolder.getString(R.string.state_disabled_quick_connect_to) + " ", quickConnectServerInfo);
                    addServiceAction(builder, isLocked, Actions.QUICK_CONNECT, getActionConnectIconId(), getActionConnectTextId(), context);
                }
                addServiceAction(builder, isLocked, Actions.TURN_OFF, getActionTurnOffIconId(), getActionTurnOffTextId(), context);
            }
        }
    }

    /**
     * Returns the cached notification once one exists, ignoring the arguments, so a caller needs
     * buildNotification to reflect a changed state.
     */
    protected Notification buildVpnServiceNotification(Boolean isLocked, Context context, VpnState vpnState, VpnErrorState vpnErrorState, boolean isQuickConnect) {
        Notification notification = AbstractConnectionServiceNotification.notification;
        if (notification == null) {
            notification = buildNotification(isLocked, context, vpnState, vpnErrorState, isQuickConnect);
        }
        return notification;
    }

    /**
     * Nothing is added when locked, which keeps buttons off the public version.
     */
    private void addServiceAction(NotificationCompat.Builder builder, boolean isLocked, String action, int iconId, int stringId, Context context) {
        if (!isLocked) {
            Intent intent = new Intent(action);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Every action shares request code 121314. The pending intents still stay distinct,
            // because their intents differ by action and the request code is only part of the
            // match.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 121314, intent, PendingIntentUtils.commonPendingIntentFlags());
            builder.addAction(iconId, ApplicationContextHolder.getString(stringId), pendingIntent);
        }
    }

    private void setNotificationContent(NotificationCompat.Builder builder, int iconId, int titleId, int textId, int colorId) {
        builder.setSmallIcon(iconId)
                .setContentTitle(ApplicationContextHolder.getString(titleId))
                .setContentText(ApplicationContextHolder.getString(textId))
                .setColor(getColor(colorId));
    }

    /**
     * Example: a text resolving to "A", delimiter " " and server "B" gives "A B". A null or empty
     * server drops the delimiter too, giving just "A". For quick connect, the delimiter carries
     * the extra line.
     */
    private void setNotificationContent(NotificationCompat.Builder builder, int iconId, int titleId, int textId, int colorId, String delimiter, String serverInfo) {
        builder.setSmallIcon(iconId)
                .setContentTitle(ApplicationContextHolder.getString(titleId))
                .setColor(getColor(colorId));
        if (serverInfo != null && !serverInfo.isEmpty()) {
            builder.setContentText(ApplicationContextHolder.getString(textId) + delimiter + serverInfo);
        } else {
            builder.setContentText(ApplicationContextHolder.getString(textId));
        }
    }

    /**
     * The channel settings below take effect only when createChannel runs on API 26 or later. Low
     * importance and no badge keep a permanent notification quiet, and secret channel visibility
     * hides it on the lock screen there.
     */
    @Override
    protected int getChannelImportance() {
        return NotificationManager.IMPORTANCE_LOW;
    }

    @Override
    protected int getNotificationPriority() {
        return NotificationCompat.PRIORITY_DEFAULT;
    }

    @Override
    protected int getChannelLockscreenVisibility() {
        return Notification.VISIBILITY_SECRET;
    }

    @Override
    protected boolean getChannelShowBadge() {
        return false;
    }

    @Override
    protected String getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    protected int getChannelNameResId() {
        return R.string.permanent_notification_name;
    }

    @Override
    protected int getChannelDescriptionResId() {
        return R.string.permanent_notification_description;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }
}
