package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a ActiveCenterActivity: the BaseActivity members first, then mPresenter.
 */
public final class ActiveCenterActivity_MembersInjector
    implements MembersInjector<ActiveCenterActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public ActiveCenterActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ActiveCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ActiveCenterActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new ActiveCenterActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
