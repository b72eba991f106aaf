package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.PublishRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a PublishRepository through providePublishRepository. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class PublishModule_ProvidePublishRepositoryFactory
    implements Factory<PublishRepository> {
  private final PublishModule module;

  private final Provider<Context> contextProvider;

  public PublishModule_ProvidePublishRepositoryFactory(
      PublishModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PublishRepository get() {
    PublishRepository provided =
        module.providePublishRepository(contextProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishRepository> create(
      PublishModule module,
      Provider<Context> contextProvider) {
    return new PublishModule_ProvidePublishRepositoryFactory(module, contextProvider);
  }
}
