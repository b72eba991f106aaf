/*
 * Injects an EarningsActivity: the chained base-activity injector runs first, then mPresenter is
 * set from a UserInfoPresenter provider. The profile-screen injectors here use the same presenter
 * type.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a EarningsActivity: the BaseActivity members first, then mPresenter.
 */
public final class EarningsActivity_MembersInjector
    implements MembersInjector<EarningsActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public EarningsActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EarningsActivity instance) {
    // A null activity is rejected with a NullPointerException, so the chained injector never sees
    // null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is called once per injection and its result is stored as is.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EarningsActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new EarningsActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
