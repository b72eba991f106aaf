package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.HomeWorkFragRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a HomeWorkFragRepository through provideHomeWorkFragRepository. Only providers are held,
 * so each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class HomeWorkFragModule_ProvideHomeWorkFragRepositoryFactory
    implements Factory<HomeWorkFragRepository> {
  private final HomeWorkFragModule module;

  private final Provider<Context> contextProvider;

  public HomeWorkFragModule_ProvideHomeWorkFragRepositoryFactory(
      HomeWorkFragModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeWorkFragRepository get() {
    HomeWorkFragRepository provided =
        module.provideHomeWorkFragRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeWorkFragRepository> create(
      HomeWorkFragModule module,
      Provider<Context> contextProvider) {
    return new HomeWorkFragModule_ProvideHomeWorkFragRepositoryFactory(module, contextProvider);
  }
}
