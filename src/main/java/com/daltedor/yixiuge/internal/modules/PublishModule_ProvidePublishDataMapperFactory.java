package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.PublishDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a PublishDataMapper through providePublishDataMapper. Nothing is cached here; every
 * get() asks the module again.
 */
public final class PublishModule_ProvidePublishDataMapperFactory
    implements Factory<PublishDataMapper> {
  private final PublishModule module;

  public PublishModule_ProvidePublishDataMapperFactory(PublishModule module) {
    this.module = module;
  }

  @Override
  public PublishDataMapper get() {
    PublishDataMapper provided =
        module.providePublishDataMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishDataMapper> create(PublishModule module) {
    return new PublishModule_ProvidePublishDataMapperFactory(module);
  }
}
