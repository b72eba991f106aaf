/*
 * Fills an OrderPayActivity's dependencies by running the BaseActivity injector on it first and
 * then setting mPresenter to a UserCenterPresenter from a provider.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a OrderPayActivity: the BaseActivity members first, then mPresenter.
 */
public final class OrderPayActivity_MembersInjector
    implements MembersInjector<OrderPayActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public OrderPayActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OrderPayActivity instance) {
    // A null activity is rejected before either injector runs, so nothing is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The field is assigned directly, so mPresenter must stay non-private. If the BaseActivity
    // step throws, this line is never reached.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OrderPayActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new OrderPayActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
