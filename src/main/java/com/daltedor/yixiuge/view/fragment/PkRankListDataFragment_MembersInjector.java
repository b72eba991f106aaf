/*
 * Fills PkRankListDataFragment's injected fields for Dagger. injectMembers rejects a null
 * instance, runs the BaseFragment injector first so superclass members are set, then assigns
 * userInfoPresenter from its Provider. create is a static factory that wraps the superclass
 * injector and the provider in a new injector.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PkRankListDataFragment_MembersInjector
    implements MembersInjector<PkRankListDataFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public PkRankListDataFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  @Override
  public void injectMembers(PkRankListDataFragment instance) {
    // Fails fast with a clear message rather than failing inside the superclass injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether get returns a fresh or shared presenter depends on the provider's binding.
    instance.userInfoPresenter = userInfoPresenterProvider.get();
  }

  public static MembersInjector<PkRankListDataFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    return new PkRankListDataFragment_MembersInjector(
        supertypeInjector, userInfoPresenterProvider);
  }
}
