/*
 * Navigation directions from the account-deletion request screen: a single action to the dashboard
 * that carries no arguments, returned by getDirectionToDashboard.
 */
package com.prinonia.android.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.prinonia.android.R;

public class AccountDeleteRequestFragmentDirections {
    private AccountDeleteRequestFragmentDirections() { }

    public static NavDirections actionAccountDeleteRequestFragmentToDashboardFragment() {
        return new ActionOnlyNavDirections(R.id.action_accountDeleteRequestFragment_to_dashboardFragment);
    }
}
