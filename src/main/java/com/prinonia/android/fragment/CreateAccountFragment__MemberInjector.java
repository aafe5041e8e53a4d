/*
 * Fills the injected fields of a CreateAccountFragment from a Toothpick scope. It first delegates
 * to the base landing fragment's injector, then looks up the user repository in the same scope.
 */
package com.prinonia.android.fragment;

import com.brimerex.android.repository.UserRepository;
import com.brimerex.android.ui.fragment.BaseLandingFragment;
import com.brimerex.android.ui.fragment.BaseLandingFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CreateAccountFragment__MemberInjector implements MemberInjector<CreateAccountFragment> {

  private MemberInjector<BaseLandingFragment> superMemberInjector = new BaseLandingFragment__MemberInjector();

  @Override
  public void inject(CreateAccountFragment target, Scope scope) {
    // Parent-class fields are filled first, then the one field this class declares.
    this.superMemberInjector.inject(target, scope);
    target.userRepository = scope.getInstance(UserRepository.class);
  }

}
