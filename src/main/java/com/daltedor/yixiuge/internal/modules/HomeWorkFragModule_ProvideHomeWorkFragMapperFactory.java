package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.HomeWorkFragDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a HomeWorkFragDataMapper through provideHomeWorkFragMapper. Nothing is cached here;
 * every get() asks the module again.
 */
public final class HomeWorkFragModule_ProvideHomeWorkFragMapperFactory
    implements Factory<HomeWorkFragDataMapper> {
  private final HomeWorkFragModule module;

  public HomeWorkFragModule_ProvideHomeWorkFragMapperFactory(HomeWorkFragModule module) {
    this.module = module;
  }

  @Override
  public HomeWorkFragDataMapper get() {
    HomeWorkFragDataMapper provided =
        module.provideHomeWorkFragMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeWorkFragDataMapper> create(HomeWorkFragModule module) {
    return new HomeWorkFragModule_ProvideHomeWorkFragMapperFactory(module);
  }
}
