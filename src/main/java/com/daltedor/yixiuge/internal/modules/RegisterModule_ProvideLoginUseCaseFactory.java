/*
 * Supplies RegisterUseCase instances by delegating to RegisterModule.provideLoginUseCase with a
 * repository, thread executor and post-execution thread. Each of the three comes from a provider
 * stored at construction and is requested only when get() runs. Reuse of the resulting use case
 * across requests is not handled here.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.RegisterUseCase;
import com.daltedor.yixiuge.appdomain.repository.RegisterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModule_ProvideLoginUseCaseFactory
    implements Factory<RegisterUseCase> {
  private final RegisterModule module;

  private final Provider<RegisterRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RegisterModule_ProvideLoginUseCaseFactory(
      RegisterModule module,
      Provider<RegisterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RegisterUseCase get() {
    // Dependencies are requested in parameter order: repository, then executor, then
    // post-execution thread. Because the module method constructs a new object each time, every
    // call returns a different instance.
    RegisterUseCase provided =
        module.provideLoginUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // The provider method is not @Nullable, so a null result fails immediately with
    // NullPointerException instead of propagating into the presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to calling the constructor, exposed as a static method returning the Factory
   * interface.
   */
  public static Factory<RegisterUseCase> create(
      RegisterModule module,
      Provider<RegisterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RegisterModule_ProvideLoginUseCaseFactory(
        module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
