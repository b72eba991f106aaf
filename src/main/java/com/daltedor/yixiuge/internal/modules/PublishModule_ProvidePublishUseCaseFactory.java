/*
 * Turns providePublishUseCase into a Dagger Factory. The constructor keeps the module and three
 * providers. get() asks those providers for a repository, a thread executor and a post-execution
 * thread, then passes them to the module. create() builds the same factory from the same four
 * arguments.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.PublishUseCase;
import com.daltedor.yixiuge.appdomain.repository.PublishRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a PublishUseCase through providePublishUseCase. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class PublishModule_ProvidePublishUseCaseFactory
    implements Factory<PublishUseCase> {
  /**
   * The module whose providePublishUseCase builds the object that get() returns.
   */
  private final PublishModule module;

  /**
   * This provider is consulted again on each get(), not once at construction.
   */
  private final Provider<PublishRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PublishModule_ProvidePublishUseCaseFactory(
      PublishModule module,
      Provider<PublishRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PublishUseCase get() {
    // The providers are read left to right, so the repository is resolved before the executors,
    // and an exception from it leaves them unread.
    PublishUseCase provided =
        module.providePublishUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishUseCase> create(
      PublishModule module,
      Provider<PublishRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The stored providers are not called until get() runs.
    return new PublishModule_ProvidePublishUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
