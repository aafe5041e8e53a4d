/*
 * Final app-level type for account details shown in the view; it adds nothing and forwards all
 * seven values to the base DTO in the same order.
 */
package com.prinonia.android.view.dto;

import com.brimerex.android.model.User;
import com.brimerex.android.ui.dto.BaseAccountDetailsViewDto;

public final class AccountDetailsViewDto extends BaseAccountDetailsViewDto {

    public AccountDetailsViewDto(User user, String subscriptionDaysLeftLabel,
                                 String subscriptionType, String username,
                                 String password, String recommendedAccountUrlLabel,
                                 String recommendedAccountUrl) {
        super(user, subscriptionDaysLeftLabel, subscriptionType, username, password,
                recommendedAccountUrlLabel, recommendedAccountUrl);
    }
}
