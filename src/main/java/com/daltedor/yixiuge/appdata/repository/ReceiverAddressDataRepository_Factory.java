/*
 * A Dagger Factory that builds ReceiverAddressDataRepository instances from a Provider of the
 * Application.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiverAddressDataRepository_Factory implements Factory<ReceiverAddressDataRepository> {
  private final Provider<Application> applicationProvider;

  public ReceiverAddressDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReceiverAddressDataRepository get() {
    // The provider is asked on every call and a new repository is returned each time, so any reuse
    // has to come from a scoped binding.
    return new ReceiverAddressDataRepository(applicationProvider.get());
  }

  public static Factory<ReceiverAddressDataRepository> create(Provider<Application> applicationProvider) {
    // Static helper that just wraps the provider in a new factory.
    return new ReceiverAddressDataRepository_Factory(applicationProvider);
  }
}
