/*
 * Fills a MyDraftActivity's dependencies by running the BaseActivity injector on it and then
 * setting mPresenter to a UserInfoPresenter from a provider.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a MyDraftActivity: the BaseActivity members first, then mPresenter.
 */
public final class MyDraftActivity_MembersInjector
    implements MembersInjector<MyDraftActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public MyDraftActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MyDraftActivity instance) {
    // A null activity is rejected before either injector runs, so nothing is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is assigned directly, so mPresenter must stay non-private. If the BaseActivity
    // step throws, this line is never reached.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MyDraftActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new MyDraftActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
