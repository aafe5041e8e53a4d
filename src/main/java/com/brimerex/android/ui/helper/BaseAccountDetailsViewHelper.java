/*
 * Turns a user's subscription and traffic data into account-details text and a threshold check.
 * Every method except the attention text first treats a close date equal to the epoch as an
 * account still being set up, and returns an initializing string or false for it. Otherwise the
 * methods format the DTO's patterns or pick localized strings through ApplicationContextHolder.
 */
package com.brimerex.android.ui.helper;

import com.brimerex.android.R;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.model.User;
import com.brimerex.android.ui.dto.BaseAccountDetailsViewDto;
import com.brimerex.android.util.UserUtils;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseAccountDetailsViewHelper {

    public static String subscriptionExpires(final BaseAccountDetailsViewDto userViewDto) {
        StringBuilder stringBuilder = new StringBuilder();

        // An epoch close date means the account is still being initialized
        if (!new Date(0).equals(userViewDto.getUser().getDateClose())) {
            int subscriptionLeftInDays = UserUtils.getSubscriptionLeftInDays(userViewDto.getUser());

            // Zero or more days goes in as {0} of the DTO's pattern, so 3 days with "Expires in
            // {0} days" gives "Expires in 3 days". A negative count uses the expired message
            // instead.
            if (subscriptionLeftInDays < 0) {
                stringBuilder.append(userViewDto.getSubscriptionExpiredMessage());
            } else {
                stringBuilder.append(MessageFormat.format(userViewDto.getSubscriptionExpiresPattern(), subscriptionLeftInDays));
            }
        } else {
            stringBuilder.append(ApplicationContextHolder.getString(R.string.account_details_account_initializing_first_row));
        }

        return stringBuilder.toString();
    }

    public static String subscriptionValidThrough(final BaseAccountDetailsViewDto userViewDto) {
        String validTo;

        if (!new Date(0).equals(userViewDto.getUser().getDateClose())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy");
            // The close date is written with the full month name in the default locale, then
            // inserted as {0} of the DTO's valid-through pattern.
            validTo = MessageFormat.format(userViewDto.getSubscriptionValidPattern(), simpleDateFormat.format(userViewDto.getUser().getDateClose()));
        } else {
            validTo = ApplicationContextHolder.getString(R.string.account_details_account_initializing_second_row);
        }

        return validTo;
    }

    public static Boolean isSubscriptionThresholdReached(final User user, final int payingUserThreshold, final int freeUserPercentThreshold) {
        if (new Date(0).equals(user.getDateClose())) {
            return false;
        }

        // Free accounts compare the percent of data used to the percent threshold, and paying ones
        // compare days left to the day threshold. With a day threshold of 7, 7 days left counts as
        // reached and 8 does not.
        boolean subThresholdReached = user.getTrafficUsage().getIsFreeAccount()
                ? UserUtils.percentOfDataUsed(user) >= freeUserPercentThreshold
                : UserUtils.getSubscriptionLeftInDays(user) <= payingUserThreshold;
        // A recurring subscription never reports the threshold, whatever the usage or days left.
        return !user.getRecurringSubscription() && subThresholdReached;
    }

    public static String getAttentionComponentText(final User user) {
        // Free users get the limit-reached sentence when traffic left is zero or less, otherwise
        // the about-to-reach one, followed by a space and the upgrade text. Paying users get the
        // expired or not-expired renewal text.
        return user.getTrafficUsage().getIsFreeAccount() ?
                (UserUtils.getFreeUserTrafficLeft(user) <= 0 ? ApplicationContextHolder.getString(R.string.free_user_data_has_reached_limit) : ApplicationContextHolder.getString(R.string.free_user_data_about_to_reach_limit)) + " "
                        + ApplicationContextHolder.getStringWithAppName(R.string.free_user_upgrade_service)

                : UserUtils.isStatusExpired(user) ? ApplicationContextHolder.getStringWithAppName(R.string.subscription_renew_content_expired)
                : ApplicationContextHolder.getStringWithAppName(R.string.subscription_renew_content_not_expired);
    }

}
