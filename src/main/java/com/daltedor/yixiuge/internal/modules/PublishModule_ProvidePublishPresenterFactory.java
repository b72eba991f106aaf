package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.PublishUseCase;
import com.daltedor.yixiuge.mapper.PublishDataMapper;
import com.daltedor.yixiuge.presenter.PublishPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a PublishPresenter through providePublishPresenter. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class PublishModule_ProvidePublishPresenterFactory
    implements Factory<PublishPresenter> {
  private final PublishModule module;

  private final Provider<PublishUseCase> useCaseProvider;

  private final Provider<PublishDataMapper> mapperProvider;

  public PublishModule_ProvidePublishPresenterFactory(
      PublishModule module,
      Provider<PublishUseCase> useCaseProvider,
      Provider<PublishDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PublishPresenter get() {
    PublishPresenter provided =
        module.providePublishPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishPresenter> create(
      PublishModule module,
      Provider<PublishUseCase> useCaseProvider,
      Provider<PublishDataMapper> mapperProvider) {
    return new PublishModule_ProvidePublishPresenterFactory(module, useCaseProvider, mapperProvider);
  }
}
