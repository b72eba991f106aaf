/*
 * Dagger factory for FollowDataRepository: each get() constructs a fresh instance from the
 * Application that the provider returns at that call. The static create() is equivalent to calling
 * the constructor with the same provider.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowDataRepository_Factory
    implements Factory<FollowDataRepository> {
  private final Provider<Application> applicationProvider;

  public FollowDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FollowDataRepository get() {
    return new FollowDataRepository(applicationProvider.get());
  }

  public static Factory<FollowDataRepository> create(Provider<Application> applicationProvider) {
    return new FollowDataRepository_Factory(applicationProvider);
  }
}
