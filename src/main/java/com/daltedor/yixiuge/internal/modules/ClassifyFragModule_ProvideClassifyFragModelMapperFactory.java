package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.ClassifyFragDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a ClassifyFragDataMapper through provideClassifyFragModelMapper. Nothing is cached here;
 * every get() asks the module again.
 */
public final class ClassifyFragModule_ProvideClassifyFragModelMapperFactory
    implements Factory<ClassifyFragDataMapper> {
  private final ClassifyFragModule module;

  public ClassifyFragModule_ProvideClassifyFragModelMapperFactory(ClassifyFragModule module) {
    this.module = module;
  }

  @Override
  public ClassifyFragDataMapper get() {
    ClassifyFragDataMapper provided =
        module.provideClassifyFragModelMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClassifyFragDataMapper> create(ClassifyFragModule module) {
    return new ClassifyFragModule_ProvideClassifyFragModelMapperFactory(module);
  }
}
