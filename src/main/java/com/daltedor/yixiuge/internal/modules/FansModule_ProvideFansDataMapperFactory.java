package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.FansDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a FansDataMapper through provideFansDataMapper. Nothing is cached here; every get() asks
 * the module again.
 */
public final class FansModule_ProvideFansDataMapperFactory
    implements Factory<FansDataMapper> {
  private final FansModule module;

  public FansModule_ProvideFansDataMapperFactory(FansModule module) {
    this.module = module;
  }

  @Override
  public FansDataMapper get() {
    FansDataMapper provided =
        module.provideFansDataMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FansDataMapper> create(FansModule module) {
    return new FansModule_ProvideFansDataMapperFactory(module);
  }
}
