/*
 * Navigation directions from the account-details screen: one action to account deletion with no
 * arguments, the same id the delete button uses.
 */
package com.prinonia.android.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.prinonia.android.R;

public class AccountDetailsFragmentDirections {
    private AccountDetailsFragmentDirections() { }

    public static NavDirections accountDetailsToAccountDelete() {
        return new ActionOnlyNavDirections(R.id.account_details_to_account_delete);
    }
}
