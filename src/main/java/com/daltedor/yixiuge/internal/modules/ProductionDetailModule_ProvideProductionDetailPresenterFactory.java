package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.ProductionDetailUseCase;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper;
import com.daltedor.yixiuge.presenter.ProductionDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ProductionDetailPresenter through provideProductionDetailPresenter. Only providers are
 * held, so each get() resolves them again and builds a new object unless a ScopedProvider wraps
 * this factory.
 */
public final class ProductionDetailModule_ProvideProductionDetailPresenterFactory
    implements Factory<ProductionDetailPresenter> {
  private final ProductionDetailModule module;

  private final Provider<ProductionDetailUseCase> useCaseProvider;

  private final Provider<ProductionDetailDataMapper> mapperProvider;

  public ProductionDetailModule_ProvideProductionDetailPresenterFactory(
      ProductionDetailModule module,
      Provider<ProductionDetailUseCase> useCaseProvider,
      Provider<ProductionDetailDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ProductionDetailPresenter get() {
    ProductionDetailPresenter provided =
        module.provideProductionDetailPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProductionDetailPresenter> create(
      ProductionDetailModule module,
      Provider<ProductionDetailUseCase> useCaseProvider,
      Provider<ProductionDetailDataMapper> mapperProvider) {
    return new ProductionDetailModule_ProvideProductionDetailPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
