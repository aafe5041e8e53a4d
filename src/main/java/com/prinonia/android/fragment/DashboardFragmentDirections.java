/*
 * Holds the dashboard's navigation action to the VPN location list as a NavDirections object with
 * no arguments; the private constructor stops it from being created.
 */
package com.prinonia.android.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.prinonia.android.R;

public class DashboardFragmentDirections {
  private DashboardFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVpnLocations() {
    return new ActionOnlyNavDirections(R.id.action_vpn_locations);
  }
}
