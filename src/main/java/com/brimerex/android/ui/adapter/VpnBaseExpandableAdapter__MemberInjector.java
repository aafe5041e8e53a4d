/*
 * Sets serverRepository on a VpnBaseExpandableAdapter from the given Toothpick scope; the field
 * must stay non-private for this direct assignment.
 */
package com.brimerex.android.ui.adapter;

import com.brimerex.android.repository.ServerRepository;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class VpnBaseExpandableAdapter__MemberInjector implements MemberInjector<VpnBaseExpandableAdapter> {
  @Override public void inject(VpnBaseExpandableAdapter target, Scope scope) {
    target.serverRepository = scope.getInstance(ServerRepository.class);
  }
}
