/*
 * Executor that runs each task at once on the calling thread; mode 0 and every other mode behave
 * the same.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor{

    public static volatile DirectExecutor instance;
    public final int mode;

    public DirectExecutor(int i) {
        this.mode = i;
    }



    /**
     * There is no queue or thread hand-off, so any exception from the task reaches the caller of
     * execute.
     */
    public void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                runnable.run();
                break;
            default:
                runnable.run();
                break;
        }
    }

}
