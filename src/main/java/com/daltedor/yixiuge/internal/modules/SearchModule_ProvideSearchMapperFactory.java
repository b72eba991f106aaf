package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.SearchDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a SearchDataMapper through provideSearchMapper. Nothing is cached here; every get() asks
 * the module again.
 */
public final class SearchModule_ProvideSearchMapperFactory
    implements Factory<SearchDataMapper> {
  private final SearchModule module;

  public SearchModule_ProvideSearchMapperFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchDataMapper get() {
    SearchDataMapper provided =
        module.provideSearchMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchDataMapper> create(SearchModule module) {
    return new SearchModule_ProvideSearchMapperFactory(module);
  }
}
