/*
 * Builds a UserInfoUseCase for the dependency graph by resolving a repository, a thread executor
 * and a post-execution thread from their providers and passing them to the module's
 * provideUserInfoUseCase. The module and the three providers are fixed at construction, and create
 * only wraps the constructor. A null return from the module becomes a NullPointerException, so a
 * caller of get() receives either a use case or an exception.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.UserInfoUseCase;
import com.daltedor.yixiuge.appdomain.repository.UserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a UserInfoUseCase through provideUserInfoUseCase. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class UserInfoModule_ProvideUserInfoUseCaseFactory
    implements Factory<UserInfoUseCase> {
  private final UserInfoModule module;

  private final Provider<UserInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserInfoModule_ProvideUserInfoUseCaseFactory(
      UserInfoModule module,
      Provider<UserInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserInfoUseCase get() {
    // The providers are resolved on every call in argument order: repository, then thread
    // executor, then post-execution thread; an exception from any of them ends get() before the
    // module is called.
    UserInfoUseCase provided =
        module.provideUserInfoUseCase(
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
   * Returns a plain factory with no caching added.
   */
  public static Factory<UserInfoUseCase> create(
      UserInfoModule module,
      Provider<UserInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserInfoModule_ProvideUserInfoUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
