/*
 * Supplies LoginPresenter instances through Dagger's Factory interface. On every get() it calls
 * the presenter's injected constructor with one value from each provider. Nothing is cached, so
 * each call yields a new presenter with a freshly provided use case and mapper.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdomain.interactor.LoginUseCase;
import com.daltedor.yixiuge.mapper.LoginDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginUseCase> useCaseProvider;

  private final Provider<LoginDataMapper> mapperProvider;

  public LoginPresenter_Factory(
      Provider<LoginUseCase> useCaseProvider, Provider<LoginDataMapper> mapperProvider) {
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public LoginPresenter get() {
    // The provider order matches the constructor: use case first, then mapper.
    return new LoginPresenter(useCaseProvider.get(), mapperProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<LoginUseCase> useCaseProvider, Provider<LoginDataMapper> mapperProvider) {
    return new LoginPresenter_Factory(useCaseProvider, mapperProvider);
  }
}
