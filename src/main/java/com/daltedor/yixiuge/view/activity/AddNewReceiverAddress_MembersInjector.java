/*
 * Fills the injectable fields of an AddNewReceiverAddress. Fields declared on BaseActivity come
 * first through supertypeInjector, then receiverAddressPresenter comes from its provider. create
 * is the factory that pairs the two.
 */
package com.daltedor.yixiuge.view.activity;

import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewReceiverAddress_MembersInjector implements MembersInjector<AddNewReceiverAddress> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<ReceiverAddressPresenter> receiverAddressPresenterProvider;

  public AddNewReceiverAddress_MembersInjector(MembersInjector<BaseActivity> supertypeInjector, Provider<ReceiverAddressPresenter> receiverAddressPresenterProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.receiverAddressPresenterProvider = receiverAddressPresenterProvider;
  }

  @Override
  public void injectMembers(AddNewReceiverAddress instance) {  
    // A null instance fails at once with a clear message, before the supertype injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get() once per injection; whether the presenter is shared or new depends on the scope
    // of the provider.
    instance.receiverAddressPresenter = receiverAddressPresenterProvider.get();
  }

  public static MembersInjector<AddNewReceiverAddress> create(MembersInjector<BaseActivity> supertypeInjector, Provider<ReceiverAddressPresenter> receiverAddressPresenterProvider) {  
      return new AddNewReceiverAddress_MembersInjector(supertypeInjector, receiverAddressPresenterProvider);
  }

}
