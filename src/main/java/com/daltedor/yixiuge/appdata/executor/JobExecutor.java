/*
 * Runs background work on a fixed pool of three named threads. Any task that arrives while all
 * three threads are busy waits in an unbounded first-in, first-out queue.
 */
package com.daltedor.yixiuge.appdata.executor;

import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 后台线程池: the use cases subscribe their observables on this executor.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {
    private static final int POOL_SIZE = 3;
    private static final int KEEP_ALIVE_TIME = 10;

    private final ThreadPoolExecutor threadPoolExecutor;

    @Inject
    public JobExecutor() {
        // Core and maximum size are both 3 and the queue has no bound, so the pool never grows
        // past three threads. The 10-second keep-alive only governs threads above the core size.
        this.threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new JobThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        this.threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private int counter = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            // Threads are named job_executor_0, job_executor_1, job_executor_2 in creation order.
            return new Thread(runnable, "job_executor_" + counter++);
        }
    }
}
