/*
 * Injects a FansActivity with a FansPresenter. It checks for null, delegates the inherited members
 * to the base-activity injector, then writes mPresenter from the provider, in that order.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.FansPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a FansActivity: the BaseActivity members first, then mPresenter.
 */
public final class FansActivity_MembersInjector
    implements MembersInjector<FansActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<FansPresenter> mPresenterProvider;

  public FansActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FansPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FansActivity instance) {
    // Null is refused before the supertype injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that is equivalent to the constructor.
   */
  public static MembersInjector<FansActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<FansPresenter> mPresenterProvider) {
    return new FansActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
