package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.HomeWorkFragUseCase;
import com.daltedor.yixiuge.mapper.HomeWorkFragDataMapper;
import com.daltedor.yixiuge.presenter.HomeWorkFragPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a HomeWorkFragPresenter through provideHomeWorkFragPresenter. Only providers are held,
 * so each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class HomeWorkFragModule_ProvideHomeWorkFragPresenterFactory
    implements Factory<HomeWorkFragPresenter> {
  private final HomeWorkFragModule module;

  private final Provider<HomeWorkFragUseCase> useCaseProvider;

  private final Provider<HomeWorkFragDataMapper> mapperProvider;

  public HomeWorkFragModule_ProvideHomeWorkFragPresenterFactory(
      HomeWorkFragModule module,
      Provider<HomeWorkFragUseCase> useCaseProvider,
      Provider<HomeWorkFragDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public HomeWorkFragPresenter get() {
    HomeWorkFragPresenter provided =
        module.provideHomeWorkFragPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeWorkFragPresenter> create(
      HomeWorkFragModule module,
      Provider<HomeWorkFragUseCase> useCaseProvider,
      Provider<HomeWorkFragDataMapper> mapperProvider) {
    return new HomeWorkFragModule_ProvideHomeWorkFragPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
