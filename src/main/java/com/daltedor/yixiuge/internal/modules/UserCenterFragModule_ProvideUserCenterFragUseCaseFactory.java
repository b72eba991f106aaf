/*
 * Supplies a UserCenterFragUseCase by asking its three providers for a repository, a thread
 * executor and a post-execution thread, then passing them to
 * UserCenterFragModule.provideUserCenterFragUseCase. Only the providers are stored at
 * construction, so the repository and executors are created lazily on each get(), and caching is
 * left to any scoping wrapper.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.UserCenterFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.UserCenterFragRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a UserCenterFragUseCase through provideUserCenterFragUseCase. Only providers are held,
 * so each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class UserCenterFragModule_ProvideUserCenterFragUseCaseFactory
    implements Factory<UserCenterFragUseCase> {
  private final UserCenterFragModule module;

  /**
   * Called first in get(), so a repository that fails to build, for example because of the
   * Application cast in the module, stops the call before either executor is resolved.
   */
  private final Provider<UserCenterFragRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserCenterFragModule_ProvideUserCenterFragUseCaseFactory(
      UserCenterFragModule module,
      Provider<UserCenterFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserCenterFragUseCase get() {
    // The three provider calls run left to right in parameter order, so the arguments line up with
    // provideUserCenterFragUseCase's signature.
    UserCenterFragUseCase provided =
        module.provideUserCenterFragUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      // The exception surfaces in whichever get() chain asked for the use case, such as the
      // presenter factory resolving its own dependencies.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, returned as a Factory so that a component can hold it as
   * a Provider or wrap it for scoping.
   */
  public static Factory<UserCenterFragUseCase> create(
      UserCenterFragModule module,
      Provider<UserCenterFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserCenterFragModule_ProvideUserCenterFragUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
