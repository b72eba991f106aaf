package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.HomeFragDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a HomeFragDataMapper through provideHomeFragDataMapper. Nothing is cached here; every
 * get() asks the module again.
 */
public final class HomeFragModule_ProvideHomeFragDataMapperFactory
    implements Factory<HomeFragDataMapper> {
  private final HomeFragModule module;

  public HomeFragModule_ProvideHomeFragDataMapperFactory(HomeFragModule module) {
    this.module = module;
  }

  @Override
  public HomeFragDataMapper get() {
    HomeFragDataMapper provided =
        module.provideHomeFragDataMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeFragDataMapper> create(HomeFragModule module) {
    return new HomeFragModule_ProvideHomeFragDataMapperFactory(module);
  }
}
