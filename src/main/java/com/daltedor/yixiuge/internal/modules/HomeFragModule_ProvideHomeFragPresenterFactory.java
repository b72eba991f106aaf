package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.HomeFragUseCase;
import com.daltedor.yixiuge.mapper.HomeFragDataMapper;
import com.daltedor.yixiuge.presenter.HomeFragPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a HomeFragPresenter through provideHomeFragPresenter. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class HomeFragModule_ProvideHomeFragPresenterFactory
    implements Factory<HomeFragPresenter> {
  private final HomeFragModule module;

  private final Provider<HomeFragUseCase> useCaseProvider;

  private final Provider<HomeFragDataMapper> mapperProvider;

  public HomeFragModule_ProvideHomeFragPresenterFactory(
      HomeFragModule module,
      Provider<HomeFragUseCase> useCaseProvider,
      Provider<HomeFragDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public HomeFragPresenter get() {
    HomeFragPresenter provided =
        module.provideHomeFragPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeFragPresenter> create(
      HomeFragModule module,
      Provider<HomeFragUseCase> useCaseProvider,
      Provider<HomeFragDataMapper> mapperProvider) {
    return new HomeFragModule_ProvideHomeFragPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
