/*
 * Sets networkConnectionService and userData on a TopNotificationViewController from the given
 * Toothpick scope. Both fields are package-visible so they can be assigned directly, and both are
 * filled before the controller's constructor uses them.
 */
package com.brimerex.android.ui.controller;

import com.brimerex.android.livedata.UserData;
import com.brimerex.android.ui.service.NetworkConnectionService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class TopNotificationViewController__MemberInjector implements MemberInjector<TopNotificationViewController> {
  @Override public void inject(TopNotificationViewController target, Scope scope) {
    target.networkConnectionService = scope.getInstance(NetworkConnectionService.class);
    target.userData = scope.getInstance(UserData.class);
  }
}
