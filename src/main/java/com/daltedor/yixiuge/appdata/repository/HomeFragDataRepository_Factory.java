/*
 * Dagger factory that builds a new HomeFragDataRepository for each get() call, taking the
 * Application from its provider at that moment. No instance is cached, and create() is a static
 * form of the constructor.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragDataRepository_Factory
    implements Factory<HomeFragDataRepository> {
  private final Provider<Application> applicationProvider;

  public HomeFragDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeFragDataRepository get() {
    return new HomeFragDataRepository(applicationProvider.get());
  }

  public static Factory<HomeFragDataRepository> create(Provider<Application> applicationProvider) {
    return new HomeFragDataRepository_Factory(applicationProvider);
  }
}
