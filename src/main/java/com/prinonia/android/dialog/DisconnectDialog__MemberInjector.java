/*
 * Acts as the Toothpick member injector for DisconnectDialog, setting connectionBucket from the
 * given scope.
 */
package com.prinonia.android.dialog;

import com.brimerex.android.bucket.ConnectionBucket;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DisconnectDialog__MemberInjector implements MemberInjector<DisconnectDialog> {
  @Override public void inject(DisconnectDialog target, Scope scope) {
    target.connectionBucket = scope.getInstance(ConnectionBucket.class);
  }
}
