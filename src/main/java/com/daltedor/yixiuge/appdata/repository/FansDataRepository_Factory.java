/*
 * Dagger factory that returns a new FansDataRepository on each get(), asking the Application
 * provider for its value at that time. Nothing is cached, and create() simply wraps the given
 * provider.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FansDataRepository_Factory implements Factory<FansDataRepository> {
  private final Provider<Application> applicationProvider;

  public FansDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FansDataRepository get() {
    return new FansDataRepository(applicationProvider.get());
  }

  public static Factory<FansDataRepository> create(Provider<Application> applicationProvider) {
    return new FansDataRepository_Factory(applicationProvider);
  }
}
