/*
 * Builds HomeWorkFragPresenter instances for dependency injection through Dagger's Factory
 * interface. The two providers are kept from construction. Each get() call asks both providers for
 * their current values and passes them to a new presenter, so this class caches no presenter.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdomain.interactor.HomeWorkFragUseCase;
import com.daltedor.yixiuge.mapper.HomeWorkFragDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWorkFragPresenter_Factory implements Factory<HomeWorkFragPresenter> {
  private final Provider<HomeWorkFragUseCase> useCaseProvider;

  private final Provider<HomeWorkFragDataMapper> dataMapperProvider;

  public HomeWorkFragPresenter_Factory(
      Provider<HomeWorkFragUseCase> useCaseProvider,
      Provider<HomeWorkFragDataMapper> dataMapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public HomeWorkFragPresenter get() {
    // The use case goes first and the data mapper second, matching the order of the presenter
    // constructor's parameters.
    return new HomeWorkFragPresenter(useCaseProvider.get(), dataMapperProvider.get());
  }

  public static Factory<HomeWorkFragPresenter> create(
      Provider<HomeWorkFragUseCase> useCaseProvider,
      Provider<HomeWorkFragDataMapper> dataMapperProvider) {
    return new HomeWorkFragPresenter_Factory(useCaseProvider, dataMapperProvider);
  }
}
