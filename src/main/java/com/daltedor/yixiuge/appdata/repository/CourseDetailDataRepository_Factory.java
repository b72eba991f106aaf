/*
 * Dagger factory that creates a new CourseDetailDataRepository on each get(), reading the
 * Application from the provider at that moment.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailDataRepository_Factory implements Factory<CourseDetailDataRepository> {
  private final Provider<Application> applicationProvider;

  public CourseDetailDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CourseDetailDataRepository get() {
    // Nothing is cached here: every call builds a fresh instance and calls
    // applicationProvider.get() again.
    return new CourseDetailDataRepository(applicationProvider.get());
  }

  public static Factory<CourseDetailDataRepository> create(Provider<Application> applicationProvider) {
    return new CourseDetailDataRepository_Factory(applicationProvider);
  }
}
