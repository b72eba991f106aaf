package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.HomeFragRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a HomeFragRepository through provideHomeFragRepository. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class HomeFragModule_ProvideHomeFragRepositoryFactory
    implements Factory<HomeFragRepository> {
  private final HomeFragModule module;

  private final Provider<Context> contextProvider;

  public HomeFragModule_ProvideHomeFragRepositoryFactory(
      HomeFragModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeFragRepository get() {
    HomeFragRepository provided =
        module.provideHomeFragRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeFragRepository> create(
      HomeFragModule module,
      Provider<Context> contextProvider) {
    return new HomeFragModule_ProvideHomeFragRepositoryFactory(module, contextProvider);
  }
}
