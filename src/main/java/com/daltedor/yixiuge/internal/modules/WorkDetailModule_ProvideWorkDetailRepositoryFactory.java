package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import com.daltedor.yixiuge.appdomain.repository.WorkDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a WorkDetailRepository through provideWorkDetailRepository. Only providers are held, so
 * each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class WorkDetailModule_ProvideWorkDetailRepositoryFactory
    implements Factory<WorkDetailRepository> {
  private final WorkDetailModule module;

  private final Provider<Context> applicationProvider;

  public WorkDetailModule_ProvideWorkDetailRepositoryFactory(
      WorkDetailModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WorkDetailRepository get() {
    WorkDetailRepository provided =
        module.provideWorkDetailRepository(applicationProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WorkDetailRepository> create(
      WorkDetailModule module,
      Provider<Context> applicationProvider) {
    return new WorkDetailModule_ProvideWorkDetailRepositoryFactory(module, applicationProvider);
  }
}
