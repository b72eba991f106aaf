/*
 * Supplies MomentListUseCase objects to Dagger. get draws a repository and both executors from its
 * providers, constructs the use case with them, and then runs the members injector on it. create
 * is a static shortcut for the constructor.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.MomentListRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory it also serves as a Provider<MomentListUseCase>.
 */
public final class MomentListUseCase_Factory implements Factory<MomentListUseCase> {
  private final MembersInjector<MomentListUseCase> membersInjector;
  private final Provider<MomentListRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MomentListUseCase_Factory(
      MembersInjector<MomentListUseCase> membersInjector,
      Provider<MomentListRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public MomentListUseCase get() {
    // Each get call builds a new use case and calls all three providers again, so nothing is
    // cached in this factory.
    MomentListUseCase instance =
        new MomentListUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Runs after construction because injection needs the instance; it covers members that the
    // constructor does not receive.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a factory over the given providers, equivalent to calling the constructor directly.
   */
  public static Factory<MomentListUseCase> create(
      MembersInjector<MomentListUseCase> membersInjector,
      Provider<MomentListRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MomentListUseCase_Factory(
        membersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
