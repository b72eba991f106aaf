package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.DynamicDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a DynamicDetailRepository through provideDynamicDetailRepository. Only providers are
 * held, so each get() resolves them again and builds a new object unless a ScopedProvider wraps
 * this factory.
 */
public final class ProductionDetailModule_ProvideDynamicDetailRepositoryFactory
    implements Factory<DynamicDetailRepository> {
  private final ProductionDetailModule module;

  private final Provider<Context> contextProvider;

  public ProductionDetailModule_ProvideDynamicDetailRepositoryFactory(
      ProductionDetailModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DynamicDetailRepository get() {
    DynamicDetailRepository provided =
        module.provideDynamicDetailRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DynamicDetailRepository> create(
      ProductionDetailModule module,
      Provider<Context> contextProvider) {
    return new ProductionDetailModule_ProvideDynamicDetailRepositoryFactory(module, contextProvider);
  }
}
