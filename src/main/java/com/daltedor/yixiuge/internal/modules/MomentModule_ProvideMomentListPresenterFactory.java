package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.MomentListUseCase;
import com.daltedor.yixiuge.mapper.MomentListDataMapper;
import com.daltedor.yixiuge.presenter.MomentListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a MomentListPresenter through provideMomentListPresenter. Only providers are held, so
 * each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class MomentModule_ProvideMomentListPresenterFactory
    implements Factory<MomentListPresenter> {
  private final MomentModule module;

  private final Provider<MomentListUseCase> useCaseProvider;

  private final Provider<MomentListDataMapper> mapperProvider;

  public MomentModule_ProvideMomentListPresenterFactory(
      MomentModule module,
      Provider<MomentListUseCase> useCaseProvider,
      Provider<MomentListDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MomentListPresenter get() {
    MomentListPresenter provided =
        module.provideMomentListPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MomentListPresenter> create(
      MomentModule module,
      Provider<MomentListUseCase> useCaseProvider,
      Provider<MomentListDataMapper> mapperProvider) {
    return new MomentModule_ProvideMomentListPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
