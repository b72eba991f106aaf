/*
 * Supplies ReceiverAddressPresenter instances by taking a use case from the held provider and
 * passing it to ReceiverAddressModule.provideReceiverAddressPresenter. The use case is requested
 * anew on every get(), so whether presenters share one depends on how that provider is scoped.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.ReceiverAddressCase;
import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiverAddressModule_ProvideReceiverAddressPresenterFactory
    implements Factory<ReceiverAddressPresenter> {
  private final ReceiverAddressModule module;

  private final Provider<ReceiverAddressCase> receiverAddressCaseProvider;

  public ReceiverAddressModule_ProvideReceiverAddressPresenterFactory(
      ReceiverAddressModule module,
      Provider<ReceiverAddressCase> receiverAddressCaseProvider) {
    this.module = module;
    this.receiverAddressCaseProvider = receiverAddressCaseProvider;
  }

  /**
   * Every call builds a new presenter. A null from the module becomes a NullPointerException
   * instead of reaching the injection site.
   */
  @Override public ReceiverAddressPresenter get() {
    ReceiverAddressPresenter provided =
        module.provideReceiverAddressPresenter(receiverAddressCaseProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReceiverAddressPresenter> create(
      ReceiverAddressModule module,
      Provider<ReceiverAddressCase> receiverAddressCaseProvider) {
    return new ReceiverAddressModule_ProvideReceiverAddressPresenterFactory(module, receiverAddressCaseProvider);
  }
}
