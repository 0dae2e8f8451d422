/*
 * Holds shared executors: a cached pool for I/O work and a single-thread scheduler for delayed
 * tasks.
 */
package app.common.concurrent;

import java.util.concurrent.*;

public class ThreadPools {
    public static final ExecutorService io = Executors.newCachedThreadPool();
    public static final Delayed delayed = new Delayed();

    public static class Delayed {
        private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        /**
         * Each command runs once after the delay on the one scheduler thread, so delayed commands
         * run one at a time.
         */
        public Executor after(long delay, TimeUnit unit) { return command -> scheduler.schedule(command, delay, unit); }
    }
}
