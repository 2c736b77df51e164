/*
 * Keeps pending timeouts in one static singly linked list, ordered by time remaining and guarded
 * by the AsyncTimeout class lock. enter() links this node in after a sentinel head, which is
 * created together with a daemon watchdog thread the first time anything is queued. exit() unlinks
 * it and reports whether it had already left the list. Each enter needs a matching exit, since a
 * second enter while queued throws.
 */
package app.io2;

import L5.k_2;

import app.thread.NamedThread;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends Timeout {

    public static AsyncTimeout head;
    public boolean inQueue;
    public AsyncTimeout next;
    public long timeoutAt;

    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    public final void enter() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        // With neither a timeout nor a deadline there is nothing to wait for, so the node is never
        // queued and a later exit() returns false.
        if (timeoutNanos == 0L && !hasDeadline) return;

        synchronized (AsyncTimeout.class) {
            if (inQueue) throw new IllegalStateException("Unbalanced enter/exit".toString());

            this.inQueue = true;
            if (head == null) {
                // The head is a sentinel with no timeout of its own; real nodes always hang after
                // it.
                head = new AsyncTimeout();
                NamedThread thread = new NamedThread("Okio Watchdog");
                thread.setDaemon(true);
                thread.start();
            }

            long nanoTime = System.nanoTime();
            if (timeoutNanos != 0L && hasDeadline) {
                // The sooner of the two limits wins: with a 5 s timeout and a deadline 2 s away,
                // timeoutAt becomes now plus 2 s.
                this.timeoutAt = nanoTime + Math.min(timeoutNanos, deadlineNanoTime() - nanoTime);
            } else if (timeoutNanos != 0L) {
                this.timeoutAt = nanoTime + timeoutNanos;
            } else if (hasDeadline) {
                this.timeoutAt = deadlineNanoTime();
            } else {
                throw new AssertionError();
            }

            long remainingNanos = this.timeoutAt - nanoTime;
            AsyncTimeout prev = head;
            k_2.c(prev);

            // Keep the queue sorted by remaining time.
            AsyncTimeout following;
            while (true) {
                following = prev.next;
                // Times are compared as remaining nanos relative to one nanoTime reading, not as
                // absolute values. The strict less-than puts a node after existing nodes with an
                // equal time. For example, remaining 3 s goes between nodes with 1 s and 5 s left.
                if (following == null || remainingNanos < following.timeoutAt - nanoTime) break;
                prev = following;
            }

            this.next = following;
            prev.next = this;
            // A wake-up is only needed when the new node became the first to expire.
            if (prev == head) AsyncTimeout.class.notify();
        }
    }

    public final boolean exit() {
        synchronized (AsyncTimeout.class) {
            // A node that was never queued cannot have timed out.
            if (!inQueue) return false;

            this.inQueue = false;
            AsyncTimeout next = head;

            while (next != null) {
                AsyncTimeout prev = next.next;
                if (prev == this) {
                    next.next = this.next;
                    this.next = null;
                    return false;
                }
                next = prev;
            }
            // Returns true only when the node was flagged as queued but is no longer linked from
            // head.
            return true;
        }
    }

    /**
     * Wraps the optional cause in an InterruptedIOException with the message "timeout".
     */
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) e.initCause(cause);
        return e;
    }

    /**
     * Hook left empty here; subclasses override it.
     */
    public void timedOut() {}
}
