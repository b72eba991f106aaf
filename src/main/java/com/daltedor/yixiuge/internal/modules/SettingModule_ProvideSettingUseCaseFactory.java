/*
 * Supplies SettingUseCase instances by passing a repository, thread executor and post-execution
 * thread to SettingModule.provideSettingUseCase. Each dependency comes from a provider stored by
 * the constructor and is resolved at every get(). Sharing one use case across requests is left to
 * whatever scoping wraps this factory.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.interactor.SettingUseCase;
import com.daltedor.yixiuge.appdomain.repository.SettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingUseCaseFactory
    implements Factory<SettingUseCase> {
  private final SettingModule module;

  private final Provider<SettingRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SettingModule_ProvideSettingUseCaseFactory(
      SettingModule module,
      Provider<SettingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SettingUseCase get() {
    // Dependencies are resolved in parameter order: repository, executor, post-execution thread. A
    // new SettingUseCase results each time because the module method always constructs one.
    SettingUseCase provided =
        module.provideSettingUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Null is not allowed for this binding, so a null result throws NullPointerException rather
    // than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static equivalent of the constructor, returning the instance as a Factory.
   */
  public static Factory<SettingUseCase> create(
      SettingModule module,
      Provider<SettingRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SettingModule_ProvideSettingUseCaseFactory(
        module, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
