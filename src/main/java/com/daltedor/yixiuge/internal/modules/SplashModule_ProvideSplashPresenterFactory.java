package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.SplashUseCase;
import com.daltedor.yixiuge.mapper.SplashMapper;
import com.daltedor.yixiuge.presenter.SplashPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a SplashPresenter through provideSplashPresenter. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class SplashModule_ProvideSplashPresenterFactory
    implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<SplashMapper> mapperProvider;

  private final Provider<SplashUseCase> useCaseProvider;

  public SplashModule_ProvideSplashPresenterFactory(
      SplashModule module,
      Provider<SplashMapper> mapperProvider,
      Provider<SplashUseCase> useCaseProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter provided =
        module.provideSplashPresenter(mapperProvider.get(), useCaseProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SplashPresenter> create(
      SplashModule module,
      Provider<SplashMapper> mapperProvider,
      Provider<SplashUseCase> useCaseProvider) {
    return new SplashModule_ProvideSplashPresenterFactory(module, mapperProvider, useCaseProvider);
  }
}
