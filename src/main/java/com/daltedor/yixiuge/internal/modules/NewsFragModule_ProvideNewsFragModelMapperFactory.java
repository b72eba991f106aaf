package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.mapper.NewsFragDataMapper;

import dagger.internal.Factory;

/**
 * Supplies a NewsFragDataMapper through provideNewsFragModelMapper. Nothing is cached here; every
 * get() asks the module again.
 */
public final class NewsFragModule_ProvideNewsFragModelMapperFactory
    implements Factory<NewsFragDataMapper> {
  private final NewsFragModule module;

  public NewsFragModule_ProvideNewsFragModelMapperFactory(NewsFragModule module) {
    this.module = module;
  }

  @Override
  public NewsFragDataMapper get() {
    NewsFragDataMapper provided =
        module.provideNewsFragModelMapper();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewsFragDataMapper> create(NewsFragModule module) {
    return new NewsFragModule_ProvideNewsFragModelMapperFactory(module);
  }
}
