/*
 * Sets up a SaleBookActivityTwo's injected fields: injectMembers validates the instance, lets the
 * BaseActivity injector fill the inherited members, then asks the provider for a
 * UserCenterPresenter and stores it in mPresenter. create returns a new injector built from the
 * same pair of collaborators.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a SaleBookActivityTwo: the BaseActivity members first, then mPresenter.
 */
public final class SaleBookActivityTwo_MembersInjector
    implements MembersInjector<SaleBookActivityTwo> {
  /**
   * Injector for the inherited BaseActivity fields.
   */
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public SaleBookActivityTwo_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SaleBookActivityTwo instance) {
    // Null is rejected up front with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigned after the supertype step; the provider is asked on every call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SaleBookActivityTwo> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new SaleBookActivityTwo_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
