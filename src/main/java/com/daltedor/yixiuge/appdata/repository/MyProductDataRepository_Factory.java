/*
 * Builds MyProductDataRepository instances for Dagger: each get() call reads the Application from
 * the provider and constructs a new repository, so this factory caches nothing.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProductDataRepository_Factory implements Factory<MyProductDataRepository> {
  private final Provider<Application> applicationProvider;

  public MyProductDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyProductDataRepository get() {
    return new MyProductDataRepository(applicationProvider.get());
  }

  /**
   * Static shortcut that wraps the provider in a new factory, the same as calling the constructor.
   */
  public static Factory<MyProductDataRepository> create(Provider<Application> applicationProvider) {
    return new MyProductDataRepository_Factory(applicationProvider);
  }
}
