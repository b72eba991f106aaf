/*
 * Supplies ShareDataCase instances by delegating to ShareDataModule.provideShareDataCase. The
 * repository, thread executor and post-execution thread providers are captured at construction.
 * They are queried only when get() runs, and reuse of the resulting case is decided by whatever
 * wraps this factory.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.ShareDataCase;
import com.daltedor.yixiuge.appdomain.repository.ShareRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDataModule_ProvideShareDataCaseFactory
    implements Factory<ShareDataCase> {
  private final ShareDataModule module;

  private final Provider<ShareRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ShareDataModule_ProvideShareDataCaseFactory(
      ShareDataModule module,
      Provider<ShareRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ShareDataCase get() {
    // Dependencies are resolved in the module method's parameter order: repository, executor,
    // post-execution thread. Each call yields a newly constructed ShareDataCase.
    ShareDataCase provided =
        module.provideShareDataCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Because the binding is not @Nullable, a null from the module fails immediately with
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static counterpart of the constructor; it takes the same arguments and returns the factory
   * typed as Factory.
   */
  public static Factory<ShareDataCase> create(
      ShareDataModule module,
      Provider<ShareRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ShareDataModule_ProvideShareDataCaseFactory(
        module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
