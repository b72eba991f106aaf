/*
 * Supplies NewsFragUseCase objects to Dagger. Each get constructs one from the repository and
 * executor providers, then applies member injection to it. create merely calls the constructor.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.NewsFragRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, it also serves as a Provider<NewsFragUseCase>.
 */
public final class NewsFragUseCase_Factory implements Factory<NewsFragUseCase> {
  private final MembersInjector<NewsFragUseCase> membersInjector;
  private final Provider<NewsFragRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public NewsFragUseCase_Factory(
      MembersInjector<NewsFragUseCase> membersInjector,
      Provider<NewsFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public NewsFragUseCase get() {
    // A fresh use case is created per call and every provider is asked again, so collaborator
    // sharing is decided by those providers' scope.
    NewsFragUseCase instance =
        new NewsFragUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Injection needs a constructed instance, which is why it follows the constructor; it handles
    // members the constructor does not receive.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory built from the four given collaborators, exactly as the constructor
   * would.
   */
  public static Factory<NewsFragUseCase> create(
      MembersInjector<NewsFragUseCase> membersInjector,
      Provider<NewsFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new NewsFragUseCase_Factory(
        membersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
