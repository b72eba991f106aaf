/*
 * Calls ApplicationModule.providePostExecutionThread with a UIThread fetched from the injected
 * provider and refuses a null result. Nothing is cached, so any reuse of the result depends on a
 * wrapper around this factory.
 */
package com.daltedor.yixiuge.internal.modules;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.view.UIThread;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the PostExecutionThread through providePostExecutionThread, which hands back the
 * UIThread it is given.
 */
public final class ApplicationModule_ProvidePostExecutionThreadFactory
    implements Factory<PostExecutionThread> {
  /**
   * Module instance whose method is called on each get().
   */
  private final ApplicationModule module;

  /**
   * Source of the UIThread; it is asked once per get().
   */
  private final Provider<UIThread> uiThreadProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(
      ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    // The UIThread is fetched before the module method runs, so a failure in the UIThread provider
    // surfaces here.
    PostExecutionThread provided = module.providePostExecutionThread(uiThreadProvider.get());
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory used when wiring the graph; equivalent to the constructor.
   */
  public static Factory<PostExecutionThread> create(
      ApplicationModule module, Provider<UIThread> uiThreadProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }
}
