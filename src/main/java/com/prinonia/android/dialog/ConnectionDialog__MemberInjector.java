/*
 * Acts as the Toothpick member injector for ConnectionDialog, filling vpnSecurityValidator with
 * the instance that the given scope provides.
 */
package com.prinonia.android.dialog;

import com.brimerex.android.validator.VpnSecurityValidator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ConnectionDialog__MemberInjector implements MemberInjector<ConnectionDialog> {
  @Override public void inject(ConnectionDialog target, Scope scope) {
    target.vpnSecurityValidator = scope.getInstance(VpnSecurityValidator.class);
  }
}
