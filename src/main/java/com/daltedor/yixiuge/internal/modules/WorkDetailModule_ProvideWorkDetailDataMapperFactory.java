package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.WorkDetailDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a WorkDetailDataMapper through provideWorkDetailDataMapper. Nothing is cached here;
 * every get() asks the module again.
 */
public final class WorkDetailModule_ProvideWorkDetailDataMapperFactory
    implements Factory<WorkDetailDataMapper> {
  private final WorkDetailModule module;

  public WorkDetailModule_ProvideWorkDetailDataMapperFactory(WorkDetailModule module) {
    this.module = module;
  }

  @Override
  public WorkDetailDataMapper get() {
    WorkDetailDataMapper provided =
        module.provideWorkDetailDataMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WorkDetailDataMapper> create(WorkDetailModule module) {
    return new WorkDetailModule_ProvideWorkDetailDataMapperFactory(module);
  }
}
