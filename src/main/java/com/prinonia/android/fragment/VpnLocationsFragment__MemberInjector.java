/*
 * Fills both @Inject fields of VpnLocationsFragment from a Toothpick scope; the fields are
 * package-private, so this class, in the same package, assigns them directly.
 */
package com.prinonia.android.fragment;

import com.brimerex.android.livedata.UserData;
import com.brimerex.android.ui.service.NetworkConnectionService;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class VpnLocationsFragment__MemberInjector implements MemberInjector<VpnLocationsFragment> {
  @Override public void inject(VpnLocationsFragment target, Scope scope) {
    target.userData = scope.getInstance(UserData.class);
    target.networkConnectionService = scope.getInstance(NetworkConnectionService.class);
  }
}
