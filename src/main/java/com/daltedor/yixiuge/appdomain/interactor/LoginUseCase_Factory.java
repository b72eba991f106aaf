/*
 * Supplies LoginUseCase objects to Dagger. get pulls the repository and both executors from the
 * stored providers, constructs the use case, then runs member injection on it. The static create
 * method only wraps the constructor.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.LoginRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Being a Dagger Factory, it is also a Provider<LoginUseCase> and can be handed to anything
 * expecting one.
 */
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final MembersInjector<LoginUseCase> membersInjector;
  private final Provider<LoginRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LoginUseCase_Factory(
      MembersInjector<LoginUseCase> membersInjector,
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LoginUseCase get() {
    // No instance is cached: every get builds a fresh use case and asks each provider again, so
    // whether collaborators are shared depends only on how those providers are scoped.
    LoginUseCase instance =
        new LoginUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Member injection must follow construction because it needs the finished object; it fills
    // injectable members the constructor does not take.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Takes the same four collaborators as the constructor and returns the result typed as
   * Factory<LoginUseCase>.
   */
  public static Factory<LoginUseCase> create(
      MembersInjector<LoginUseCase> membersInjector,
      Provider<LoginRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LoginUseCase_Factory(
        membersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
