package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.UserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a UserInfoRepository through provideUserInfoRepository. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class UserInfoModule_ProvideUserInfoRepositoryFactory
    implements Factory<UserInfoRepository> {
  private final UserInfoModule module;

  private final Provider<Context> contextProvider;

  public UserInfoModule_ProvideUserInfoRepositoryFactory(
      UserInfoModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoRepository get() {
    UserInfoRepository provided =
        module.provideUserInfoRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserInfoRepository> create(
      UserInfoModule module,
      Provider<Context> contextProvider) {
    return new UserInfoModule_ProvideUserInfoRepositoryFactory(module, contextProvider);
  }
}
