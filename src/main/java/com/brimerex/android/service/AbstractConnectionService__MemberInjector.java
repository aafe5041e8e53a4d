/*
 * Toothpick member injector that fills the dependency fields of an AbstractConnectionService from
 * a given Scope.
 */
package com.brimerex.android.service;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.repository.ServerApiRepository;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.timer.IdleTimer;
import com.brimerex.android.ui.service.NetworkConnectionService;
import com.brimerex.android.validator.VpnSecurityValidator;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AbstractConnectionService__MemberInjector implements MemberInjector<AbstractConnectionService> {
  /**
   * Each field is resolved from the scope by its declared class. The scope must therefore bind all
   * nine types before injection, and the fields cannot be private, because this class assigns them
   * directly from the same package.
   */
  @Override public void inject(AbstractConnectionService target, Scope scope) {
    target.networkConnectionService = scope.getInstance(NetworkConnectionService.class);
    target.sharedPreferencesRepository = scope.getInstance(SharedPreferencesRepository.class);
    target.serverApiRepository = scope.getInstance(ServerApiRepository.class);
    target.serverRepository = scope.getInstance(ServerRepository.class);
    target.userRepository = scope.getInstance(UserRepository.class);
    target.userData = scope.getInstance(UserData.class);
    target.connectionBucket = scope.getInstance(ConnectionBucket.class);
    target.idleTimer = scope.getInstance(IdleTimer.class);
    target.vpnSecurityValidator = scope.getInstance(VpnSecurityValidator.class);
  }
}
