/*
 * Dagger injector for TixianActivity that chains the BaseActivity injector and then assigns a
 * UserInfoPresenter from the provider to mPresenter, throwing on a null instance. Its state is the
 * two final collaborators passed to the constructor or to create.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a TixianActivity: the BaseActivity members first, then mPresenter.
 */
public final class TixianActivity_MembersInjector
    implements MembersInjector<TixianActivity> {
  /**
   * Base-class injector, run first.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public TixianActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TixianActivity instance) {
    // Null targets are refused.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked anew on each injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TixianActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new TixianActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
