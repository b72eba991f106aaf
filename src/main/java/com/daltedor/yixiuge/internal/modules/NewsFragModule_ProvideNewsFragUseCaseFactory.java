/*
 * Builds a NewsFragUseCase on demand by pulling a repository, a ThreadExecutor and a
 * PostExecutionThread from their providers and handing them to
 * NewsFragModule.provideNewsFragUseCase. Constructing the factory requests nothing; dependencies
 * are resolved only inside get(). The static create method yields the same object as the
 * constructor and only types it as Factory.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.NewsFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.NewsFragRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a NewsFragUseCase through provideNewsFragUseCase. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class NewsFragModule_ProvideNewsFragUseCaseFactory
    implements Factory<NewsFragUseCase> {
  private final NewsFragModule module;

  private final Provider<NewsFragRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers without checking them; a null provider is noticed only when get()
   * dereferences it and throws NullPointerException.
   */
  public NewsFragModule_ProvideNewsFragUseCaseFactory(
      NewsFragModule module,
      Provider<NewsFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public NewsFragUseCase get() {
    // Java evaluates the arguments left to right, so the repository is resolved first, then the
    // thread executor, then the post-execution thread; if an earlier provider throws, the later
    // ones are never asked.
    NewsFragUseCase provided =
        module.provideNewsFragUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NewsFragUseCase> create(
      NewsFragModule module,
      Provider<NewsFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new NewsFragModule_ProvideNewsFragUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
