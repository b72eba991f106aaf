package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.MyCourseUseCase;
import com.daltedor.yixiuge.mapper.MyCourseDataMapper;
import com.daltedor.yixiuge.presenter.MyCoursePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a MyCoursePresenter through provideMyCoursePresenter. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class MyCourseModule_ProvideMyCoursePresenterFactory
    implements Factory<MyCoursePresenter> {
  private final MyCourseModule module;

  private final Provider<MyCourseUseCase> useCaseProvider;

  private final Provider<MyCourseDataMapper> mapperProvider;

  public MyCourseModule_ProvideMyCoursePresenterFactory(
      MyCourseModule module,
      Provider<MyCourseUseCase> useCaseProvider,
      Provider<MyCourseDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MyCoursePresenter get() {
    MyCoursePresenter provided =
        module.provideMyCoursePresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyCoursePresenter> create(
      MyCourseModule module,
      Provider<MyCourseUseCase> useCaseProvider,
      Provider<MyCourseDataMapper> mapperProvider) {
    return new MyCourseModule_ProvideMyCoursePresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
