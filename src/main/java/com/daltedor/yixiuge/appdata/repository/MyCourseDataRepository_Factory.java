/*
 * Dagger factory for MyCourseDataRepository: each get() builds a new instance from whatever
 * Application the provider returns at that call. No instance is kept between calls, and create()
 * just wraps the given provider.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCourseDataRepository_Factory
    implements Factory<MyCourseDataRepository> {
  private final Provider<Application> applicationProvider;

  public MyCourseDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyCourseDataRepository get() {
    return new MyCourseDataRepository(applicationProvider.get());
  }

  public static Factory<MyCourseDataRepository> create(Provider<Application> applicationProvider) {
    return new MyCourseDataRepository_Factory(applicationProvider);
  }
}
