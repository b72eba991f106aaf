package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a SettingRepository through provideSettingRepository. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class SettingModule_ProvideSettingRepositoryFactory
    implements Factory<SettingRepository> {
  private final SettingModule module;

  private final Provider<Context> applicationProvider;

  public SettingModule_ProvideSettingRepositoryFactory(
      SettingModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingRepository get() {
    SettingRepository provided =
        module.provideSettingRepository(applicationProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingRepository> create(
      SettingModule module,
      Provider<Context> applicationProvider) {
    return new SettingModule_ProvideSettingRepositoryFactory(module, applicationProvider);
  }
}
