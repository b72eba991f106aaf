/*
 * Fills MyGoldMoneyActivity's injected members: BaseActivity's injector runs first, then the
 * goldMoneyPresenter field is set from the provider.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyGoldMoneyActivity_MembersInjector
    implements MembersInjector<MyGoldMoneyActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReceiverAddressPresenter> goldMoneyPresenterProvider;

  public MyGoldMoneyActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> goldMoneyPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.goldMoneyPresenterProvider = goldMoneyPresenterProvider;
  }

  @Override
  public void injectMembers(MyGoldMoneyActivity instance) {
    // A null instance is rejected with NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether that yields a shared presenter depends on how the
    // provider is scoped.
    instance.goldMoneyPresenter = goldMoneyPresenterProvider.get();
  }

  /**
   * Static factory equivalent to calling the constructor with the same two arguments.
   */
  public static MembersInjector<MyGoldMoneyActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> goldMoneyPresenterProvider) {
    return new MyGoldMoneyActivity_MembersInjector(supertypeInjector, goldMoneyPresenterProvider);
  }
}
