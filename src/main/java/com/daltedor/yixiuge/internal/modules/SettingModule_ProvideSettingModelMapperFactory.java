package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.SettingDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a SettingDataMapper through provideSettingModelMapper. Nothing is cached here; every
 * get() asks the module again.
 */
public final class SettingModule_ProvideSettingModelMapperFactory
    implements Factory<SettingDataMapper> {
  private final SettingModule module;

  public SettingModule_ProvideSettingModelMapperFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingDataMapper get() {
    SettingDataMapper provided =
        module.provideSettingModelMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingDataMapper> create(SettingModule module) {
    return new SettingModule_ProvideSettingModelMapperFactory(module);
  }
}
