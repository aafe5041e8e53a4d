/*
 * Sets userData on a DataUsageProgressViewController from the given Toothpick scope, which needs
 * the field to be package-visible rather than private.
 */
package com.brimerex.android.ui.controller;

import com.brimerex.android.livedata.UserData;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DataUsageProgressViewController__MemberInjector implements MemberInjector<DataUsageProgressViewController> {
  @Override public void inject(DataUsageProgressViewController target, Scope scope) {
    target.userData = scope.getInstance(UserData.class);
  }
}
