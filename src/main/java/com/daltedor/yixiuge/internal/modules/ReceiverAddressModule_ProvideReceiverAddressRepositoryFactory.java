package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.ReceiverAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ReceiverAddressRepository through provideReceiverAddressRepository. Only providers are
 * held, so each get() resolves them again and builds a new object unless a ScopedProvider wraps
 * this factory.
 */
public final class ReceiverAddressModule_ProvideReceiverAddressRepositoryFactory
    implements Factory<ReceiverAddressRepository> {
  private final ReceiverAddressModule module;

  private final Provider<Context> applicationProvider;

  public ReceiverAddressModule_ProvideReceiverAddressRepositoryFactory(
      ReceiverAddressModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReceiverAddressRepository get() {
    ReceiverAddressRepository provided =
        module.provideReceiverAddressRepository(applicationProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ReceiverAddressRepository> create(
      ReceiverAddressModule module,
      Provider<Context> applicationProvider) {
    return new ReceiverAddressModule_ProvideReceiverAddressRepositoryFactory(
        module,
        applicationProvider);
  }
}
