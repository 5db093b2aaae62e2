/*
 * Runs delayed tasks on one shared daemon thread and cancels them through their futures.
 */
package cn.evrorio.analysis;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

class TimerScheduler {
    /**
     * A single thread runs the tasks in turn, so a slow task delays the later ones.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "exp-timer");
            // Daemon, so a waiting task does not keep the JVM alive.
            t.setDaemon(true);
            return t;
        }
    });

    static ScheduledFuture<?> schedule(Runnable task, long ms) {
        return EXECUTOR.schedule(task, ms, TimeUnit.MILLISECONDS);
    }

    static void cancel(ScheduledFuture<?> future, boolean mayInterrupt) {
        // A null future is ignored; mayInterrupt also interrupts a task that is already running.
        if (future != null) {
            future.cancel(mayInterrupt);
        }
    }
}
