/*
 * Dagger factory for HomeWorkDetailDataRepository: every get() creates a new instance from the
 * Application that the provider returns at that call. Nothing is reused between calls, and the
 * static create() only wraps the provider in a new factory.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWorkDetailDataRepository_Factory
    implements Factory<HomeWorkDetailDataRepository> {
  private final Provider<Application> applicationProvider;

  public HomeWorkDetailDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeWorkDetailDataRepository get() {
    return new HomeWorkDetailDataRepository(applicationProvider.get());
  }

  public static Factory<HomeWorkDetailDataRepository> create(
      Provider<Application> applicationProvider) {
    return new HomeWorkDetailDataRepository_Factory(applicationProvider);
  }
}
