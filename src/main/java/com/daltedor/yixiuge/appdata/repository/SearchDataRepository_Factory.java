/*
 * A Dagger Factory that builds SearchDataRepository from a Provider of the Application.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchDataRepository_Factory implements Factory<SearchDataRepository> {
  private final Provider<Application> applicationProvider;

  public SearchDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchDataRepository get() {
    // Each call to get() asks the provider again and constructs a new SearchDataRepository;
    // nothing is cached.
    return new SearchDataRepository(applicationProvider.get());
  }

  public static Factory<SearchDataRepository> create(Provider<Application> applicationProvider) {
    // Static helper that returns a new factory around the given provider.
    return new SearchDataRepository_Factory(applicationProvider);
  }
}
