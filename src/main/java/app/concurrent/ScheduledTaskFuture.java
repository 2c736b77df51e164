/*
 * RunnableScheduledFuture that runs a Callable at an absolute wall-clock time. Completion is
 * tracked by a FutureHolder obtained from FutureFactory around a HandlerPostTask for this object,
 * and get, isDone, isCancelled and cancel all delegate to that holder. getDelay and compareTo
 * order instances by the time left. run completes the callback held in callbackRef with the task's
 * result or exception; until a callback is stored there, run does nothing.
 */
package app.concurrent;

import app.futures.CompletableCallback;
import app.futures.FutureHolder;

import android.os.Handler;

import app.tutorial.FutureFactory;

import app.util2.HandlerPostTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledTaskFuture implements RunnableScheduledFuture {
    public final Callable task;
    public final FutureHolder taskFuture;
    /**
     * An absolute time in System.currentTimeMillis terms, not a delay; a time already past gives a
     * negative getDelay.
     */
    public final long triggerTimeMillis;

    public final AtomicReference callbackRef;

    public ScheduledTaskFuture(Handler handler, long triggerTimeMillis, Callable task) {
        this.callbackRef = new AtomicReference<>((Object)null);
        this.triggerTimeMillis = triggerTimeMillis;
        this.task = task;

        this.taskFuture = FutureFactory.getFuture(new HandlerPostTask(this, handler, 2, task));
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return taskFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public int compareTo(Object obj) {
        Delayed other = (Delayed) obj;
        return Long.compare(this.getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // Recomputed from the clock on every call, so the value shrinks over time; asking for
        // SECONDS when 1500 ms remain truncates to 1.
        return unit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public Object get() throws InterruptedException, ExecutionException {
        return taskFuture.delegate.get();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return taskFuture.delegate.get(timeout, unit);
    }

    public boolean isCancelled() {
        return taskFuture.isCancelled();
    }


    public boolean isDone() {
        return taskFuture.delegate.isDone();
    }

    public boolean isPeriodic() {
        return false;
    }

    public void run() {
        // getAndSet(null) takes the callback out, so completion happens at most once even if run
        // is called again or from two threads.
        CompletableCallback completableCallback = (CompletableCallback) this.callbackRef.getAndSet(null);
        if (completableCallback != null) {
            try {
                completableCallback.set(this.task.call());
            } catch (Exception ex) {
                completableCallback.setException(ex);
            }
        }
    }
}
