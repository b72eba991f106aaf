/*
 * Builds RegisterPresenter instances for an injection component. It pulls a RegisterUseCase and a
 * RegisterDataMapper from their providers and passes both to RegisterModule.provideLoginPresenter.
 * Neither dependency is fetched in the constructor; both are resolved only when get() runs.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.RegisterUseCase;
import com.daltedor.yixiuge.mapper.RegisterDataMapper;
import com.daltedor.yixiuge.presenter.RegisterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideLoginPresenterFactory
    implements Factory<RegisterPresenter> {
  private final RegisterModule module;

  private final Provider<RegisterUseCase> useCaseProvider;

  private final Provider<RegisterDataMapper> mapperProvider;

  public RegisterModule_ProvideLoginPresenterFactory(
      RegisterModule module,
      Provider<RegisterUseCase> useCaseProvider,
      Provider<RegisterDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The use case is requested before the mapper, matching the module method's parameter order. A
    // null result raises NullPointerException instead of reaching the caller.
    RegisterPresenter provided =
        module.provideLoginPresenter(useCaseProvider.get(), mapperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor that returns the instance typed as Factory.
   */
  public static Factory<RegisterPresenter> create(
      RegisterModule module,
      Provider<RegisterUseCase> useCaseProvider,
      Provider<RegisterDataMapper> mapperProvider) {
    return new RegisterModule_ProvideLoginPresenterFactory(
        module, useCaseProvider, mapperProvider);
  }
}
