package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.MyProductUseCase;
import com.daltedor.yixiuge.mapper.MyProductDataMapper;
import com.daltedor.yixiuge.presenter.MyProductPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a MyProductPresenter through provideMyProductPresenter. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class MyProductModule_ProvideMyProductPresenterFactory
    implements Factory<MyProductPresenter> {
  private final MyProductModule module;

  private final Provider<MyProductUseCase> useCaseProvider;

  private final Provider<MyProductDataMapper> mapperProvider;

  public MyProductModule_ProvideMyProductPresenterFactory(
      MyProductModule module,
      Provider<MyProductUseCase> useCaseProvider,
      Provider<MyProductDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MyProductPresenter get() {
    MyProductPresenter provided =
        module.provideMyProductPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyProductPresenter> create(
      MyProductModule module,
      Provider<MyProductUseCase> useCaseProvider,
      Provider<MyProductDataMapper> mapperProvider) {
    return new MyProductModule_ProvideMyProductPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
