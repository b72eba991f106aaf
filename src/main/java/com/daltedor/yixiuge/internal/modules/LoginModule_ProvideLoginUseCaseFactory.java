/*
 * Turns LoginModule.provideLoginUseCase into a Provider. On each get() it draws a repository, a
 * thread executor and a post-execution thread from its three providers and lets the module
 * construct the use case from them. Fetching the repository can itself run provideLoginRepository,
 * which needs the Context binding.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.LoginUseCase;
import com.daltedor.yixiuge.appdomain.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a LoginUseCase through provideLoginUseCase. Only providers are held, so each get()
 * resolves them again and builds a new object unless a ScopedProvider wraps this factory.
 */
public final class LoginModule_ProvideLoginUseCaseFactory
    implements Factory<LoginUseCase> {
  /**
   * Holds the provideLoginUseCase method that performs the actual construction.
   */
  private final LoginModule module;

  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * No argument is validated here; a null module or provider shows up as an exception only once
   * get() runs.
   */
  public LoginModule_ProvideLoginUseCaseFactory(
      LoginModule module,
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoginUseCase get() {
    // Java evaluates the arguments left to right, so the repository comes before both executors,
    // and if any provider throws, the later ones are not reached.
    LoginUseCase provided =
        module.provideLoginUseCase(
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
   * Behaves like the constructor, but its Factory return type keeps callers off the concrete
   * class.
   */
  public static Factory<LoginUseCase> create(
      LoginModule module,
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoginModule_ProvideLoginUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
