/*
 * Builds ProductionDetailDataRepository2 instances for Dagger: get() asks the provider for the
 * Application at call time and returns a new repository each time, keeping no instance of its own.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductionDetailDataRepository2_Factory implements Factory<ProductionDetailDataRepository2> {
  private final Provider<Application> applicationProvider;

  public ProductionDetailDataRepository2_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProductionDetailDataRepository2 get() {
    return new ProductionDetailDataRepository2(applicationProvider.get());
  }

  /**
   * Static helper equal to calling the constructor with the same provider; it adds no caching or
   * checks.
   */
  public static Factory<ProductionDetailDataRepository2> create(Provider<Application> applicationProvider) {
    return new ProductionDetailDataRepository2_Factory(applicationProvider);
  }
}
