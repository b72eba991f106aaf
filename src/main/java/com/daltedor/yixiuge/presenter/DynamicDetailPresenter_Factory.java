/*
 * Builds DynamicDetailPresenter instances for dagger. It keeps one provider for the use case and
 * one for the mapper, and each get call asks both providers for a value and passes them to the
 * constructor. How often those objects are shared depends on how the providers are scoped.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdomain.interactor.DynamicDetailUseCase;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicDetailPresenter_Factory implements Factory<DynamicDetailPresenter> {
  private final Provider<DynamicDetailUseCase> useCaseProvider;
  private final Provider<ProductionDetailDataMapper2> mapperProvider;

  public DynamicDetailPresenter_Factory(Provider<DynamicDetailUseCase> useCaseProvider,
      Provider<ProductionDetailDataMapper2> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DynamicDetailPresenter get() {
    return new DynamicDetailPresenter(useCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with both providers.
   */
  public static Factory<DynamicDetailPresenter> create(
      Provider<DynamicDetailUseCase> useCaseProvider,
      Provider<ProductionDetailDataMapper2> mapperProvider) {
    return new DynamicDetailPresenter_Factory(useCaseProvider, mapperProvider);
  }
}
