/*
 * Builds the free user's data-usage line for the progress view and exposes the percentage used,
 * both read from the user through UserUtils.
 */
package com.brimerex.android.ui.helper;

import android.util.Pair;

import com.brimerex.android.R;
import com.brimerex.android.common.context.ApplicationContextHolder;
import com.brimerex.android.model.User;
import com.brimerex.android.util.UserUtils;

import java.text.MessageFormat;

public class DataUsageProgressViewHelper {

    public static String dataProgressText(final User user) {
        String dataUsedText;

        // While traffic is left, the text shows the used and total amounts plus an optional
        // days-left suffix. With none left, only the limit-reached string is shown.
        if (UserUtils.getFreeUserTrafficLeft(user) > 0) {
            Pair<String, String> dataUsed = UserUtils.getHumanReadableTrafficGB(user);
            String usedData = dataUsed.first;
            String totalAvailable = dataUsed.second;
            int daysLeft = UserUtils.getFreeUserDaysLeft(user);

            dataUsedText = MessageFormat.format(ApplicationContextHolder.getString(R.string.subscription_free_user_data), usedData, totalAvailable);
            String daysLeftText = "";

            // -1 means no days limit applies
            if (daysLeft != -1) {
                // The count picks one of three strings for zero, one or more days, then is
                // inserted as {0}. For 5 days the "other" string is formatted with 5 and appended
                // after " - ".
                switch (daysLeft) {
                    case 0:
                        daysLeftText = ApplicationContextHolder.getString(R.string.subscription_free_user_left_zero);
                        break;
                    case 1:
                        daysLeftText = ApplicationContextHolder.getString(R.string.subscription_free_user_left_one);
                        break;
                    default:
                        daysLeftText = ApplicationContextHolder.getString(R.string.subscription_free_user_left_other);
                        break;
                }
                daysLeftText = MessageFormat.format(daysLeftText, daysLeft);
            }
            if (!daysLeftText.isEmpty()) {
                dataUsedText += " - " + daysLeftText;
            }
        } else {
            dataUsedText = ApplicationContextHolder.getString(R.string.subscription_free_user_limit_reached);
        }
        return dataUsedText;
    }

    public static Integer dataUsed(final User user) {
        // The value is passed through unchanged, so its range is whatever percentOfDataUsed
        // returns.
        return UserUtils.percentOfDataUsed(user);
    }

}
