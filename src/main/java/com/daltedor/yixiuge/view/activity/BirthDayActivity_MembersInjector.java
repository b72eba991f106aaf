/*
 * Sets a BirthDayActivity's fields in a fixed order: a null check, then inherited members through
 * the chained injector, then mPresenter from its provider. This order puts the base-class fields
 * in place before the presenter field is written.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a BirthDayActivity: the BaseActivity members first, then mPresenter.
 */
public final class BirthDayActivity_MembersInjector
    implements MembersInjector<BirthDayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public BirthDayActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BirthDayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried on every injectMembers call, so a second injection overwrites
    // mPresenter with whatever the provider returns then.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BirthDayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new BirthDayActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
