/*
 * Produces a ClassifyFragUseCase each time get() is called. It asks its providers for a
 * repository, a thread executor and a post-execution thread, hands them to
 * provideClassifyFragUseCase, and throws NullPointerException if the module returns null.
 * Constructing the factory does no resolution at all.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyFragUseCase;
import com.daltedor.yixiuge.appdomain.repository.ClassifyFragRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ClassifyFragUseCase through provideClassifyFragUseCase. Only providers are held, so
 * each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class ClassifyFragModule_ProvideClassifyFragUseCaseFactory
    implements Factory<ClassifyFragUseCase> {
  private final ClassifyFragModule module;

  /**
   * Each provider feeds one parameter of provideClassifyFragUseCase, matching its position.
   */
  private final Provider<ClassifyFragRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores references; none of the providers is invoked here.
   */
  public ClassifyFragModule_ProvideClassifyFragUseCaseFactory(
      ClassifyFragModule module,
      Provider<ClassifyFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ClassifyFragUseCase get() {
    // Left-to-right argument evaluation resolves the repository first, then the thread executor,
    // then the post-execution thread. An exception from any of them escapes get() before the
    // module runs.
    ClassifyFragUseCase provided =
        module.provideClassifyFragUseCase(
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
   * Static alternative to the constructor that exposes the instance only as a Factory.
   */
  public static Factory<ClassifyFragUseCase> create(
      ClassifyFragModule module,
      Provider<ClassifyFragRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ClassifyFragModule_ProvideClassifyFragUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
