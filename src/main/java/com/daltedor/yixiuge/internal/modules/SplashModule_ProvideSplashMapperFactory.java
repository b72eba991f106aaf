package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.SplashMapper;

import dagger.internal.Factory;

/**
 * Supplies a SplashMapper through provideSplashMapper. Nothing is cached here; every get() asks the
 * module again.
 */
public final class SplashModule_ProvideSplashMapperFactory
    implements Factory<SplashMapper> {
  private final SplashModule module;

  public SplashModule_ProvideSplashMapperFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashMapper get() {
    SplashMapper provided =
        module.provideSplashMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SplashMapper> create(SplashModule module) {
    return new SplashModule_ProvideSplashMapperFactory(module);
  }
}
