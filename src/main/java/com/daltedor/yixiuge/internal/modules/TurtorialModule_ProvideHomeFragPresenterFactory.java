package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.TurtorialUseCase;
import com.daltedor.yixiuge.mapper.TurtorialDataMapper;
import com.daltedor.yixiuge.presenter.TurtorialPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a TurtorialPresenter through provideHomeFragPresenter. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class TurtorialModule_ProvideHomeFragPresenterFactory
    implements Factory<TurtorialPresenter> {
  private final TurtorialModule module;

  private final Provider<TurtorialUseCase> useCaseProvider;

  private final Provider<TurtorialDataMapper> mapperProvider;

  public TurtorialModule_ProvideHomeFragPresenterFactory(
      TurtorialModule module,
      Provider<TurtorialUseCase> useCaseProvider,
      Provider<TurtorialDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public TurtorialPresenter get() {
    TurtorialPresenter provided =
        module.provideHomeFragPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TurtorialPresenter> create(
      TurtorialModule module,
      Provider<TurtorialUseCase> useCaseProvider,
      Provider<TurtorialDataMapper> mapperProvider) {
    return new TurtorialModule_ProvideHomeFragPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
