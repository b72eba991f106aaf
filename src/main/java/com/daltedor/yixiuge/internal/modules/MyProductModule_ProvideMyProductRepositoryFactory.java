package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.MyProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a MyProductRepository through provideMyProductRepository. Only providers are held, so
 * each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class MyProductModule_ProvideMyProductRepositoryFactory
    implements Factory<MyProductRepository> {
  private final MyProductModule module;

  private final Provider<Context> contextProvider;

  public MyProductModule_ProvideMyProductRepositoryFactory(
      MyProductModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyProductRepository get() {
    MyProductRepository provided =
        module.provideMyProductRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyProductRepository> create(
      MyProductModule module,
      Provider<Context> contextProvider) {
    return new MyProductModule_ProvideMyProductRepositoryFactory(module, contextProvider);
  }
}
