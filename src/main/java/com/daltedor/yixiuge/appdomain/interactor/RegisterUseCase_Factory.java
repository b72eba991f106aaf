/*
 * Provides RegisterUseCase objects to Dagger. The static create method keeps the members injector
 * and the repository, thread executor and post-execution thread providers. Every get call
 * constructs a new use case from one value of each provider and runs the members injector on it
 * before returning it, so constructor values are set before any injected members.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.RegisterRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterUseCase_Factory implements Factory<RegisterUseCase> {
  /**
   * Runs on each instance after construction, never before.
   */
  private final MembersInjector<RegisterUseCase> membersInjector;

  private final Provider<RegisterRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RegisterUseCase_Factory(
      MembersInjector<RegisterUseCase> membersInjector,
      Provider<RegisterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RegisterUseCase get() {
    // A new use case is created on each call; sharing of its dependencies comes only from the
    // providers.
    RegisterUseCase instance =
        new RegisterUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterUseCase> create(
      MembersInjector<RegisterUseCase> membersInjector,
      Provider<RegisterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RegisterUseCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
