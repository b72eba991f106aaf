/*
 * Fills the injectable members of a PkListDataFragment. injectMembers rejects a null instance,
 * runs the BaseFragment injector first so inherited members are set, then assigns
 * userInfoPresenter from its provider. Each call takes a new get() from the provider, so whether
 * fragments share one presenter depends on how that provider is scoped. create is a static factory
 * equal to calling the constructor.
 */
package com.daltedor.yixiuge.view.fragment;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PkListDataFragment_MembersInjector
    implements MembersInjector<PkListDataFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<UserInfoPresenter> userInfoPresenterProvider;

  public PkListDataFragment_MembersInjector(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.userInfoPresenterProvider = userInfoPresenterProvider;
  }

  @Override
  public void injectMembers(PkListDataFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.userInfoPresenter = userInfoPresenterProvider.get();
  }

  public static MembersInjector<PkListDataFragment> create(
      MembersInjector<BaseFragment> supertypeInjector,
      Provider<UserInfoPresenter> userInfoPresenterProvider) {
    return new PkListDataFragment_MembersInjector(supertypeInjector, userInfoPresenterProvider);
  }
}
