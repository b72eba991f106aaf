package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a LoginRepository through provideLoginRepository. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class LoginModule_ProvideLoginRepositoryFactory
    implements Factory<LoginRepository> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  public LoginModule_ProvideLoginRepositoryFactory(
      LoginModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRepository get() {
    LoginRepository provided =
        module.provideLoginRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginRepository> create(
      LoginModule module,
      Provider<Context> contextProvider) {
    return new LoginModule_ProvideLoginRepositoryFactory(module, contextProvider);
  }
}
