package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.MyProductDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a MyProductDataMapper through provideMyProductDataMapper. Nothing is cached here; every
 * get() asks the module again.
 */
public final class MyProductModule_ProvideMyProductDataMapperFactory
    implements Factory<MyProductDataMapper> {
  private final MyProductModule module;

  public MyProductModule_ProvideMyProductDataMapperFactory(MyProductModule module) {
    this.module = module;
  }

  @Override
  public MyProductDataMapper get() {
    MyProductDataMapper provided =
        module.provideMyProductDataMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyProductDataMapper> create(MyProductModule module) {
    return new MyProductModule_ProvideMyProductDataMapperFactory(module);
  }
}
