/*
 * Factory that the injection framework calls for CourseDetailUseCase. Each get() reads one
 * repository, one thread executor and one post-execution thread from their providers and passes
 * them to a new CourseDetailUseCase in that order. It then applies the members injector before
 * returning it. Nothing is cached here, so repeated get() calls return distinct objects.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.CourseDetailRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CourseDetailUseCase_Factory implements Factory<CourseDetailUseCase> {
  private final MembersInjector<CourseDetailUseCase> membersInjector;

  private final Provider<CourseDetailRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CourseDetailUseCase_Factory(
      MembersInjector<CourseDetailUseCase> membersInjector,
      Provider<CourseDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * The constructor runs before injectMembers, so fields the injector fills are still unset while
   * the constructor executes.
   */
  @Override
  public CourseDetailUseCase get() {
    CourseDetailUseCase instance = new CourseDetailUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that simply forwards its four arguments to the constructor.
   */
  public static Factory<CourseDetailUseCase> create(
      MembersInjector<CourseDetailUseCase> membersInjector,
      Provider<CourseDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CourseDetailUseCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
