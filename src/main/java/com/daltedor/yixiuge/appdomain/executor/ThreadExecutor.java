package com.daltedor.yixiuge.appdomain.executor;

import java.util.concurrent.Executor;

/**
 * 执行器，在后台线程中运行。
 */
public interface ThreadExecutor extends Executor {}
