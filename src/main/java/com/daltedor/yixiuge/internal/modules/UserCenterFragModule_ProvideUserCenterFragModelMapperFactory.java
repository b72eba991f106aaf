package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.UserCenterFragDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a UserCenterFragDataMapper through provideUserCenterFragModelMapper. Nothing is cached
 * here; every get() asks the module again.
 */
public final class UserCenterFragModule_ProvideUserCenterFragModelMapperFactory
    implements Factory<UserCenterFragDataMapper> {
  private final UserCenterFragModule module;

  public UserCenterFragModule_ProvideUserCenterFragModelMapperFactory(UserCenterFragModule module) {
    this.module = module;
  }

  @Override
  public UserCenterFragDataMapper get() {
    UserCenterFragDataMapper provided =
        module.provideUserCenterFragModelMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserCenterFragDataMapper> create(UserCenterFragModule module) {
    return new UserCenterFragModule_ProvideUserCenterFragModelMapperFactory(module);
  }
}
