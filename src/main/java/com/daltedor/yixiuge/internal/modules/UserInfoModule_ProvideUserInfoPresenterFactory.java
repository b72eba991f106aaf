package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.interactor.UserInfoUseCase;
import com.daltedor.yixiuge.mapper.UserInfoDataMapper;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a UserInfoPresenter through provideUserInfoPresenter. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class UserInfoModule_ProvideUserInfoPresenterFactory
    implements Factory<UserInfoPresenter> {
  private final UserInfoModule module;

  private final Provider<UserInfoUseCase> useCaseProvider;

  private final Provider<UserInfoDataMapper> mapperProvider;

  public UserInfoModule_ProvideUserInfoPresenterFactory(
      UserInfoModule module,
      Provider<UserInfoUseCase> useCaseProvider,
      Provider<UserInfoDataMapper> mapperProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserInfoPresenter get() {
    UserInfoPresenter provided =
        module.provideUserInfoPresenter(useCaseProvider.get(), mapperProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserInfoPresenter> create(
      UserInfoModule module,
      Provider<UserInfoUseCase> useCaseProvider,
      Provider<UserInfoDataMapper> mapperProvider) {
    return new UserInfoModule_ProvideUserInfoPresenterFactory(
        module,
        useCaseProvider,
        mapperProvider);
  }
}
