/*
 * A Dagger Factory that builds TurtorialFragDataRepository from a Provider of the Application.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TurtorialFragDataRepository_Factory implements Factory<TurtorialFragDataRepository> {
  private final Provider<Application> applicationProvider;

  public TurtorialFragDataRepository_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TurtorialFragDataRepository get() {
    // Every call asks the provider and returns a new TurtorialFragDataRepository, so two
    // injections get two separate objects unless a scope is applied elsewhere.
    return new TurtorialFragDataRepository(applicationProvider.get());
  }

  public static Factory<TurtorialFragDataRepository> create(Provider<Application> applicationProvider) {
    // Static helper that returns a new factory around the given provider.
    return new TurtorialFragDataRepository_Factory(applicationProvider);
  }
}
