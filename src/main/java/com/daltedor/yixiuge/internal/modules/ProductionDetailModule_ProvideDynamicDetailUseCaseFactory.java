/*
 * Adapts provideDynamicDetailUseCase to Dagger's Factory interface. The constructor stores the
 * module and three providers. get() pulls a repository, a thread executor and a post-execution
 * thread from those providers and hands them to the module. create() builds the same factory from
 * the same four arguments.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.DynamicDetailUseCase;
import com.daltedor.yixiuge.appdomain.repository.DynamicDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a DynamicDetailUseCase through provideDynamicDetailUseCase. Only providers are held, so
 * each get() resolves them again and builds a new object unless a ScopedProvider wraps this
 * factory.
 */
public final class ProductionDetailModule_ProvideDynamicDetailUseCaseFactory
    implements Factory<DynamicDetailUseCase> {
  /**
   * The module whose provide method does the construction; get() only gathers its arguments.
   */
  private final ProductionDetailModule module;

  /**
   * This provider is asked again on every get(); whether that yields a new repository depends on
   * the provider passed in.
   */
  private final Provider<DynamicDetailRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProductionDetailModule_ProvideDynamicDetailUseCaseFactory(
      ProductionDetailModule module,
      Provider<DynamicDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DynamicDetailUseCase get() {
    // Java evaluates the arguments left to right, so the repository is resolved first, and an
    // exception there stops the executor lookups.
    DynamicDetailUseCase provided =
        module.provideDynamicDetailUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<DynamicDetailUseCase> create(
      ProductionDetailModule module,
      Provider<DynamicDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The new factory keeps the providers themselves rather than their values, so nothing is
    // resolved until get() runs.
    return new ProductionDetailModule_ProvideDynamicDetailUseCaseFactory(
        module,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
