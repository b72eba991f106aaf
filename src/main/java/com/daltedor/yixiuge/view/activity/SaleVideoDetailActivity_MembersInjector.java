/*
 * Performs SaleVideoDetailActivity field injection by first running the BaseActivity injector on
 * the instance and then setting mPresenter to the UserCenterPresenter the provider returns. A null
 * instance is refused before either step, and the static create method wraps the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a SaleVideoDetailActivity: the BaseActivity members first, then mPresenter.
 */
public final class SaleVideoDetailActivity_MembersInjector
    implements MembersInjector<SaleVideoDetailActivity> {
  /**
   * Base-class injector applied to every instance this injector receives.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public SaleVideoDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SaleVideoDetailActivity instance) {
    // Throws NullPointerException for null without calling any collaborator.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider decides which presenter instance is handed out.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SaleVideoDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new SaleVideoDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
