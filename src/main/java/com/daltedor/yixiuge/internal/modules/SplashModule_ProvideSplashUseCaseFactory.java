/*
 * Builds a SplashUseCase on demand by pulling a repository and two executors from their providers
 * and handing them to SplashModule.provideSplashUseCase. The constructor only stores the
 * providers, so nothing upstream is created until get() runs, and every get() repeats the whole
 * pull.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.SplashUseCase;
import com.daltedor.yixiuge.appdomain.repository.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a SplashUseCase through provideSplashUseCase. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class SplashModule_ProvideSplashUseCaseFactory
    implements Factory<SplashUseCase> {
  private final SplashModule module;

  /**
   * Resolved first in get(), so if building the repository fails, the call stops before either
   * executor is requested.
   */
  private final Provider<SplashRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SplashModule_ProvideSplashUseCaseFactory(
      SplashModule module,
      Provider<SplashRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SplashUseCase get() {
    // Java evaluates these arguments left to right: repository, then thread executor, then
    // post-execution thread, which matches the module method's parameter order.
    SplashUseCase provided =
        module.provideSplashUseCase(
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
   * Has the same effect as the constructor, but the result is typed as Factory so a component can
   * wrap it in a scoping provider.
   */
  public static Factory<SplashUseCase> create(
      SplashModule module,
      Provider<SplashRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SplashModule_ProvideSplashUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
