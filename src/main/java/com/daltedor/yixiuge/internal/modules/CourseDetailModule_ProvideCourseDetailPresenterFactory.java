package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.CourseDetailUseCase;
import com.daltedor.yixiuge.mapper.CourseDetailDataMapper;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a CourseDetailPresenter through provideCourseDetailPresenter. Only providers are held,
 * so each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class CourseDetailModule_ProvideCourseDetailPresenterFactory
    implements Factory<CourseDetailPresenter> {
  private final CourseDetailModule module;

  private final Provider<CourseDetailUseCase> useCaseProvider;

  private final Provider<CourseDetailDataMapper> mapperProvider;

  public CourseDetailModule_ProvideCourseDetailPresenterFactory(
      CourseDetailModule module,
      Provider<CourseDetailUseCase> useCaseProvider,
      Provider<CourseDetailDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CourseDetailPresenter get() {
    CourseDetailPresenter provided =
        module.provideCourseDetailPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CourseDetailPresenter> create(
      CourseDetailModule module,
      Provider<CourseDetailUseCase> useCaseProvider,
      Provider<CourseDetailDataMapper> mapperProvider) {
    return new CourseDetailModule_ProvideCourseDetailPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
