/*
 * Fills the injected field of UserCenterFragmentsave for a dependency-injection component.
 * injectMembers delegates inherited fields to the BaseFragment injector, then stores a presenter
 * from the provider in userCenterPresenter. create builds the injector from those two
 * dependencies; the fields are final, so each injector keeps the pair it was built with.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterFragmentsave_MembersInjector implements MembersInjector<UserCenterFragmentsave> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserCenterPresenter> userCenterPresenterProvider;

  public UserCenterFragmentsave_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserCenterPresenter> userCenterPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.userCenterPresenterProvider = userCenterPresenterProvider;
  }

  @Override
  public void injectMembers(UserCenterFragmentsave instance) {
    // A null instance fails fast with a message, before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseFragment members are filled before the subclass field.
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every call, so its scope decides whether instances share one
    // presenter.
    instance.userCenterPresenter = userCenterPresenterProvider.get();
  }

  public static MembersInjector<UserCenterFragmentsave> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserCenterPresenter> userCenterPresenterProvider) {
    return new UserCenterFragmentsave_MembersInjector(supertypeInjector, userCenterPresenterProvider);
  }
}
