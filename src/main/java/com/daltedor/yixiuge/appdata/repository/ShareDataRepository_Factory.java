/*
 * A Dagger Factory that builds ShareDataRepository from a Provider of the Application.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDataRepository_Factory implements Factory<ShareDataRepository> {
  private final Provider<Application> applicationProvider;

  public ShareDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShareDataRepository get() {
    // Each call asks the provider and returns a new ShareDataRepository; no instance is kept.
    return new ShareDataRepository(applicationProvider.get());
  }

  public static Factory<ShareDataRepository> create(Provider<Application> applicationProvider) {
    // Static helper that returns a new factory around the given provider.
    return new ShareDataRepository_Factory(applicationProvider);
  }
}
