/*
 * Builds a MyCourseUseCase on demand by pulling a repository, a ThreadExecutor and a
 * PostExecutionThread from their providers and handing them to
 * MyCourseModule.provideMyCourseUseCase. Constructing the factory requests nothing; dependencies
 * are resolved only inside get(). The static create method yields the same object as the
 * constructor and only types it as Factory.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.MyCourseUseCase;
import com.daltedor.yixiuge.appdomain.repository.MyCourseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a MyCourseUseCase through provideMyCourseUseCase. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class MyCourseModule_ProvideMyCourseUseCaseFactory
    implements Factory<MyCourseUseCase> {
  private final MyCourseModule module;

  private final Provider<MyCourseRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers without checking them; a null provider is noticed only when get()
   * dereferences it and throws NullPointerException.
   */
  public MyCourseModule_ProvideMyCourseUseCaseFactory(
      MyCourseModule module,
      Provider<MyCourseRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public MyCourseUseCase get() {
    // Java evaluates the arguments left to right, so the repository is resolved first, then the
    // thread executor, then the post-execution thread; if an earlier provider throws, the later
    // ones are never asked.
    MyCourseUseCase provided =
        module.provideMyCourseUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MyCourseUseCase> create(
      MyCourseModule module,
      Provider<MyCourseRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MyCourseModule_ProvideMyCourseUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
