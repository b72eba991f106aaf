package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.UserInfoDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a UserInfoDataMapper through provideUserInfoMapper. Nothing is cached here; every get()
 * asks the module again.
 */
public final class UserInfoModule_ProvideUserInfoMapperFactory
    implements Factory<UserInfoDataMapper> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideUserInfoMapperFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoDataMapper get() {
    UserInfoDataMapper provided =
        module.provideUserInfoMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserInfoDataMapper> create(UserInfoModule module) {
    return new UserInfoModule_ProvideUserInfoMapperFactory(module);
  }
}
