package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a SplashRepository through provideSplashRepository. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class SplashModule_ProvideSplashRepositoryFactory
    implements Factory<SplashRepository> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  public SplashModule_ProvideSplashRepositoryFactory(
      SplashModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashRepository get() {
    SplashRepository provided =
        module.provideSplashRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SplashRepository> create(
      SplashModule module,
      Provider<Context> contextProvider) {
    return new SplashModule_ProvideSplashRepositoryFactory(module, contextProvider);
  }
}
