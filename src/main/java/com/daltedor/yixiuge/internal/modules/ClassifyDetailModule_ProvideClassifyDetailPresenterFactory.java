/*
 * Builds a ClassifyDetailPresenter on demand by pulling four dependencies from their providers,
 * passing them to the module's provide method and refusing a null result. The dependencies come
 * from two groups: the detail use case and mapper, and the category fragment use case and mapper.
 * Constructing the factory only stores references, and all of the work happens in get().
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.ClassifyDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyFragUseCase;
import com.daltedor.yixiuge.mapper.ClassifyDetailDataMapper;
import com.daltedor.yixiuge.mapper.ClassifyFragDataMapper;
import com.daltedor.yixiuge.presenter.ClassifyDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ClassifyDetailPresenter through provideClassifyDetailPresenter. Only providers are
 * held, so each get() resolves them again and builds a new object unless a ScopedProvider wraps
 * this factory.
 */
public final class ClassifyDetailModule_ProvideClassifyDetailPresenterFactory
    implements Factory<ClassifyDetailPresenter> {
  /**
   * Owns provideClassifyDetailPresenter, which get() calls once per request.
   */
  private final ClassifyDetailModule module;

  private final Provider<ClassifyDetailUseCase> useCaseProvider;

  private final Provider<ClassifyDetailDataMapper> mapperProvider;

  private final Provider<ClassifyFragUseCase> classifyFragUseCaseProvider;

  private final Provider<ClassifyFragDataMapper> classifyFragDataMapperProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public ClassifyDetailModule_ProvideClassifyDetailPresenterFactory(
      ClassifyDetailModule module,
      Provider<ClassifyDetailUseCase> useCaseProvider,
      Provider<ClassifyDetailDataMapper> mapperProvider,
      Provider<ClassifyFragUseCase> classifyFragUseCaseProvider,
      Provider<ClassifyFragDataMapper> classifyFragDataMapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.classifyFragUseCaseProvider = classifyFragUseCaseProvider;
    this.classifyFragDataMapperProvider = classifyFragDataMapperProvider;
  }

  @Override
  public ClassifyDetailPresenter get() {
    // Java evaluates arguments left to right, so the detail use case is resolved first and the
    // fragment mapper last. A provider that throws stops get() before the module is called.
    ClassifyDetailPresenter provided =
        module.provideClassifyDetailPresenter(
            useCaseProvider.get(),
            mapperProvider.get(),
            classifyFragUseCaseProvider.get(),
            classifyFragDataMapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut for the constructor that hands the result back as a Factory.
   */
  public static Factory<ClassifyDetailPresenter> create(
      ClassifyDetailModule module,
      Provider<ClassifyDetailUseCase> useCaseProvider,
      Provider<ClassifyDetailDataMapper> mapperProvider,
      Provider<ClassifyFragUseCase> classifyFragUseCaseProvider,
      Provider<ClassifyFragDataMapper> classifyFragDataMapperProvider) {
    return new ClassifyDetailModule_ProvideClassifyDetailPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider,
        classifyFragUseCaseProvider,
        classifyFragDataMapperProvider);
  }
}
