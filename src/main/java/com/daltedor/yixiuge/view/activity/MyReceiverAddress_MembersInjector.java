/*
 * Fills the injected field of MyReceiverAddress. injectMembers first passes the instance to the
 * BaseActivity injector for the inherited fields, then stores a presenter obtained from the
 * provider. create is a static factory that takes the same two dependencies as the constructor.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReceiverAddress_MembersInjector
    implements MembersInjector<MyReceiverAddress> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReceiverAddressPresenter> receiverAddressPresenterProvider;

  public MyReceiverAddress_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> receiverAddressPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.receiverAddressPresenterProvider = receiverAddressPresenterProvider;
  }

  @Override
  public void injectMembers(MyReceiverAddress instance) {
    // A null instance is rejected before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, so the base fields are set before the subclass
    // field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call. Whether this gives a new presenter each time depends on
    // the provider's scope.
    instance.receiverAddressPresenter = receiverAddressPresenterProvider.get();
  }

  public static MembersInjector<MyReceiverAddress> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<ReceiverAddressPresenter> receiverAddressPresenterProvider) {
    return new MyReceiverAddress_MembersInjector(
        supertypeInjector, receiverAddressPresenterProvider);
  }
}
