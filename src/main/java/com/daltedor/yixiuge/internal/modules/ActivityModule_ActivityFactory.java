package com.daltedor.yixiuge.internal.modules;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Supplies the Activity held by an ActivityModule. Every get() asks the module again.
 */
public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity provided = module.activity();
    // A null activity is rejected so consumers never receive it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }
}
