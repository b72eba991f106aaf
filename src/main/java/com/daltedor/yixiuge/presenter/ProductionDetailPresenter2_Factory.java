/*
 * Dagger factory that builds a ProductionDetailPresenter2 on each get call. It takes a use case
 * and a mapper from its two providers and passes them to the injected constructor. create is the
 * static entry point that wraps the providers. No presenter is cached, so every get call returns a
 * new one.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdomain.interactor.ProductionDetailUseCase2;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductionDetailPresenter2_Factory
    implements Factory<ProductionDetailPresenter2> {
  private final Provider<ProductionDetailUseCase2> useCaseProvider;

  private final Provider<ProductionDetailDataMapper2> mapperProvider;

  public ProductionDetailPresenter2_Factory(
      Provider<ProductionDetailUseCase2> useCaseProvider,
      Provider<ProductionDetailDataMapper2> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProductionDetailPresenter2 get() {
    // The providers are resolved at get time, not at construction, so their own scoping decides
    // whether presenters share dependencies.
    return new ProductionDetailPresenter2(
        useCaseProvider.get(), mapperProvider.get());
  }

  public static Factory<ProductionDetailPresenter2> create(
      Provider<ProductionDetailUseCase2> useCaseProvider,
      Provider<ProductionDetailDataMapper2> mapperProvider) {
      return new ProductionDetailPresenter2_Factory(useCaseProvider, mapperProvider);
    }
}
