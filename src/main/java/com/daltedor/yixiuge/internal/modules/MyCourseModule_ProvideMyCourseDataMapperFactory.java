package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.MyCourseDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a MyCourseDataMapper through provideMyCourseDataMapper. Nothing is cached here; every
 * get() asks the module again.
 */
public final class MyCourseModule_ProvideMyCourseDataMapperFactory
    implements Factory<MyCourseDataMapper> {
  private final MyCourseModule module;

  public MyCourseModule_ProvideMyCourseDataMapperFactory(MyCourseModule module) {
    this.module = module;
  }

  @Override
  public MyCourseDataMapper get() {
    MyCourseDataMapper provided =
        module.provideMyCourseDataMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyCourseDataMapper> create(MyCourseModule module) {
    return new MyCourseModule_ProvideMyCourseDataMapperFactory(module);
  }
}
