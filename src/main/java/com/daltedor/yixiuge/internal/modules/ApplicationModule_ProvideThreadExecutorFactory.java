/*
 * Calls ApplicationModule.provideThreadExecutor with a JobExecutor fetched from the injected
 * provider and refuses a null result. Nothing is cached, so any reuse of the result depends on a
 * wrapper around this factory.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdata.executor.JobExecutor;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the ThreadExecutor through provideThreadExecutor, which hands back the JobExecutor it
 * is given.
 */
public final class ApplicationModule_ProvideThreadExecutorFactory
    implements Factory<ThreadExecutor> {
  /**
   * Module instance whose method is called on each get().
   */
  private final ApplicationModule module;

  /**
   * Source of the JobExecutor; it is asked once per get().
   */
  private final Provider<JobExecutor> jobExecutorProvider;

  public ApplicationModule_ProvideThreadExecutorFactory(
      ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    // The JobExecutor is fetched before the module method runs, so a failure in the JobExecutor
    // provider surfaces here.
    ThreadExecutor provided = module.provideThreadExecutor(jobExecutorProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory used when wiring the graph; equivalent to the constructor.
   */
  public static Factory<ThreadExecutor> create(
      ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }
}
