/*
 * Builds PublishDataRepository instances for Dagger: get() fetches the Application from the
 * provider and constructs a new repository on every call, caching nothing.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishDataRepository_Factory implements Factory<PublishDataRepository> {
  private final Provider<Application> applicationProvider;

  public PublishDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PublishDataRepository get() {
    return new PublishDataRepository(applicationProvider.get());
  }

  /**
   * Static shortcut that wraps the provider in a new factory, the same as the constructor.
   */
  public static Factory<PublishDataRepository> create(Provider<Application> applicationProvider) {
    return new PublishDataRepository_Factory(applicationProvider);
  }
}
