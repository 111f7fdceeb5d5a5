/*
 * Runs a recurring job for an IApollo on either a java.util.Timer or a scheduled thread pool. Each
 * run calls the apollo's pausePolling only while the looper is marked running. Both schedulers
 * share one running flag, so a start call returns early while either one is running, and a stop
 * method must be called before starting again.
 */
package com.didichuxing.apollo.sdk;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ApolloLooper
{
  /**
   * Intervals are in milliseconds: 900000 is the default and 5000 is the floor enforced by
   * setInterval.
   */
  public static final long DEFAULT_INTERVAL = 900000L;
  public static final long MIN_INTERVAL = 5000L;
  public static volatile ApolloLooper instance;
  public IApollo apollo;
  public long interval = 900000L;
  public volatile boolean running = false;
  public ScheduledThreadPoolExecutor executor;
  public TimerTask task;
  public Timer timer;
  
  public ApolloLooper(IApollo apollo)
  {
    this.apollo = apollo;
  }
  
  /**
   * Double-checked locking on the volatile field. The apollo argument is used only by the call
   * that creates the looper; later calls return the existing looper.
   */
  public static ApolloLooper getInstance(IApollo apollo)
  {
    if (instance == null) {
      synchronized (ApolloLooper.class)
      {
        if (instance == null) {
          instance = new ApolloLooper(apollo);
        }
      }
    }
    return instance;
  }
  
  public final synchronized void startTimer()
  {
    if (this.running) {
      return;
    }
    if (this.timer == null) {
      this.timer = new Timer();
    }
    // Periodic task; skips its work once the looper has been stopped
    TimerTask pollTask = new TimerTask()
    {
      public void run()
      {
        if (!ApolloLooper.this.running) {
          return;
        }
        if (ApolloLooper.this.apollo != null) {
          ApolloLooper.this.apollo.pausePolling();
        }
      }
    };
    this.task = pollTask;
    Timer currentTimer = this.timer;
    // The first run comes one full interval after the start, then the task repeats every interval.
    currentTimer.schedule(pollTask, this.interval, this.interval);
    this.running = true;
  }
  
  public final synchronized void stopTimer()
  {
    this.running = false;
    if (this.task != null) {
      // Only the task is cancelled. The Timer is kept and reused by the next startTimer.
      this.task.cancel();
    }
  }
  
  public void setInterval(long interval)
  {
    // Example: setInterval(1000) stores 5000. The value applies only at the next start, since
    // tasks already scheduled keep their period.
    if (interval < 5000L) {
      interval = 5000L;
    }
    this.interval = interval;
  }
  
  public synchronized void startExecutor()
  {
    if (this.running) {
      return;
    }
    // Any previous executor is shut down and replaced by a fresh one
    if ((this.executor != null) && (!this.executor.isShutdown())) {
      this.executor.shutdownNow();
    }
    this.executor = ((ScheduledThreadPoolExecutor)Executors.newScheduledThreadPool(5));
    Runnable pollTask = new Runnable()
    {
      public void run()
      {
        if (!ApolloLooper.this.running) {
          return;
        }
        if (ApolloLooper.this.apollo != null) {
          ApolloLooper.this.apollo.pausePolling();
        }
      }
    };
    ScheduledThreadPoolExecutor currentExecutor = this.executor;
    long l = this.interval;
    currentExecutor.scheduleAtFixedRate(pollTask, l, l, TimeUnit.MILLISECONDS);
    this.running = true;
  }
  
  public synchronized void stopExecutor()
  {
    this.running = false;
    if (this.executor != null) {
      this.executor.shutdownNow();
    }
  }
}
