package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.FansUseCase;
import com.daltedor.yixiuge.mapper.FansDataMapper;
import com.daltedor.yixiuge.presenter.FansPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a FansPresenter through provideFansPresenter. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class FansModule_ProvideFansPresenterFactory
    implements Factory<FansPresenter> {
  private final FansModule module;

  private final Provider<FansUseCase> useCaseProvider;

  private final Provider<FansDataMapper> mapperProvider;

  public FansModule_ProvideFansPresenterFactory(
      FansModule module,
      Provider<FansUseCase> useCaseProvider,
      Provider<FansDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FansPresenter get() {
    FansPresenter provided =
        module.provideFansPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FansPresenter> create(
      FansModule module,
      Provider<FansUseCase> useCaseProvider,
      Provider<FansDataMapper> mapperProvider) {
    return new FansModule_ProvideFansPresenterFactory(module, useCaseProvider, mapperProvider);
  }
}
