/*
 * Dagger factory that builds a new DynamicDetailDataRepository on every get() call, reading the
 * Application from the provider at that moment rather than at construction. No instance is cached
 * here, and create() is a static shortcut for the constructor.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicDetailDataRepository_Factory implements Factory<DynamicDetailDataRepository> {
  private final Provider<Application> applicationProvider;

  public DynamicDetailDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicDetailDataRepository get() {
    return new DynamicDetailDataRepository(applicationProvider.get());
  }

  public static Factory<DynamicDetailDataRepository> create(
      Provider<Application> applicationProvider) {
    return new DynamicDetailDataRepository_Factory(applicationProvider);
  }
}
