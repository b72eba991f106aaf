/*
 * Creates a new HomeWorkDetailPresenter on every get(), resolving a HomeWorkDetailUseCase and a
 * HomeWorkDetailDataMapper from its providers each time. The static create method only stores the
 * providers, so both dependencies are looked up when get() runs. Each presenter receives whatever
 * instances the providers return.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdomain.interactor.HomeWorkDetailUseCase;
import com.daltedor.yixiuge.mapper.HomeWorkDetailDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeWorkDetailPresenter_Factory implements Factory<HomeWorkDetailPresenter> {
  private final Provider<HomeWorkDetailUseCase> useCaseProvider;

  private final Provider<HomeWorkDetailDataMapper> mapperProvider;

  public HomeWorkDetailPresenter_Factory(
      Provider<HomeWorkDetailUseCase> useCaseProvider,
      Provider<HomeWorkDetailDataMapper> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public HomeWorkDetailPresenter get() {
    return new HomeWorkDetailPresenter(useCaseProvider.get(), mapperProvider.get());
  }

  public static Factory<HomeWorkDetailPresenter> create(
      Provider<HomeWorkDetailUseCase> useCaseProvider,
      Provider<HomeWorkDetailDataMapper> mapperProvider) {
    return new HomeWorkDetailPresenter_Factory(useCaseProvider, mapperProvider);
  }
}
