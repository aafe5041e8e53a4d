/*
 * Fills a DashboardFragment's injected fields from a Toothpick scope. It runs the base dashboard
 * fragment's injector first, then looks up the authentication repository declared in this class.
 */
package com.prinonia.android.fragment;

import com.brimerex.android.repository.AuthenticationRepository;
import com.brimerex.android.ui.fragment.BaseDashboardFragment;
import com.brimerex.android.ui.fragment.BaseDashboardFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DashboardFragment__MemberInjector implements MemberInjector<DashboardFragment> {

  private MemberInjector<BaseDashboardFragment> superMemberInjector = new BaseDashboardFragment__MemberInjector();

  @Override
  public void inject(DashboardFragment target, Scope scope) {
    // The base injector runs first, so inherited fields are set before this class's own field.
    this.superMemberInjector.inject(target, scope);
    target.authenticationRepository = scope.getInstance(AuthenticationRepository.class);
  }

}
