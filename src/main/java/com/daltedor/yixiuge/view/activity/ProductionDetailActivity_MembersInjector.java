/*
 * Injects the two presenters into the production detail activity. injectMembers first lets the
 * BaseActivity injector fill the inherited fields and then takes one presenter from each provider;
 * create is the factory that builds this injector from the three parts.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ProductionDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductionDetailActivity_MembersInjector implements MembersInjector<ProductionDetailActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ProductionDetailPresenter> mPresenterProvider;
  private final Provider<ShareDataPresenter> mSharePresenterProvider;

  public ProductionDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ProductionDetailPresenter> mPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
    this.mSharePresenterProvider = mSharePresenterProvider;
  }

  @Override
  public void injectMembers(ProductionDetailActivity instance) {  
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled before this class's own fields.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether a new presenter is made depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSharePresenter = mSharePresenterProvider.get();
  }

  public static MembersInjector<ProductionDetailActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ProductionDetailPresenter> mPresenterProvider,
      Provider<ShareDataPresenter> mSharePresenterProvider) {  
      return new ProductionDetailActivity_MembersInjector(
      supertypeInjector, mPresenterProvider, mSharePresenterProvider);
  }
}
