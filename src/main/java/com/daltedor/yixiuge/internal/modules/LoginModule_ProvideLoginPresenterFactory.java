package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.LoginUseCase;
import com.daltedor.yixiuge.mapper.LoginDataMapper;
import com.daltedor.yixiuge.presenter.LoginPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a LoginPresenter through provideLoginPresenter. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class LoginModule_ProvideLoginPresenterFactory
    implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<LoginUseCase> useCaseProvider;

  private final Provider<LoginDataMapper> mapperProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module,
      Provider<LoginUseCase> useCaseProvider,
      Provider<LoginDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoginPresenter get() {
    LoginPresenter provided =
        module.provideLoginPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginPresenter> create(
      LoginModule module,
      Provider<LoginUseCase> useCaseProvider,
      Provider<LoginDataMapper> mapperProvider) {
    return new LoginModule_ProvideLoginPresenterFactory(module, useCaseProvider, mapperProvider);
  }
}
