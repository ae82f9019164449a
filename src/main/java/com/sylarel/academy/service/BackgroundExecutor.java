/*
 * A process-wide singleton: every caller that passes a requester to execute() shares one cached
 * pool, which reuses idle threads and starts new ones with no upper limit, so requests run
 * concurrently and may finish in any order.
 */
package com.sylarel.academy.service;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the requesters off the main thread, on a shared pool that grows as needed.
 */
public class BackgroundExecutor implements Executor {

    private static final BackgroundExecutor instance = new BackgroundExecutor();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static BackgroundExecutor getInstance() {
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
