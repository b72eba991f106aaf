/*
 * Dagger factory for UserModelMapper: one shared enum constant, and each get() call builds a new
 * mapper.
 */
package com.daltedor.yixiuge.mapper;

import dagger.internal.Factory;

public enum UserModelMapper_Factory implements Factory<UserModelMapper> {
  INSTANCE;

  @Override
  public UserModelMapper get() {
    return new UserModelMapper();
  }

  public static Factory<UserModelMapper> create() {
    return INSTANCE;
  }
}
