/*
 * Shows a notice of an expired subscription or, for a free account, of a reached data limit; title
 * and message are chosen once, from the current user value. Its dismiss listener clears the
 * explicit reconnect server and then resends the connected state through ConnectionBucket.
 */
package com.prinonia.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.prinonia.android.R;
import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.model.User;

import javax.inject.Inject;

public class SubscriptionExpiredDialog extends BaseChoiceDialog {
    /**
     * Filled by SubscriptionExpiredDialog__MemberInjector from a Toothpick scope; package-private
     * so that injector can assign them.
     */
    @Inject
    ConnectionBucket connectionBucket;
    @Inject
    UserData userData;

    private SubscriptionExpiredDialog(Context context) {
        super(context);

        User user = userData.getValue();
        // A null user counts as not free and gets the subscription-expired texts.
        boolean isFreeUser = (user != null && user.getTrafficUsage().getIsFreeAccount());

        setDialogIconImage(R.drawable.ic_access_time)
                .setDialogTitle(isFreeUser ? R.string.free_user_data_has_reached_limit : R.string.subscription_expired_dialog_title)
                .setDialogMessage(ApplicationContextHolder.getStringWithAppName(isFreeUser ? R.string.free_user_upgrade_service : R.string.subscription_expired_dialog_message))
                .setPositiveButtonTitle(R.string.choice_dialog_positive_btn);

        // binding comes from the base class; this sets its check-email visibility flag to true.
        binding.setIsCheckEmailVisible(true);
    }

    @Override
    protected View.OnClickListener positiveButtonClickListener() {
        return view -> dismiss();
    }

    @Override
    protected DialogInterface.OnDismissListener dialogDismissListener() {
        // Replaces the base dismiss listener without calling it.
        return dialog -> {
            connectionBucket.removeExplicitReconnectServer();
            connectionBucket.resendConnected();
        };
    }

    public static SubscriptionExpiredDialog getInstance(Context context) {
        SubscriptionExpiredDialog dialog = new SubscriptionExpiredDialog(context);
        dialog.show();

        return dialog;
    }
}
