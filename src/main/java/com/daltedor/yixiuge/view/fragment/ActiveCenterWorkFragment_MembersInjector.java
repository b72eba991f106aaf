/*
 * Fills the injected field of an ActiveCenterWorkFragment. injectMembers rejects null, lets the
 * BaseFragment injector fill the inherited fields first, then sets userInfoPresenter from its
 * provider. create builds the injector from those two parts.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ActiveCenterWorkFragment_MembersInjector
    implements MembersInjector<ActiveCenterWorkFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public ActiveCenterWorkFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  @Override
  public void injectMembers(ActiveCenterWorkFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called on every injection, so whether fragments share a presenter depends on the
    // provider.
    instance.userInfoPresenter = userInfoPresenterProvider.get();
  }

  public static MembersInjector<ActiveCenterWorkFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    return new ActiveCenterWorkFragment_MembersInjector(
        supertypeInjector, userInfoPresenterProvider);
  }
}
