/*
 * States of SerialExecutor's drain cycle, from idle to running.
 */
package app.concurrent;

public enum SerialExecutorState {
    IDLE,
    QUEUING,
    QUEUED,
    RUNNING
}
