package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects a AllSaleContentActivity: the BaseActivity members first, then mPresenter.
 */
public final class AllSaleContentActivity_MembersInjector
    implements MembersInjector<AllSaleContentActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;

  private final Provider<UserCenterPresenter> mPresenterProvider;

  public AllSaleContentActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(AllSaleContentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<AllSaleContentActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<UserCenterPresenter> mPresenterProvider) {
    return new AllSaleContentActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
