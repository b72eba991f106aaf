/*
 * Dagger factory that creates a new HomeWorkFragDataRepository on each get(), asking the
 * Application provider for its value at that moment. No instance is cached, and create() is a
 * static shortcut for the constructor.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWorkFragDataRepository_Factory
    implements Factory<HomeWorkFragDataRepository> {
  private final Provider<Application> applicationProvider;

  public HomeWorkFragDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeWorkFragDataRepository get() {
    return new HomeWorkFragDataRepository(applicationProvider.get());
  }

  public static Factory<HomeWorkFragDataRepository> create(
      Provider<Application> applicationProvider) {
    return new HomeWorkFragDataRepository_Factory(applicationProvider);
  }
}
