/*
 * Executor that hands each task to a target chosen by mode. Mode 0 submits to an ExecutorService,
 * mode 1 posts to the X field of a BiometricFragment, and any other mode wraps the task in a
 * TaskWrapper before passing it to a plain Executor. The target's type must match the mode, or
 * execute throws ClassCastException.
 */
package app.concurrent;

import app.tasks.TaskWrapper;

import androidx.biometric.BiometricFragment;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispatchingExecutor implements Executor{

    public static volatile DispatchingExecutor instance;
    public final int mode;
    public final Object target;

    public DispatchingExecutor(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    // Default
    public DispatchingExecutor() {
        this.mode = 0;
        // The default constructor is mode 0 over a fixed pool of two threads.
        this.target = Executors.newFixedThreadPool(2, new androidx.loader.content.f_2(4));
    }



    public void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                ((ExecutorService)target).execute(runnable);
                break;
            case 1:
                ((BiometricFragment)target).X.post(runnable);
                break;
            default:
                TaskWrapper taskWrapper = new TaskWrapper(runnable, 3);
                ((Executor)target).execute(taskWrapper);
        }
    }

}
