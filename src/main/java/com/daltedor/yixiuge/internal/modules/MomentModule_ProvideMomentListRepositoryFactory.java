package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.MomentListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a MomentListRepository through provideMomentListRepository. Only providers are held, so
 * each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class MomentModule_ProvideMomentListRepositoryFactory
    implements Factory<MomentListRepository> {
  private final MomentModule module;

  private final Provider<Context> contextProvider;

  public MomentModule_ProvideMomentListRepositoryFactory(
      MomentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MomentListRepository get() {
    MomentListRepository provided =
        module.provideMomentListRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MomentListRepository> create(
      MomentModule module,
      Provider<Context> contextProvider) {
    return new MomentModule_ProvideMomentListRepositoryFactory(module, contextProvider);
  }
}
