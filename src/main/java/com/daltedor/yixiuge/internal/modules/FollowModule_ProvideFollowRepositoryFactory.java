package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.FollowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a FollowRepository through provideFollowRepository. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class FollowModule_ProvideFollowRepositoryFactory
    implements Factory<FollowRepository> {
  private final FollowModule module;

  private final Provider<Context> contextProvider;

  public FollowModule_ProvideFollowRepositoryFactory(
      FollowModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FollowRepository get() {
    FollowRepository provided =
        module.provideFollowRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FollowRepository> create(
      FollowModule module,
      Provider<Context> contextProvider) {
    return new FollowModule_ProvideFollowRepositoryFactory(module, contextProvider);
  }
}
