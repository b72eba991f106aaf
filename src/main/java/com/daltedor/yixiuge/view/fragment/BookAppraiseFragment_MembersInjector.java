/*
 * Injects BookAppraiseFragment's dependencies for Dagger. injectMembers first lets the base-class
 * injector handle BaseFragment's members, then sets userCenterPresenter from its provider, and
 * create builds an injector from those two collaborators.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookAppraiseFragment_MembersInjector
    implements MembersInjector<BookAppraiseFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserCenterPresenter> userCenterPresenterProvider;

  public BookAppraiseFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserCenterPresenter> userCenterPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.userCenterPresenterProvider = userCenterPresenterProvider;
  }

  @Override
  public void injectMembers(BookAppraiseFragment instance) {
    // A null fragment is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's members are injected first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on each injection; whether it returns a shared or a new presenter
    // depends on its binding.
    instance.userCenterPresenter = userCenterPresenterProvider.get();
  }

  public static MembersInjector<BookAppraiseFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserCenterPresenter> userCenterPresenterProvider) {
    return new BookAppraiseFragment_MembersInjector(supertypeInjector, userCenterPresenterProvider);
  }
}
