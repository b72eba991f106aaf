package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.FansRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a FansRepository through provideFansRepository. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class FansModule_ProvideFansRepositoryFactory
    implements Factory<FansRepository> {
  private final FansModule module;

  private final Provider<Context> contextProvider;

  public FansModule_ProvideFansRepositoryFactory(
      FansModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FansRepository get() {
    FansRepository provided =
        module.provideFansRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FansRepository> create(
      FansModule module,
      Provider<Context> contextProvider) {
    return new FansModule_ProvideFansRepositoryFactory(module, contextProvider);
  }
}
