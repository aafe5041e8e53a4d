/*
 * Sets the injected fields of a BaseVpnServiceActivity from a Toothpick scope. The BaseActivity
 * injector runs first for the inherited members. Then connectionBucket,
 * sharedPreferencesRepository, wireguardRepository and vpnSecurityValidator are looked up in the
 * same scope and assigned directly. This works because those fields are protected or
 * package-private and this injector shares their package.
 */
package com.brimerex.android.ui.activity;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.repository.WireguardRepository;
import com.brimerex.android.validator.VpnSecurityValidator;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class BaseVpnServiceActivity__MemberInjector implements MemberInjector<BaseVpnServiceActivity> {
  private MemberInjector<BaseActivity> superMemberInjector = new BaseActivity__MemberInjector();

  @Override public void inject(BaseVpnServiceActivity target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.connectionBucket = (com.brimerex.android.bucket.ConnectionBucket) scope.getInstance(com.brimerex.android.bucket.ConnectionBucket.class);
    target.sharedPreferencesRepository = scope.getInstance(com.brimerex.android.common.preferences.repository.SharedPreferencesRepository.class);
    target.wireguardRepository = scope.getInstance(com.brimerex.android.repository.WireguardRepository.class);
    target.vpnSecurityValidator = scope.getInstance(com.brimerex.android.validator.VpnSecurityValidator.class);
  }
}
