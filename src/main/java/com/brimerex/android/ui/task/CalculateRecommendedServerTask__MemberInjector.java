/*
 * Assigns the task's two @Inject fields from the given Toothpick scope; the task's constructor
 * triggers this through Toothpick.inject.
 */
package com.brimerex.android.ui.task;

import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.dao.ServerDao;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CalculateRecommendedServerTask__MemberInjector implements MemberInjector<CalculateRecommendedServerTask> {
  @Override public void inject(CalculateRecommendedServerTask target, Scope scope) {
    target.sharedPreferencesRepository = scope.getInstance(SharedPreferencesRepository.class);
    target.serverDao = scope.getInstance(ServerDao.class);
  }
}
