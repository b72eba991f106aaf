package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.LoginDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a LoginDataMapper through provideLoginModelMapper. Nothing is cached here; every get()
 * asks the module again.
 */
public final class LoginModule_ProvideLoginModelMapperFactory
    implements Factory<LoginDataMapper> {
  private final LoginModule module;

  public LoginModule_ProvideLoginModelMapperFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginDataMapper get() {
    LoginDataMapper provided =
        module.provideLoginModelMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginDataMapper> create(LoginModule module) {
    return new LoginModule_ProvideLoginModelMapperFactory(module);
  }
}
