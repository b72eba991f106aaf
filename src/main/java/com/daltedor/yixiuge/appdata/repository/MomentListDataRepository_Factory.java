/*
 * Dagger factory that constructs a new MomentListDataRepository on every get() call, reading the
 * Application from its provider each time. Nothing is cached, and create() is equivalent to the
 * public constructor.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MomentListDataRepository_Factory
    implements Factory<MomentListDataRepository> {
  private final Provider<Application> applicationProvider;

  public MomentListDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MomentListDataRepository get() {
    return new MomentListDataRepository(applicationProvider.get());
  }

  public static Factory<MomentListDataRepository> create(Provider<Application> applicationProvider) {
    return new MomentListDataRepository_Factory(applicationProvider);
  }
}
