/*
 * Supplies MyCourseUseCase objects to Dagger. It constructs one from the repository and executor
 * providers, then applies member injection before returning it. create only wraps the constructor.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.MyCourseRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory makes it usable as a Provider<MyCourseUseCase> wherever one is required.
 */
public final class MyCourseUseCase_Factory implements Factory<MyCourseUseCase> {
  private final MembersInjector<MyCourseUseCase> membersInjector;
  private final Provider<MyCourseRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MyCourseUseCase_Factory(
      MembersInjector<MyCourseUseCase> membersInjector,
      Provider<MyCourseRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public MyCourseUseCase get() {
    // Nothing is cached: each get asks every provider again and builds a fresh use case, so
    // sharing depends on the providers' scope.
    MyCourseUseCase instance =
        new MyCourseUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Member injection comes after the constructor, since it works on the finished object and sets
    // members the constructor does not.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry that takes the same four collaborators as the constructor and returns the new
   * factory.
   */
  public static Factory<MyCourseUseCase> create(
      MembersInjector<MyCourseUseCase> membersInjector,
      Provider<MyCourseRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MyCourseUseCase_Factory(
        membersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
