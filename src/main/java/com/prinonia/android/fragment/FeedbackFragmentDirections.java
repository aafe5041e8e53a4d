/*
 * Holds the navigation action from the feedback screen to the dashboard, with no arguments; the
 * private constructor makes it a static holder only.
 */
package com.prinonia.android.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.prinonia.android.R;

public class FeedbackFragmentDirections {
  private FeedbackFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDashboardFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment);
  }
}
