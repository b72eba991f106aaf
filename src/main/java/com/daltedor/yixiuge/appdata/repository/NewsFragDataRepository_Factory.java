/*
 * Builds NewsFragDataRepository instances for Dagger: get() pulls the Application from the
 * provider at call time and returns a brand-new repository each time, holding no instance itself.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsFragDataRepository_Factory implements Factory<NewsFragDataRepository> {
  private final Provider<Application> applicationProvider;

  public NewsFragDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsFragDataRepository get() {
    return new NewsFragDataRepository(applicationProvider.get());
  }

  /**
   * Static helper equivalent to the constructor, wrapping the given provider.
   */
  public static Factory<NewsFragDataRepository> create(Provider<Application> applicationProvider) {
    return new NewsFragDataRepository_Factory(applicationProvider);
  }
}
