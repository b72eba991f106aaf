/*
 * A Dagger Factory that builds SettingDataRepository from a Provider of the Application.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingDataRepository_Factory implements Factory<SettingDataRepository> {
  private final Provider<Application> applicationProvider;

  public SettingDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingDataRepository get() {
    // Each call to get() asks the provider again and constructs a new SettingDataRepository;
    // nothing is cached.
    return new SettingDataRepository(applicationProvider.get());
  }

  public static Factory<SettingDataRepository> create(Provider<Application> applicationProvider) {
    // Static helper that returns a new factory around the given provider.
    return new SettingDataRepository_Factory(applicationProvider);
  }
}
