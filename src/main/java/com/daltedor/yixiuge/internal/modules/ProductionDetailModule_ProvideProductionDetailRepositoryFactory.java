package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.ProductionDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ProductionDetailRepository through provideProductionDetailRepository. Only providers
 * are held, so each get() resolves them again and builds a new object unless a ScopedProvider wraps
 * this factory.
 */
public final class ProductionDetailModule_ProvideProductionDetailRepositoryFactory
    implements Factory<ProductionDetailRepository> {
  private final ProductionDetailModule module;

  private final Provider<Context> contextProvider;

  public ProductionDetailModule_ProvideProductionDetailRepositoryFactory(
      ProductionDetailModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductionDetailRepository get() {
    ProductionDetailRepository provided =
        module.provideProductionDetailRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProductionDetailRepository> create(
      ProductionDetailModule module,
      Provider<Context> contextProvider) {
    return new ProductionDetailModule_ProvideProductionDetailRepositoryFactory(
        module,
        contextProvider);
  }
}
