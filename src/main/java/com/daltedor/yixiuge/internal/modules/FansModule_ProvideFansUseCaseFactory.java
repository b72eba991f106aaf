/*
 * Hands out a FansUseCase per get() call. The repository, thread executor and post-execution
 * thread are fetched from providers and passed to provideFansUseCase, and a null result is turned
 * into a NullPointerException. Nothing is resolved when the factory is built.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.FansUseCase;
import com.daltedor.yixiuge.appdomain.repository.FansRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a FansUseCase through provideFansUseCase. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class FansModule_ProvideFansUseCaseFactory
    implements Factory<FansUseCase> {
  private final FansModule module;

  /**
   * One provider per parameter of provideFansUseCase, kept in parameter order.
   */
  private final Provider<FansRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps references only; the providers are first called in get().
   */
  public FansModule_ProvideFansUseCaseFactory(
      FansModule module,
      Provider<FansRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FansUseCase get() {
    // Arguments resolve left to right, repository first. A failing provider aborts get() before
    // the module is called.
    FansUseCase provided =
        module.provideFansUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, returned as a Factory.
   */
  public static Factory<FansUseCase> create(
      FansModule module,
      Provider<FansRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FansModule_ProvideFansUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
