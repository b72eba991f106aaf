package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.ClassifyDetailDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a ClassifyDetailDataMapper through provideClassifyDetailDataMapper. Nothing is cached
 * here; every get() asks the module again.
 */
public final class ClassifyDetailModule_ProvideClassifyDetailDataMapperFactory
    implements Factory<ClassifyDetailDataMapper> {
  private final ClassifyDetailModule module;

  public ClassifyDetailModule_ProvideClassifyDetailDataMapperFactory(ClassifyDetailModule module) {
    this.module = module;
  }

  @Override
  public ClassifyDetailDataMapper get() {
    ClassifyDetailDataMapper provided =
        module.provideClassifyDetailDataMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClassifyDetailDataMapper> create(ClassifyDetailModule module) {
    return new ClassifyDetailModule_ProvideClassifyDetailDataMapperFactory(module);
  }
}
