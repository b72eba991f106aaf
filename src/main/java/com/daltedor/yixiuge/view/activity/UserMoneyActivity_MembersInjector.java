/*
 * Fills the injected fields of a UserMoneyActivity, whose mPresenter is typed as
 * UserInfoPresenter. injectMembers first runs the BaseActivity injector on the instance. It then
 * assigns the presenter provider's get() result to mPresenter, so the superclass fields are in
 * place before the subclass field.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a UserMoneyActivity: the BaseActivity members first, then mPresenter.
 */
public final class UserMoneyActivity_MembersInjector
    implements MembersInjector<UserMoneyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public UserMoneyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(UserMoneyActivity instance) {
    // A null instance is rejected before either injection step can touch it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<UserMoneyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new UserMoneyActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
