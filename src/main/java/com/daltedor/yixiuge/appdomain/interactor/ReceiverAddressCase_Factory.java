/*
 * Creates ReceiverAddressCase objects for Dagger. The static create method stores a members
 * injector and the receiver address repository, thread executor and post-execution thread
 * providers. Each get call takes one value from each provider, passes them to the use case
 * constructor, and runs the members injector on the result before returning it, so every call
 * gives a separate use case.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.ReceiverAddressRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiverAddressCase_Factory implements Factory<ReceiverAddressCase> {
  private final MembersInjector<ReceiverAddressCase> membersInjector;

  /**
   * Supplies the repository that every request method of the built use case calls.
   */
  private final Provider<ReceiverAddressRepository> receiverAddressRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ReceiverAddressCase_Factory(
      MembersInjector<ReceiverAddressCase> membersInjector,
      Provider<ReceiverAddressRepository> receiverAddressRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.receiverAddressRepositoryProvider = receiverAddressRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ReceiverAddressCase get() {
    // Provider values are fetched in constructor order each time get runs; whether they are shared
    // instances depends on the providers.
    ReceiverAddressCase instance =
        new ReceiverAddressCase(
            receiverAddressRepositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ReceiverAddressCase> create(
      MembersInjector<ReceiverAddressCase> membersInjector,
      Provider<ReceiverAddressRepository> receiverAddressRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReceiverAddressCase_Factory(
        membersInjector,
        receiverAddressRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
