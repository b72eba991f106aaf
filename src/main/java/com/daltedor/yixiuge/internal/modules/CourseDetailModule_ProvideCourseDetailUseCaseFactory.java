/*
 * Creates a CourseDetailUseCase per get() call by resolving its repository, thread executor and
 * post-execution thread from providers and passing them to the module in that order. A null from
 * provideCourseDetailUseCase is reported as a NullPointerException rather than returned.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.CourseDetailUseCase;
import com.daltedor.yixiuge.appdomain.repository.CourseDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a CourseDetailUseCase through provideCourseDetailUseCase. Only providers are held, so
 * each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class CourseDetailModule_ProvideCourseDetailUseCaseFactory
    implements Factory<CourseDetailUseCase> {
  private final CourseDetailModule module;

  /**
   * These three providers correspond, in order, to the parameters of provideCourseDetailUseCase.
   */
  private final Provider<CourseDetailRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores references only, so building the factory triggers no dependency resolution.
   */
  public CourseDetailModule_ProvideCourseDetailUseCaseFactory(
      CourseDetailModule module,
      Provider<CourseDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CourseDetailUseCase get() {
    // Java evaluates these arguments left to right, so the repository is resolved first. If a
    // provider fails, the later providers and the module are not called.
    CourseDetailUseCase provided =
        module.provideCourseDetailUseCase(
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
   * Static creation path equivalent to calling the constructor, typed as Factory.
   */
  public static Factory<CourseDetailUseCase> create(
      CourseDetailModule module,
      Provider<CourseDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CourseDetailModule_ProvideCourseDetailUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
