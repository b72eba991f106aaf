/*
 * Creates a TurtorialUseCase each time get() is called, resolving the repository and both
 * executors from their providers and passing them to TurtorialModule.provideHomeFragUseCase.
 * Construction only keeps the providers, so no dependency is built until get() runs.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.TurtorialUseCase;
import com.daltedor.yixiuge.appdomain.repository.TurtorialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a TurtorialUseCase through provideHomeFragUseCase. Only providers are held, so each
 * get() resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class TurtorialModule_ProvideHomeFragUseCaseFactory
    implements Factory<TurtorialUseCase> {
  private final TurtorialModule module;

  /**
   * Pulled before the executors, so if building the repository fails, neither executor provider is
   * touched.
   */
  private final Provider<TurtorialRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TurtorialModule_ProvideHomeFragUseCaseFactory(
      TurtorialModule module,
      Provider<TurtorialRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public TurtorialUseCase get() {
    // Java evaluates these arguments left to right, so the provider calls happen in the same order
    // as the module method's parameters.
    TurtorialUseCase provided =
        module.provideHomeFragUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TurtorialUseCase> create(
      TurtorialModule module,
      Provider<TurtorialRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TurtorialModule_ProvideHomeFragUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
