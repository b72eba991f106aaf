package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a ProductionDetailDataMapper through provideProductionDetailDataMapper. Nothing is
 * cached here; every get() asks the module again.
 */
public final class ProductionDetailModule_ProvideProductionDetailDataMapperFactory
    implements Factory<ProductionDetailDataMapper> {
  private final ProductionDetailModule module;

  public ProductionDetailModule_ProvideProductionDetailDataMapperFactory(ProductionDetailModule module) {
    this.module = module;
  }

  @Override
  public ProductionDetailDataMapper get() {
    ProductionDetailDataMapper provided =
        module.provideProductionDetailDataMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProductionDetailDataMapper> create(ProductionDetailModule module) {
    return new ProductionDetailModule_ProvideProductionDetailDataMapperFactory(module);
  }
}
