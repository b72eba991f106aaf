/*
 * Supplies SearchUseCase instances by delegating to SearchModule.provideSearchUseCase. The
 * repository, thread executor and post-execution thread each come from a provider captured at
 * construction and are queried on every get(). Caching of the produced use case is left to
 * whatever wraps this factory.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.SearchUseCase;
import com.daltedor.yixiuge.appdomain.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchUseCaseFactory
    implements Factory<SearchUseCase> {
  private final SearchModule module;

  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SearchModule_ProvideSearchUseCaseFactory(
      SearchModule module,
      Provider<SearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SearchUseCase get() {
    // Arguments are resolved left to right: repository, executor, then post-execution thread. The
    // module constructs a new use case on every call.
    SearchUseCase provided =
        module.provideSearchUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // A null from the module method is refused with NullPointerException, since the binding is not
    // declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory method mirroring the constructor; it returns the result typed as Factory.
   */
  public static Factory<SearchUseCase> create(
      SearchModule module,
      Provider<SearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SearchModule_ProvideSearchUseCaseFactory(
        module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
