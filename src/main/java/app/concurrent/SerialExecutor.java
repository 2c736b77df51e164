/*
 * Runs submitted tasks one after another on a delegate executor: execute queues each command and,
 * when no drain is pending or running, hands the shared drain task to the delegate. The state
 * field is changed under the queue's lock, moving from IDLE through QUEUING to QUEUED here.
 */
package app.concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import app.login.ui.DialogHelper;

import app.work.TaskWrapper;

public final class SerialExecutor implements Executor {
    /**
     * Pending commands; its monitor also guards the state and runSequence changes in this class.
     */
    public final ArrayDeque queue = new ArrayDeque();
    public final DialogHelper drainTask = new DialogHelper(this, 10);
    /**
     * Read before submission and compared after it; a change means the QUEUED mark is skipped.
     */
    public long runSequence = 0;
    public SerialExecutorState state = SerialExecutorState.IDLE;

    public SerialExecutor(Executor delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
    public final Executor delegate;

    @Override
    public final void execute(Runnable command) {
        long sequence;
        TaskWrapper taskWrapper;
        command.getClass();
        synchronized (this.queue) {
            SerialExecutorState serialExecutorState = this.state;
            // A drain is already pending or active, so the bare command is just appended for it.
            if (serialExecutorState == SerialExecutorState.RUNNING || serialExecutorState == SerialExecutorState.QUEUED) {
                this.queue.add(command);
                return;
            }
            sequence = this.runSequence;
            // The wrapper lets the failure path find and remove exactly this submission.
            taskWrapper = new TaskWrapper(command, 2);
            this.queue.add(taskWrapper);
            this.state = SerialExecutorState.QUEUING;
        }
        try {
            this.delegate.execute(this.drainTask);
        } catch (RuntimeException | Error e) {
            boolean removed = false;
            synchronized (this.queue) {
                SerialExecutorState currentState = this.state;
                if (currentState == SerialExecutorState.IDLE || currentState == SerialExecutorState.QUEUING) {
                    if (this.queue.removeLastOccurrence(taskWrapper)) {
                        removed = true;
                    }
                }
            }
            // A rejection is ignored when the wrapper was no longer in the queue because it was
            // already taken; any other failure, or a rejection whose task was removed, propagates.
            if (e instanceof RejectedExecutionException) {
                if (!removed) {
                    return;
                }
            }
            throw e;
        }
        if (this.state != SerialExecutorState.QUEUING) {
            return;
        }
        synchronized (this.queue) {
            // Marks QUEUED only if neither the sequence nor the state changed since submission.
            if (this.runSequence == sequence && this.state == SerialExecutorState.QUEUING) {
                this.state = SerialExecutorState.QUEUED;
            }
        }
    }
}
