package com.daltedor.yixiuge.navigation;

import dagger.internal.Factory;

/**
 * The constructor takes no dependencies, so one enum constant serves as a stateless factory.
 * Navigator is unscoped: every get() builds a new one.
 */
public enum Navigator_Factory implements Factory<Navigator> {
  INSTANCE;

  @Override
  public Navigator get() {
    return new Navigator();
  }

  public static Factory<Navigator> create() {
    return INSTANCE;
  }
}
