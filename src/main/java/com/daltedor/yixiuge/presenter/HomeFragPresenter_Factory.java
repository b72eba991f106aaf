/*
 * Builds a new HomeFragPresenter on each get() call by pulling a use case and a mapper from the
 * two providers, matching the presenter's @Inject constructor. create only wraps the providers
 * without resolving them, so nothing is built until get() runs.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdomain.interactor.HomeFragUseCase;
import com.daltedor.yixiuge.mapper.HomeFragDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragPresenter_Factory implements Factory<HomeFragPresenter> {
  private final Provider<HomeFragUseCase> useCaseProvider;

  private final Provider<HomeFragDataMapper> mapperProvider;

  public HomeFragPresenter_Factory(
      Provider<HomeFragUseCase> useCaseProvider, Provider<HomeFragDataMapper> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public HomeFragPresenter get() {
    return new HomeFragPresenter(useCaseProvider.get(), mapperProvider.get());
  }

  public static Factory<HomeFragPresenter> create(
      Provider<HomeFragUseCase> useCaseProvider, Provider<HomeFragDataMapper> mapperProvider) {
    return new HomeFragPresenter_Factory(useCaseProvider, mapperProvider);
  }
}
