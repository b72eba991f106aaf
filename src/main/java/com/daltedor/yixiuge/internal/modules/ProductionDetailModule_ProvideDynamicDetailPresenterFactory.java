package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.DynamicDetailUseCase;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper2;
import com.daltedor.yixiuge.presenter.DynamicDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a DynamicDetailPresenter through provideDynamicDetailPresenter. Only providers are held,
 * so each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class ProductionDetailModule_ProvideDynamicDetailPresenterFactory
    implements Factory<DynamicDetailPresenter> {
  private final ProductionDetailModule module;

  private final Provider<DynamicDetailUseCase> useCaseProvider;

  private final Provider<ProductionDetailDataMapper2> mapperProvider;

  public ProductionDetailModule_ProvideDynamicDetailPresenterFactory(
      ProductionDetailModule module,
      Provider<DynamicDetailUseCase> useCaseProvider,
      Provider<ProductionDetailDataMapper2> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public DynamicDetailPresenter get() {
    DynamicDetailPresenter provided =
        module.provideDynamicDetailPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DynamicDetailPresenter> create(
      ProductionDetailModule module,
      Provider<DynamicDetailUseCase> useCaseProvider,
      Provider<ProductionDetailDataMapper2> mapperProvider) {
    return new ProductionDetailModule_ProvideDynamicDetailPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
