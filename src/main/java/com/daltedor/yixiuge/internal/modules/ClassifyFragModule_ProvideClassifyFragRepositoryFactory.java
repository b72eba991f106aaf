package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.ClassifyFragRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ClassifyFragRepository through provideClassifyFragRepository. Only providers are held,
 * so each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class ClassifyFragModule_ProvideClassifyFragRepositoryFactory
    implements Factory<ClassifyFragRepository> {
  private final ClassifyFragModule module;

  private final Provider<Context> contextProvider;

  public ClassifyFragModule_ProvideClassifyFragRepositoryFactory(
      ClassifyFragModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassifyFragRepository get() {
    ClassifyFragRepository provided =
        module.provideClassifyFragRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClassifyFragRepository> create(
      ClassifyFragModule module,
      Provider<Context> contextProvider) {
    return new ClassifyFragModule_ProvideClassifyFragRepositoryFactory(module, contextProvider);
  }
}
