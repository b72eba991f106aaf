/*
 * Builds ProductionDetailUseCase2 objects for Dagger. The static create method bundles a members
 * injector and three providers into a factory. Each get call asks the repository, thread executor
 * and post-execution thread providers for a value, passes them to the use case constructor, and
 * runs the members injector on the new object before returning it. Nothing is cached, so every get
 * returns a new use case.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.ProductionDetailRepository2;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductionDetailUseCase2_Factory implements Factory<ProductionDetailUseCase2> {
  /**
   * Runs only after the constructor has finished, so anything it sets on the use case is not yet
   * there while the constructor runs.
   */
  private final MembersInjector<ProductionDetailUseCase2> membersInjector;

  private final Provider<ProductionDetailRepository2> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProductionDetailUseCase2_Factory(
      MembersInjector<ProductionDetailUseCase2> membersInjector,
      Provider<ProductionDetailRepository2> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ProductionDetailUseCase2 get() {
    // Whether the repository and executors are shared between use cases depends on what these
    // providers return, not on this factory.
    ProductionDetailUseCase2 instance = new ProductionDetailUseCase2(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProductionDetailUseCase2> create(
      MembersInjector<ProductionDetailUseCase2> membersInjector,
      Provider<ProductionDetailRepository2> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProductionDetailUseCase2_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
