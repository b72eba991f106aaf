package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.UserCenterFragRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a UserCenterFragRepository through provideUserCenterFragRepository. Only providers are
 * held, so each get() resolves them again and builds a new object unless a ScopedProvider wraps
 * this factory.
 */
public final class UserCenterFragModule_ProvideUserCenterFragRepositoryFactory
    implements Factory<UserCenterFragRepository> {
  private final UserCenterFragModule module;

  private final Provider<Context> contextProvider;

  public UserCenterFragModule_ProvideUserCenterFragRepositoryFactory(
      UserCenterFragModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserCenterFragRepository get() {
    UserCenterFragRepository provided =
        module.provideUserCenterFragRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserCenterFragRepository> create(
      UserCenterFragModule module,
      Provider<Context> contextProvider) {
    return new UserCenterFragModule_ProvideUserCenterFragRepositoryFactory(module, contextProvider);
  }
}
