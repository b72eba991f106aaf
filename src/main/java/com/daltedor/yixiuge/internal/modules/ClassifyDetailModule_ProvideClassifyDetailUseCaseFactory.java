/*
 * Builds a ClassifyDetailUseCase on request by resolving a repository, a thread executor and a
 * post-execution thread from their providers and passing them to the module. The factory keeps
 * only references, and every get() repeats the provider calls and the module call. A null from the
 * module becomes a NullPointerException.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyDetailUseCase;
import com.daltedor.yixiuge.appdomain.repository.ClassifyDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a ClassifyDetailUseCase through provideClassifyDetailUseCase. Only providers are held,
 * so each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class ClassifyDetailModule_ProvideClassifyDetailUseCaseFactory
    implements Factory<ClassifyDetailUseCase> {
  private final ClassifyDetailModule module;

  /**
   * The three providers match the parameters of provideClassifyDetailUseCase one to one, in the
   * same order.
   */
  private final Provider<ClassifyDetailRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ClassifyDetailModule_ProvideClassifyDetailUseCaseFactory(
      ClassifyDetailModule module,
      Provider<ClassifyDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ClassifyDetailUseCase get() {
    // Java evaluates arguments left to right, so the repository is resolved before the two
    // executors. If any provider throws, the module is never called.
    ClassifyDetailUseCase provided =
        module.provideClassifyDetailUseCase(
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
   * Static shortcut for the constructor, returned under the Factory interface.
   */
  public static Factory<ClassifyDetailUseCase> create(
      ClassifyDetailModule module,
      Provider<ClassifyDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ClassifyDetailModule_ProvideClassifyDetailUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
