package com.daltedor.yixiuge.view;

import dagger.internal.Factory;

/**
 * The constructor takes no dependencies, so one enum constant serves as a stateless factory.
 */
public enum UIThread_Factory implements Factory<UIThread> {
  INSTANCE;

  @Override
  public UIThread get() {
    return new UIThread();
  }

  public static Factory<UIThread> create() {
    return INSTANCE;
  }
}
