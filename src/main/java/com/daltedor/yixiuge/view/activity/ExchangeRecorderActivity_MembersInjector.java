/*
 * Fills ExchangeRecorderActivity's injected field: injectMembers rejects a null activity with
 * NullPointerException, lets the BaseActivity injector fill inherited members first, then stores
 * the presenter returned by exchangePresenterProvider in exchangePresenter.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeRecorderActivity_MembersInjector
    implements MembersInjector<ExchangeRecorderActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReceiverAddressPresenter> exchangePresenterProvider;

  public ExchangeRecorderActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> exchangePresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.exchangePresenterProvider = exchangePresenterProvider;
  }

  @Override
  public void injectMembers(ExchangeRecorderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get is called anew on each injection; whether activities share one presenter depends on the
    // provider.
    instance.exchangePresenter = exchangePresenterProvider.get();
  }

  /**
   * Static factory with the same two arguments and result as the constructor.
   */
  public static MembersInjector<ExchangeRecorderActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> exchangePresenterProvider) {
    return new ExchangeRecorderActivity_MembersInjector(
        supertypeInjector, exchangePresenterProvider);
  }
}
