package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.UserCenterFragUseCase;
import com.daltedor.yixiuge.mapper.UserCenterFragDataMapper;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a UserCenterPresenter through provideUserCenterFragPresenter. Only providers are held,
 * so each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class UserCenterFragModule_ProvideUserCenterFragPresenterFactory
    implements Factory<UserCenterPresenter> {
  private final UserCenterFragModule module;

  private final Provider<UserCenterFragUseCase> useCaseProvider;

  private final Provider<UserCenterFragDataMapper> mapperProvider;

  public UserCenterFragModule_ProvideUserCenterFragPresenterFactory(
      UserCenterFragModule module,
      Provider<UserCenterFragUseCase> useCaseProvider,
      Provider<UserCenterFragDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserCenterPresenter get() {
    UserCenterPresenter provided =
        module.provideUserCenterFragPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserCenterPresenter> create(
      UserCenterFragModule module,
      Provider<UserCenterFragUseCase> useCaseProvider,
      Provider<UserCenterFragDataMapper> mapperProvider) {
    return new UserCenterFragModule_ProvideUserCenterFragPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
