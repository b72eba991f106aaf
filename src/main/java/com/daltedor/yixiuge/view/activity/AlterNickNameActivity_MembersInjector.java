/*
 * Fills an AlterNickNameActivity's injected fields when its component calls injectMembers. The
 * base-activity injector runs on the same instance before the presenter is looked up. The field is
 * assigned directly, so it must stay visible to this package.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a AlterNickNameActivity: the BaseActivity members first, then mPresenter.
 */
public final class AlterNickNameActivity_MembersInjector
    implements MembersInjector<AlterNickNameActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public AlterNickNameActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AlterNickNameActivity instance) {
    // A null activity fails here, before either the supertype injector or the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<AlterNickNameActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new AlterNickNameActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
