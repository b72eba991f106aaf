/*
 * A Dagger Factory that builds UserCenterFragDataRepository from a Provider of the Application.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterFragDataRepository_Factory implements Factory<UserCenterFragDataRepository> {
  private final Provider<Application> applicationProvider;

  public UserCenterFragDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserCenterFragDataRepository get() {
    // Every call asks the provider and returns a new UserCenterFragDataRepository, so two
    // injections get two separate objects unless a scope is applied elsewhere.
    return new UserCenterFragDataRepository(applicationProvider.get());
  }

  public static Factory<UserCenterFragDataRepository> create(Provider<Application> applicationProvider) {
    // Static helper that returns a new factory around the given provider.
    return new UserCenterFragDataRepository_Factory(applicationProvider);
  }
}
