package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper2;

import dagger.internal.Factory;

/**
 * Supplies a ProductionDetailDataMapper2 through provideProductionDetailDataMapper2. Nothing is
 * cached here; every get() asks the module again.
 */
public final class ProductionDetailModule_ProvideProductionDetailDataMapper2Factory
    implements Factory<ProductionDetailDataMapper2> {
  private final ProductionDetailModule module;

  public ProductionDetailModule_ProvideProductionDetailDataMapper2Factory(ProductionDetailModule module) {
    this.module = module;
  }

  @Override
  public ProductionDetailDataMapper2 get() {
    ProductionDetailDataMapper2 provided =
        module.provideProductionDetailDataMapper2();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProductionDetailDataMapper2> create(ProductionDetailModule module) {
    return new ProductionDetailModule_ProvideProductionDetailDataMapper2Factory(module);
  }
}
