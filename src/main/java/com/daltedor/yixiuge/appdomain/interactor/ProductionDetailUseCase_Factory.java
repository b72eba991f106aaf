/*
 * Creates ProductionDetailUseCase instances for Dagger. The static create method stores the
 * members injector and the repository, thread executor and post-execution thread providers. Each
 * get call builds a new use case from one value of each provider, then hands it to the members
 * injector before returning it. No instance is kept between calls.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.ProductionDetailRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductionDetailUseCase_Factory implements Factory<ProductionDetailUseCase> {
  /**
   * Used in get after construction, so constructor logic can rely only on the three constructor
   * arguments, not on members injected here.
   */
  private final MembersInjector<ProductionDetailUseCase> membersInjector;

  private final Provider<ProductionDetailRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ProductionDetailUseCase_Factory(
      MembersInjector<ProductionDetailUseCase> membersInjector,
      Provider<ProductionDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ProductionDetailUseCase get() {
    // The providers are asked each time get runs; any sharing of the repository or executors comes
    // from the providers.
    ProductionDetailUseCase instance = new ProductionDetailUseCase(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProductionDetailUseCase> create(
      MembersInjector<ProductionDetailUseCase> membersInjector,
      Provider<ProductionDetailRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ProductionDetailUseCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
