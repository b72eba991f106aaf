package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.ClassifyFragUseCase;
import com.daltedor.yixiuge.mapper.ClassifyFragDataMapper;
import com.daltedor.yixiuge.presenter.ClassifyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ClassifyPresenter through provideClassifyFragPresenter. Only providers are held, so
 * each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class ClassifyFragModule_ProvideClassifyFragPresenterFactory
    implements Factory<ClassifyPresenter> {
  private final ClassifyFragModule module;

  private final Provider<ClassifyFragUseCase> useCaseProvider;

  private final Provider<ClassifyFragDataMapper> mapperProvider;

  public ClassifyFragModule_ProvideClassifyFragPresenterFactory(
      ClassifyFragModule module,
      Provider<ClassifyFragUseCase> useCaseProvider,
      Provider<ClassifyFragDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ClassifyPresenter get() {
    ClassifyPresenter provided =
        module.provideClassifyFragPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClassifyPresenter> create(
      ClassifyFragModule module,
      Provider<ClassifyFragUseCase> useCaseProvider,
      Provider<ClassifyFragDataMapper> mapperProvider) {
    return new ClassifyFragModule_ProvideClassifyFragPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
