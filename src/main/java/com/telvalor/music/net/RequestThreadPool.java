package com.telvalor.music.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background threads of the music screens' network work (downloads).
 */
public class RequestThreadPool {
    private static ExecutorService pool;

    public static synchronized void post(Runnable task) {
        if (pool == null || pool.isShutdown()) {
            pool = Executors.newFixedThreadPool(3);
        }
        pool.execute(task);
    }

    /**
     * Stops the running tasks and drops the waiting ones; a later post starts a new pool.
     */
    public static synchronized void finish() {
        if (pool != null) {
            pool.shutdownNow();
            pool = null;
        }
    }
}
