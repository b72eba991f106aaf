/*
 * Creates ClassifyDetailUseCase objects for dependency injection. Each get() call asks each of the
 * three providers for one value, builds a new instance with them, then lets the members injector
 * finish it. No instance is cached, so every get() returns a different object.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.ClassifyDetailRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyDetailUseCase_Factory implements Factory<ClassifyDetailUseCase> {
  private final MembersInjector<ClassifyDetailUseCase> membersInjector;

  private final Provider<ClassifyDetailRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ClassifyDetailUseCase_Factory(
      MembersInjector<ClassifyDetailUseCase> membersInjector,
      Provider<ClassifyDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Constructor arguments come first and member injection second, so whatever membersInjector sets
   * is absent while the ClassifyDetailUseCase constructor runs.
   */
  @Override
  public ClassifyDetailUseCase get() {
    ClassifyDetailUseCase instance = new ClassifyDetailUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four arguments.
   */
  public static Factory<ClassifyDetailUseCase> create(
      MembersInjector<ClassifyDetailUseCase> membersInjector,
      Provider<ClassifyDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ClassifyDetailUseCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
