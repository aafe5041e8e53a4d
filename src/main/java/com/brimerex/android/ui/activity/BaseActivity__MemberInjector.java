/*
 * Assigns each @Inject field of BaseActivity, including the package-private idleTimer, by asking
 * the given Toothpick scope for an instance of the field's declared type.
 */
package com.brimerex.android.ui.activity;

import com.brimerex.android.livedata.UserData;
import com.brimerex.android.repository.ServerApiRepository;
import com.brimerex.android.repository.ServerRepository;
import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.timer.IdleTimer;
import com.brimerex.android.ui.service.NetworkConnectionService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseActivity__MemberInjector implements MemberInjector<BaseActivity> {
  @Override
  public void inject(BaseActivity target, Scope scope) {
    // Only these six fields are set here; fields declared in subclasses such as
    // BaseLandingActivity are not touched by this injector.
    target.userRepository = scope.getInstance(UserRepository.class);
    target.userData = scope.getInstance(UserData.class);
    target.serverRepository = scope.getInstance(ServerRepository.class);
    target.serverApiRepository = scope.getInstance(ServerApiRepository.class);
    target.networkConnectionService = scope.getInstance(NetworkConnectionService.class);
    target.idleTimer = scope.getInstance(IdleTimer.class);
  }
}
