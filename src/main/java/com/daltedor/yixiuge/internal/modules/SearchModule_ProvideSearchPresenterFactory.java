/*
 * Produces SearchPresenter instances by asking the use-case and mapper providers for their values
 * and handing both to SearchModule.provideSearchPresenter. Nothing is resolved at construction;
 * each get() fetches both dependencies and builds a fresh presenter.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.SearchUseCase;
import com.daltedor.yixiuge.mapper.SearchDataMapper;
import com.daltedor.yixiuge.presenter.SearchPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchPresenterFactory
    implements Factory<SearchPresenter> {
  private final SearchModule module;

  private final Provider<SearchUseCase> useCaseProvider;

  private final Provider<SearchDataMapper> mapperProvider;

  public SearchModule_ProvideSearchPresenterFactory(
      SearchModule module,
      Provider<SearchUseCase> useCaseProvider,
      Provider<SearchDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SearchPresenter get() {
    // The use case is fetched first, then the mapper, matching the module method's signature.
    SearchPresenter provided =
        module.provideSearchPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result from the module becomes a NullPointerException, because the binding does not
    // permit null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchPresenter> create(
      SearchModule module,
      Provider<SearchUseCase> useCaseProvider,
      Provider<SearchDataMapper> mapperProvider) {
    return new SearchModule_ProvideSearchPresenterFactory(module, useCaseProvider, mapperProvider);
  }
}
