package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a SearchRepository through provideSearchRepository. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class SearchModule_ProvideSearchRepositoryFactory
    implements Factory<SearchRepository> {
  private final SearchModule module;

  private final Provider<Context> applicationProvider;

  public SearchModule_ProvideSearchRepositoryFactory(
      SearchModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchRepository get() {
    SearchRepository provided =
        module.provideSearchRepository(applicationProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchRepository> create(
      SearchModule module,
      Provider<Context> applicationProvider) {
    return new SearchModule_ProvideSearchRepositoryFactory(module, applicationProvider);
  }
}
