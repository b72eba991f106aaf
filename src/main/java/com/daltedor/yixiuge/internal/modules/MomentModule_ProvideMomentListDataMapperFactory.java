package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.MomentListDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a MomentListDataMapper through provideMomentListDataMapper. Nothing is cached here;
 * every get() asks the module again.
 */
public final class MomentModule_ProvideMomentListDataMapperFactory
    implements Factory<MomentListDataMapper> {
  private final MomentModule module;

  public MomentModule_ProvideMomentListDataMapperFactory(MomentModule module) {
    this.module = module;
  }

  @Override
  public MomentListDataMapper get() {
    MomentListDataMapper provided =
        module.provideMomentListDataMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MomentListDataMapper> create(MomentModule module) {
    return new MomentModule_ProvideMomentListDataMapperFactory(module);
  }
}
