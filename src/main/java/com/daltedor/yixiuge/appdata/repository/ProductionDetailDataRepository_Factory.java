/*
 * Builds ProductionDetailDataRepository instances for Dagger: every get() reads the Application
 * from the provider and constructs a fresh repository, so two calls yield two separate objects.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductionDetailDataRepository_Factory implements Factory<ProductionDetailDataRepository> {
  private final Provider<Application> applicationProvider;

  public ProductionDetailDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProductionDetailDataRepository get() {
    return new ProductionDetailDataRepository(applicationProvider.get());
  }

  /**
   * Static helper equal to calling the constructor with the same provider; it adds no caching or
   * checks.
   */
  public static Factory<ProductionDetailDataRepository> create(Provider<Application> applicationProvider) {
    return new ProductionDetailDataRepository_Factory(applicationProvider);
  }
}
