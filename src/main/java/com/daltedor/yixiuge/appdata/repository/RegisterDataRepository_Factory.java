/*
 * A Dagger Factory that builds RegisterDataRepository from a Provider of the Application.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterDataRepository_Factory implements Factory<RegisterDataRepository> {
  private final Provider<Application> applicationProvider;

  public RegisterDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterDataRepository get() {
    // Each call to get() asks the provider again and constructs a new RegisterDataRepository;
    // nothing is cached.
    return new RegisterDataRepository(applicationProvider.get());
  }

  public static Factory<RegisterDataRepository> create(Provider<Application> applicationProvider) {
    // Static helper that returns a new factory around the given provider.
    return new RegisterDataRepository_Factory(applicationProvider);
  }
}
