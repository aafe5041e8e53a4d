/*
 * Sets the five injected fields of BaseDashboardFragment from the scope, each looked up by its
 * class; they are protected, so this class in the same package can assign them. onViewCreated
 * reads four of them, so injection must finish before the view is created.
 */
package com.brimerex.android.ui.fragment;

import com.brimerex.android.bucket.ConnectionBucket;
import com.brimerex.android.common.preferences.repository.SharedPreferencesRepository;
import com.brimerex.android.livedata.UserData;
import com.brimerex.android.ui.service.NetworkConnectionService;
import com.brimerex.android.ui.service.TrafficStatsService;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class BaseDashboardFragment__MemberInjector implements MemberInjector<BaseDashboardFragment> {
  @Override
  public void inject(BaseDashboardFragment target , Scope scope) {
    target.userData = scope.getInstance(UserData.class);
    target.networkConnectionService = scope.getInstance(NetworkConnectionService.class);
    target.trafficStatsService = scope.getInstance(TrafficStatsService.class);
    target.connectionBucket = scope.getInstance(ConnectionBucket.class);
    target.sharedPreferencesRepository = scope.getInstance(SharedPreferencesRepository.class);
  }
}
