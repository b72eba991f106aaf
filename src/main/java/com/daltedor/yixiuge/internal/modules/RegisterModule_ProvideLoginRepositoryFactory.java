package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.RegisterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a RegisterRepository through provideLoginRepository. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class RegisterModule_ProvideLoginRepositoryFactory
    implements Factory<RegisterRepository> {
  private final RegisterModule module;

  private final Provider<Context> applicationProvider;

  public RegisterModule_ProvideLoginRepositoryFactory(
      RegisterModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterRepository get() {
    RegisterRepository provided =
        module.provideLoginRepository(applicationProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RegisterRepository> create(
      RegisterModule module,
      Provider<Context> applicationProvider) {
    return new RegisterModule_ProvideLoginRepositoryFactory(module, applicationProvider);
  }
}
