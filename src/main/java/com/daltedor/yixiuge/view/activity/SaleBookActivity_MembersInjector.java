/*
 * Dagger members injector for SaleBookActivity: after a null guard it delegates the inherited
 * fields to the BaseActivity injector and then puts a provider-supplied UserCenterPresenter into
 * mPresenter. Instances hold only their two final collaborators, built via the constructor or
 * create.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a SaleBookActivity: the BaseActivity members first, then mPresenter.
 */
public final class SaleBookActivity_MembersInjector
    implements MembersInjector<SaleBookActivity> {
  /**
   * Runs first, on the BaseActivity fields.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public SaleBookActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SaleBookActivity instance) {
    // Guards against a null target before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried per call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SaleBookActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new SaleBookActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
