/*
 * Wraps FollowModule.provideFollowUseCase as a Provider. Each get() pulls a repository, a thread
 * executor and a post-execution thread from the three held providers and hands them to the module.
 * Resolving the repository provider may in turn build a FollowDataRepository from the Context
 * binding.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.FollowUseCase;
import com.daltedor.yixiuge.appdomain.repository.FollowRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a FollowUseCase through provideFollowUseCase. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class FollowModule_ProvideFollowUseCaseFactory
    implements Factory<FollowUseCase> {
  /**
   * Module instance passed in by the component; only its provideFollowUseCase method is called
   * here.
   */
  private final FollowModule module;

  private final Provider<FollowRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Arguments are stored without null checks, so a null module or provider only surfaces as an
   * exception on the first get().
   */
  public FollowModule_ProvideFollowUseCaseFactory(
      FollowModule module,
      Provider<FollowRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public FollowUseCase get() {
    // Java evaluates these arguments left to right, so the repository is resolved before either
    // executor, and an exception from one provider means the later ones are never asked.
    FollowUseCase provided =
        module.provideFollowUseCase(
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
   * Does the same as the constructor but returns the Factory interface type, so callers need not
   * name this concrete class.
   */
  public static Factory<FollowUseCase> create(
      FollowModule module,
      Provider<FollowRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FollowModule_ProvideFollowUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
