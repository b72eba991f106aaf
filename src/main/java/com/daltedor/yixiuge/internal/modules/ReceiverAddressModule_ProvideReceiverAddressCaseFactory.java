/*
 * Supplies ReceiverAddressCase instances to an injection component by delegating to
 * ReceiverAddressModule.provideReceiverAddressCase. The three dependency providers are stored at
 * construction and queried only inside get(). Each request therefore resolves its dependencies at
 * that moment. Any reuse of the resulting use case depends on how this factory is wrapped.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ReceiverAddressCase;
import com.daltedor.yixiuge.appdomain.repository.ReceiverAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiverAddressModule_ProvideReceiverAddressCaseFactory
    implements Factory<ReceiverAddressCase> {
  private final ReceiverAddressModule module;

  private final Provider<ReceiverAddressRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ReceiverAddressModule_ProvideReceiverAddressCaseFactory(
      ReceiverAddressModule module,
      Provider<ReceiverAddressRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves the repository, executor and post-execution thread in the same order as the module
   * method's parameters, then delegates. Nothing is cached here, so two calls produce two distinct
   * use cases.
   */
  @Override public ReceiverAddressCase get() {
    ReceiverAddressCase provided =
        module.provideReceiverAddressCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // The module method is not marked @Nullable, so a null result is rejected at once with
    // NullPointerException rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor that returns the instance typed as Factory; it takes the
   * same arguments in the same order.
   */
  public static Factory<ReceiverAddressCase> create(
      ReceiverAddressModule module,
      Provider<ReceiverAddressRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReceiverAddressModule_ProvideReceiverAddressCaseFactory(module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
