package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.NewsFragUseCase;
import com.daltedor.yixiuge.mapper.NewsFragDataMapper;
import com.daltedor.yixiuge.presenter.NewsFragPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a NewsFragPresenter through provideNewsFragPresenter. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class NewsFragModule_ProvideNewsFragPresenterFactory
    implements Factory<NewsFragPresenter> {
  private final NewsFragModule module;

  private final Provider<NewsFragUseCase> useCaseProvider;

  private final Provider<NewsFragDataMapper> mapperProvider;

  public NewsFragModule_ProvideNewsFragPresenterFactory(
      NewsFragModule module,
      Provider<NewsFragUseCase> useCaseProvider,
      Provider<NewsFragDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public NewsFragPresenter get() {
    NewsFragPresenter provided =
        module.provideNewsFragPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewsFragPresenter> create(
      NewsFragModule module,
      Provider<NewsFragUseCase> useCaseProvider,
      Provider<NewsFragDataMapper> mapperProvider) {
    return new NewsFragModule_ProvideNewsFragPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
