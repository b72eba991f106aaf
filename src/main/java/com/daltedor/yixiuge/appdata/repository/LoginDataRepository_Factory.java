/*
 * Dagger factory for LoginDataRepository: each get() returns a freshly constructed instance built
 * from the provider's current Application. The static create() wraps a provider in a new factory
 * and does nothing more.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginDataRepository_Factory
    implements Factory<LoginDataRepository> {
  private final Provider<Application> applicationProvider;

  public LoginDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginDataRepository get() {
    return new LoginDataRepository(applicationProvider.get());
  }

  public static Factory<LoginDataRepository> create(Provider<Application> applicationProvider) {
    return new LoginDataRepository_Factory(applicationProvider);
  }
}
