/*
 * Holds the navigation directions from the locations screen; actionDashboard wraps the dashboard
 * action id in directions that carry no arguments.
 */
package com.prinonia.android.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.prinonia.android.R;

public class VpnLocationsFragmentDirections {
  private VpnLocationsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDashboard() {
    return new ActionOnlyNavDirections(R.id.action_dashboard);
  }
}
