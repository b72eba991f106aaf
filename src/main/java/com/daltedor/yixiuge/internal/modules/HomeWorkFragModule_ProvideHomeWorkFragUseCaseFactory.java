/*
 * Exposes HomeWorkFragModule.provideHomeWorkFragUseCase as a Provider. A call to get() collects a
 * repository, a thread executor and a post-execution thread from the held providers and passes
 * them, in that order, to the module. Getting the repository may trigger the module again, which
 * builds a HomeWorkFragDataRepository from the Context binding.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.HomeWorkFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.HomeWorkFragRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a HomeWorkFragUseCase through provideHomeWorkFragUseCase. Only providers are held, so
 * each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class HomeWorkFragModule_ProvideHomeWorkFragUseCaseFactory
    implements Factory<HomeWorkFragUseCase> {
  /**
   * Owner of the provideHomeWorkFragUseCase method that does the construction.
   */
  private final HomeWorkFragModule module;

  private final Provider<HomeWorkFragRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores each reference as given without validation, so a null only fails later, inside get().
   */
  public HomeWorkFragModule_ProvideHomeWorkFragUseCaseFactory(
      HomeWorkFragModule module,
      Provider<HomeWorkFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public HomeWorkFragUseCase get() {
    // The providers are queried left to right, repository first, and an exception from one stops
    // the rest from being called.
    HomeWorkFragUseCase provided =
        module.provideHomeWorkFragUseCase(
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
   * Equivalent to the constructor, but returns the Factory interface so callers do not depend on
   * this concrete class.
   */
  public static Factory<HomeWorkFragUseCase> create(
      HomeWorkFragModule module,
      Provider<HomeWorkFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new HomeWorkFragModule_ProvideHomeWorkFragUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
