package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.TurtorialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a TurtorialRepository through provideHomeFragRepository. Only providers are held, so
 * each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class TurtorialModule_ProvideHomeFragRepositoryFactory
    implements Factory<TurtorialRepository> {
  private final TurtorialModule module;

  private final Provider<Context> contextProvider;

  public TurtorialModule_ProvideHomeFragRepositoryFactory(
      TurtorialModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TurtorialRepository get() {
    TurtorialRepository provided =
        module.provideHomeFragRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TurtorialRepository> create(
      TurtorialModule module,
      Provider<Context> contextProvider) {
    return new TurtorialModule_ProvideHomeFragRepositoryFactory(module, contextProvider);
  }
}
