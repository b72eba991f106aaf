package com.daltedor.yixiuge.internal.modules;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Supplies the application as Context through provideApplicationContext.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideApplicationContext();
    // A null result is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
