/*
 * Builds SearchUseCase objects for Dagger. The static create method bundles the members injector
 * and the repository, thread executor and post-execution thread providers. Each get call makes a
 * new use case from one value of each provider, then runs the members injector on it before
 * returning it.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.SearchRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  /**
   * Called only after the constructor, so injected members come after the repository is set.
   */
  private final MembersInjector<SearchUseCase> membersInjector;

  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SearchUseCase_Factory(
      MembersInjector<SearchUseCase> membersInjector,
      Provider<SearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SearchUseCase get() {
    // No instance is kept, so each get returns a different SearchUseCase.
    SearchUseCase instance =
        new SearchUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchUseCase> create(
      MembersInjector<SearchUseCase> membersInjector,
      Provider<SearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SearchUseCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
