package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.ShareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ShareRepository through provideShareRepository. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class ShareDataModule_ProvideShareRepositoryFactory
    implements Factory<ShareRepository> {
  private final ShareDataModule module;

  private final Provider<Context> applationProvider;

  public ShareDataModule_ProvideShareRepositoryFactory(
      ShareDataModule module,
      Provider<Context> applationProvider) {
    this.module = module;
    this.applationProvider = applationProvider;
  }

  @Override
  public ShareRepository get() {
    ShareRepository provided =
        module.provideShareRepository(applationProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShareRepository> create(
      ShareDataModule module,
      Provider<Context> applationProvider) {
    return new ShareDataModule_ProvideShareRepositoryFactory(module, applationProvider);
  }
}
