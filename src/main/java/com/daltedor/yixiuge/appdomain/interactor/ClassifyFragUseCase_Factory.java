/*
 * Supplies ClassifyFragUseCase objects to the injection graph. get() draws a repository, a thread
 * executor and a post-execution thread from their providers and constructs a fresh use case from
 * them in that order. It then runs the members injector on it before returning; nothing is cached,
 * so two get() calls yield two objects.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.ClassifyFragRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyFragUseCase_Factory implements Factory<ClassifyFragUseCase> {
  private final MembersInjector<ClassifyFragUseCase> membersInjector;

  private final Provider<ClassifyFragRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ClassifyFragUseCase_Factory(
      MembersInjector<ClassifyFragUseCase> membersInjector,
      Provider<ClassifyFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Member injection runs only after the constructor returns, so values it supplies are not yet
   * set during construction.
   */
  @Override
  public ClassifyFragUseCase get() {
    ClassifyFragUseCase instance = new ClassifyFragUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut that builds this factory from the same four arguments the constructor takes.
   */
  public static Factory<ClassifyFragUseCase> create(
      MembersInjector<ClassifyFragUseCase> membersInjector,
      Provider<ClassifyFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ClassifyFragUseCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
