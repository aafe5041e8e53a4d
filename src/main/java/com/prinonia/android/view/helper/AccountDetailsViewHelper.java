/*
 * Static pass-throughs to the base account-details helper, typed to this app's DTO; only the
 * threshold check adds anything, by supplying its limits from build configuration.
 */
package com.prinonia.android.view.helper;

import com.prinonia.android.view.dto.AccountDetailsViewDto;
import com.brimerex.android.BuildConfig;
import com.brimerex.android.model.User;
import com.brimerex.android.ui.helper.BaseAccountDetailsViewHelper;

public class AccountDetailsViewHelper extends BaseAccountDetailsViewHelper {

    public static String subscriptionExpires(final AccountDetailsViewDto accountDetailsViewDto) {
        return BaseAccountDetailsViewHelper.subscriptionExpires(accountDetailsViewDto);
    }

    public static String subscriptionValidThrough(final AccountDetailsViewDto accountDetailsViewDto) {
        return BaseAccountDetailsViewHelper.subscriptionValidThrough(accountDetailsViewDto);
    }

    public static Boolean isSubscriptionThresholdReached(User user) {
        // The imported BuildConfig is the library's and supplies the subscription threshold, while
        // the free-user data-usage percent comes from this app's own BuildConfig, hence the fully
        // qualified name.
        return BaseAccountDetailsViewHelper.isSubscriptionThresholdReached(user, BuildConfig.SUBSCRIPTION_THRESHOLD,
                com.prinonia.android.BuildConfig.FREE_USER_DATA_USAGE_PERCENT_THRESHOLD);
    }

    public static String getAttentionComponentText(final User user) {
        return BaseAccountDetailsViewHelper.getAttentionComponentText(user);
    }
}
