package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.RegisterDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a RegisterDataMapper through provideLoginModelMapper. Nothing is cached here; every
 * get() asks the module again.
 */
public final class RegisterModule_ProvideLoginModelMapperFactory
    implements Factory<RegisterDataMapper> {
  private final RegisterModule module;

  public RegisterModule_ProvideLoginModelMapperFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterDataMapper get() {
    RegisterDataMapper provided =
        module.provideLoginModelMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RegisterDataMapper> create(RegisterModule module) {
    return new RegisterModule_ProvideLoginModelMapperFactory(module);
  }
}
