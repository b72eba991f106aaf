/*
 * Holds the two dependencies needed to inject a ChangePaswActivity: the base-activity injector and
 * a UserInfoPresenter provider. The nickname, birthday, comment and earnings injectors use the
 * same presenter type.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ChangePaswActivity: the BaseActivity members first, then mPresenter.
 */
public final class ChangePaswActivity_MembersInjector
    implements MembersInjector<ChangePaswActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ChangePaswActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ChangePaswActivity instance) {
    // Rejects null with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Factory form of the constructor; both arguments are stored as given, without checks.
   */
  public static MembersInjector<ChangePaswActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ChangePaswActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
