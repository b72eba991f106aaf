package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.MyCourseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a MyCourseRepository through provideMyCourseRepository. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class MyCourseModule_ProvideMyCourseRepositoryFactory
    implements Factory<MyCourseRepository> {
  private final MyCourseModule module;

  private final Provider<Context> contextProvider;

  public MyCourseModule_ProvideMyCourseRepositoryFactory(
      MyCourseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCourseRepository get() {
    MyCourseRepository provided =
        module.provideMyCourseRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyCourseRepository> create(
      MyCourseModule module,
      Provider<Context> contextProvider) {
    return new MyCourseModule_ProvideMyCourseRepositoryFactory(module, contextProvider);
  }
}
