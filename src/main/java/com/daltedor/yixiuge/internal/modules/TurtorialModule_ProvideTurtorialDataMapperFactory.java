package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.TurtorialDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a TurtorialDataMapper through provideTurtorialDataMapper. Nothing is cached here; every
 * get() asks the module again.
 */
public final class TurtorialModule_ProvideTurtorialDataMapperFactory
    implements Factory<TurtorialDataMapper> {
  private final TurtorialModule module;

  public TurtorialModule_ProvideTurtorialDataMapperFactory(TurtorialModule module) {
    this.module = module;
  }

  @Override
  public TurtorialDataMapper get() {
    TurtorialDataMapper provided =
        module.provideTurtorialDataMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TurtorialDataMapper> create(TurtorialModule module) {
    return new TurtorialModule_ProvideTurtorialDataMapperFactory(module);
  }
}
