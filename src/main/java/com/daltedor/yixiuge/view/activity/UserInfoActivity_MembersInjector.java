/*
 * Fills the injected fields of a UserInfoActivity from the providers passed to the constructor or
 * to create. injectMembers first runs the BaseActivity injector on the instance. It then stores a
 * fresh get() of the presenter provider in mPresenter, so the superclass fields are set before the
 * subclass field.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a UserInfoActivity: the BaseActivity members first, then mPresenter.
 */
public final class UserInfoActivity_MembersInjector
    implements MembersInjector<UserInfoActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public UserInfoActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // A null instance is rejected before either injection step can touch it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UserInfoActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new UserInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
