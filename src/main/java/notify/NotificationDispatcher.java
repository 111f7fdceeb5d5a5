package notify;

import notification.NotificationHub;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Hands a stored builder and a {@link BuilderCallback} to {@link NotificationHub},
 * either on a background thread or on the calling thread.
 *
 * @see NotificationHub
 */
public class NotificationDispatcher {

    /**
     * The builder passed to {@link NotificationHub} on each dispatch.
     */
    public NotificationBuilders.ExtendedBuilder builder;

    /**
     * Runs {@link #dispatch(BuilderCallback)} work; created on first use.
     *
     * @see ThreadPoolExecutor#execute(Runnable)
     */
    public Executor executor;

    /**
     * Runs the dispatch on a single background thread.
     * <br/><br/>
     * Up to 16 dispatches wait in the queue; further ones are dropped by
     * {@link ThreadPoolExecutor.DiscardPolicy}.
     *
     * @param callback The impl of {@link BuilderCallback}.
     * @see ThreadPoolExecutor#execute(Runnable)
     */
    public void dispatch(final BuilderCallback callback) {
        // Created lazily without any lock. Two threads calling dispatch for the first time at once
        // could each build their own executor. The single worker keeps queued dispatches in
        // submission order.
        if (executor == null) executor = new ThreadPoolExecutor(
                1,
                1,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(16),
                new ThreadPoolExecutor.DiscardPolicy()
        );

        // When the worker is busy and 16 tasks are already waiting, this task is discarded with no
        // exception, so the callback never runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The builder is read when the task runs, not when it is queued. A setBuilder call
                // made in between takes effect for tasks that are still waiting.
                NotificationHub.getInstance()
                        .dispatch(
                                getBuilder(NotificationDispatcher.this),
                                callback
                        );
            }
        });
    }

    /**
     * @param dispatcher the dispatcher to read from.
     * @return dispatchers {@link #builder}.
     * @see #builder
     */
    public static NotificationBuilders.ExtendedBuilder getBuilder(final NotificationDispatcher dispatcher) {
        // A null dispatcher makes this throw NullPointerException. The builder may itself be null
        // if setBuilder has not been called.
        return dispatcher.builder;
    }

    /**
     * Sets an specified {@code builder}.
     *
     * @param builder the specified instance of {@link #builder}
     * @see #builder
     */
    public NotificationDispatcher setBuilder(NotificationBuilders.ExtendedBuilder builder) {
        // Returns this so the call can be chained. Dispatches that are already queued will see the
        // new builder.
        this.builder = builder;
        return this;
    }

    /**
     * Runs the dispatch on the calling thread.
     *
     * @see #executor
     */
    public void dispatchNow(BuilderCallback callback) {
        // Runs on the caller's thread and ignores the executor, so it does not wait behind queued
        // background dispatches.
        NotificationHub.getInstance().dispatch(
                builder,
                callback
        );
    }

    /**
     * Returns the shared dispatcher instance.
     */
    public static NotificationDispatcher getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Holds the shared dispatcher instance.
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized. Class initialization makes that happen
         * once, even across threads.
         */
        public static final NotificationDispatcher instance = new NotificationDispatcher();

        public static NotificationDispatcher getInstance() {
            return instance;
        }
    }

}
