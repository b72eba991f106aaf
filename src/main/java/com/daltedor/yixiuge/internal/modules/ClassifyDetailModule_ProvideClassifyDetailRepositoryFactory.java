package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.ClassifyDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ClassifyDetailRepository through provideClassifyDetailRepository. Only providers are
 * held, so each get() resolves them again and builds a new object unless a ScopedProvider wraps
 * this factory.
 */
public final class ClassifyDetailModule_ProvideClassifyDetailRepositoryFactory
    implements Factory<ClassifyDetailRepository> {
  private final ClassifyDetailModule module;

  private final Provider<Context> contextProvider;

  public ClassifyDetailModule_ProvideClassifyDetailRepositoryFactory(
      ClassifyDetailModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassifyDetailRepository get() {
    ClassifyDetailRepository provided =
        module.provideClassifyDetailRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClassifyDetailRepository> create(
      ClassifyDetailModule module,
      Provider<Context> contextProvider) {
    return new ClassifyDetailModule_ProvideClassifyDetailRepositoryFactory(module, contextProvider);
  }
}
