/*
 * Contract exposing one rx Scheduler; implementations decide which thread backs it.
 */
package com.daltedor.yixiuge.appdomain.executor;

import rx.Scheduler;

/**
 * 交互器执行完成后用于分发结果的线程调度器。
 */
public interface PostExecutionThread {
  Scheduler getScheduler();
}
