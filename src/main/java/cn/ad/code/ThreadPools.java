/*
 * Holds two shared executors, created when the class loads. Because the fields are public and
 * writable, each getter recreates its executor if the field has been set to null.
 */
package cn.ad.code;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class ThreadPools {

    public static Executor cachedExecutor = Executors.newCachedThreadPool();

    /**
     * Runs one task at a time, in submission order.
     */
    public static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();

    public static ExecutorService getSingleExecutor() {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        return singleExecutor;
    }

    public static Executor getCachedExecutor() {
        if (cachedExecutor == null) {
            cachedExecutor = Executors.newCachedThreadPool();
        }
        return cachedExecutor;
    }
}
