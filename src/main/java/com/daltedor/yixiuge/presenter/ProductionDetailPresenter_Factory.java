/*
 * Dagger factory that builds a ProductionDetailPresenter on each get call. It pulls a use case and
 * a mapper from its two providers and hands them to the injected constructor. create wraps the
 * providers. Nothing is cached, so each get call returns a new presenter.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdomain.interactor.ProductionDetailUseCase;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductionDetailPresenter_Factory
    implements Factory<ProductionDetailPresenter> {
  private final Provider<ProductionDetailUseCase> useCaseProvider;

  private final Provider<ProductionDetailDataMapper> mapperProvider;

  public ProductionDetailPresenter_Factory(
      Provider<ProductionDetailUseCase> useCaseProvider,
      Provider<ProductionDetailDataMapper> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProductionDetailPresenter get() {
    // Both providers are queried on every call, in constructor order, so the scoping of the
    // bindings decides whether instances are shared.
    return new ProductionDetailPresenter(useCaseProvider.get(), mapperProvider.get());
  }

  public static Factory<ProductionDetailPresenter> create(
      Provider<ProductionDetailUseCase> useCaseProvider,
      Provider<ProductionDetailDataMapper> mapperProvider) {
      return new ProductionDetailPresenter_Factory(useCaseProvider, mapperProvider);
    }
}
