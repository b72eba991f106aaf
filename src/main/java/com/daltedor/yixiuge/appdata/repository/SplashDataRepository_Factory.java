/*
 * A Dagger Factory that builds SplashDataRepository from a Provider of the Application.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashDataRepository_Factory implements Factory<SplashDataRepository> {
  private final Provider<Application> applicationProvider;

  public SplashDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashDataRepository get() {
    // Each call asks the provider and constructs a new SplashDataRepository; nothing is cached.
    return new SplashDataRepository(applicationProvider.get());
  }

  public static Factory<SplashDataRepository> create(Provider<Application> applicationProvider) {
    // Static helper that returns a new factory around the given provider.
    return new SplashDataRepository_Factory(applicationProvider);
  }
}
