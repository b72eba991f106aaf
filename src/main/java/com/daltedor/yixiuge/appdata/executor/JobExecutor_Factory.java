/*
 * Dagger factory for JobExecutor: one shared enum constant, whose get builds a new executor on
 * every call.
 */
package com.daltedor.yixiuge.appdata.executor;

import dagger.internal.Factory;

public enum JobExecutor_Factory implements Factory<JobExecutor> {
  INSTANCE;

  @Override
  public JobExecutor get() {
    return new JobExecutor();
  }

  public static Factory<JobExecutor> create() {
    // Every caller gets the same stateless constant, so no factory object is made here.
    return INSTANCE;
  }
}
