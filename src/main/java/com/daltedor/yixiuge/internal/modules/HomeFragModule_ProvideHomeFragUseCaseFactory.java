/*
 * Adapts HomeFragModule.provideHomeFragUseCase to the Provider interface. Each get() asks the
 * repository, thread-executor and post-execution-thread providers for a value and passes all three
 * to the module. The repository provider may itself call back into HomeFragModule to build a
 * HomeFragDataRepository from the Context.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.HomeFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.HomeFragRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a HomeFragUseCase through provideHomeFragUseCase. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class HomeFragModule_ProvideHomeFragUseCaseFactory
    implements Factory<HomeFragUseCase> {
  /**
   * Supplies the provideHomeFragUseCase method; the factory keeps no other state of its own.
   */
  private final HomeFragModule module;

  private final Provider<HomeFragRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Nothing is checked here, so a null argument is reported only when get() first dereferences it.
   */
  public HomeFragModule_ProvideHomeFragUseCaseFactory(
      HomeFragModule module,
      Provider<HomeFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public HomeFragUseCase get() {
    // Arguments are evaluated left to right: the repository is obtained first, then the two
    // executors, and a throw from any provider skips the later ones.
    HomeFragUseCase provided =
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

  /**
   * Same result as calling the constructor, typed as Factory so the concrete class stays out of
   * callers' code.
   */
  public static Factory<HomeFragUseCase> create(
      HomeFragModule module,
      Provider<HomeFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new HomeFragModule_ProvideHomeFragUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
