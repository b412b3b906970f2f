/*
 * A lazily created singleton wraps a fixed-size pool, one thread per processor with a minimum of
 * two, fed by an unbounded queue. execute hands tasks to that pool.
 */
package com.ixvera.base.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared pool for background work.
 */
public class ThreadPoolUtils {

    private static ThreadPoolUtils instance;
    private final ExecutorService executor;

    private ThreadPoolUtils() {
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        ThreadPoolExecutor pool = new ThreadPoolExecutor(cores, cores, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
        // Core threads also end after 30 idle seconds, so an idle pool holds no threads. Because
        // the queue is unbounded, no more than cores threads ever run, and extra tasks wait rather
        // than being rejected.
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public static synchronized ThreadPoolUtils newInstance() {
        if (instance == null) {
            instance = new ThreadPoolUtils();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
