/*
 * Supplies PublishUseCase objects to Dagger. The static create method keeps the members injector
 * and the repository, thread executor and post-execution thread providers. Every get call
 * constructs a new use case from one value of each provider, in constructor order, and then runs
 * the members injector on it before returning it.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.PublishRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishUseCase_Factory implements Factory<PublishUseCase> {
  /**
   * Applied after the constructor runs, so member injection cannot replace the repository set in
   * the constructor.
   */
  private final MembersInjector<PublishUseCase> membersInjector;

  private final Provider<PublishRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PublishUseCase_Factory(
      MembersInjector<PublishUseCase> membersInjector,
      Provider<PublishRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public PublishUseCase get() {
    // A new PublishUseCase is made on every call; reuse of the repository or executors depends on
    // the providers.
    PublishUseCase instance =
        new PublishUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PublishUseCase> create(
      MembersInjector<PublishUseCase> membersInjector,
      Provider<PublishRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PublishUseCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
