package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.NewsFragRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a NewsFragRepository through provideNewsFragRepository. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class NewsFragModule_ProvideNewsFragRepositoryFactory
    implements Factory<NewsFragRepository> {
  private final NewsFragModule module;

  private final Provider<Context> contextProvider;

  public NewsFragModule_ProvideNewsFragRepositoryFactory(
      NewsFragModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsFragRepository get() {
    NewsFragRepository provided =
        module.provideNewsFragRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewsFragRepository> create(
      NewsFragModule module,
      Provider<Context> contextProvider) {
    return new NewsFragModule_ProvideNewsFragRepositoryFactory(module, contextProvider);
  }
}
