/*
 * Wraps provideProductionDetailUseCase as a Dagger Factory. The module and the providers for the
 * repository, thread executor and post-execution thread are stored at construction. Each get()
 * resolves all three providers and passes the results to the module. create() returns a factory
 * built from the same four arguments.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ProductionDetailUseCase;
import com.daltedor.yixiuge.appdomain.repository.ProductionDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ProductionDetailUseCase through provideProductionDetailUseCase. Only providers are
 * held, so each get() resolves them again and builds a new object unless a ScopedProvider wraps
 * this factory.
 */
public final class ProductionDetailModule_ProvideProductionDetailUseCaseFactory
    implements Factory<ProductionDetailUseCase> {
  /**
   * The provide method on this module builds the use case; this class only supplies its arguments.
   */
  private final ProductionDetailModule module;

  /**
   * This provider is read anew on each get(), so repeated calls see whatever the provider returns
   * at that time.
   */
  private final Provider<ProductionDetailRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProductionDetailModule_ProvideProductionDetailUseCaseFactory(
      ProductionDetailModule module,
      Provider<ProductionDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ProductionDetailUseCase get() {
    // The arguments are evaluated left to right, repository, executor, then post-execution thread,
    // so an exception from an earlier provider skips the later ones.
    ProductionDetailUseCase provided =
        module.provideProductionDetailUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProductionDetailUseCase> create(
      ProductionDetailModule module,
      Provider<ProductionDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Only provider references are stored here; their values are read later, inside get().
    return new ProductionDetailModule_ProvideProductionDetailUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
