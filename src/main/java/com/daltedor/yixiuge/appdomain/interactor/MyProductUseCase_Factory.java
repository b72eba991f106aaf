/*
 * Supplies MyProductUseCase objects to Dagger. It takes a repository and both executors from its
 * providers, constructs the use case, then injects its members. The static create method is a
 * plain wrapper around the constructor.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.MyProductRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because it is a Dagger Factory, it can be passed wherever a Provider<MyProductUseCase> is
 * expected.
 */
public final class MyProductUseCase_Factory implements Factory<MyProductUseCase> {
  private final MembersInjector<MyProductUseCase> membersInjector;
  private final Provider<MyProductRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MyProductUseCase_Factory(
      MembersInjector<MyProductUseCase> membersInjector,
      Provider<MyProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public MyProductUseCase get() {
    // Every call produces a new instance and re-queries all three providers; this factory keeps no
    // reference to what it built.
    MyProductUseCase instance =
        new MyProductUseCase(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Member injection must run on the constructed object, so it comes after the constructor; it
    // sets members the constructor does not take.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Accepts the same collaborators as the constructor and returns the factory as
   * Factory<MyProductUseCase>.
   */
  public static Factory<MyProductUseCase> create(
      MembersInjector<MyProductUseCase> membersInjector,
      Provider<MyProductRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MyProductUseCase_Factory(
        membersInjector,
        repositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
