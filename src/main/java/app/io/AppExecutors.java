/*
 * Holds two shared executors created once at class load: MainThreadExecutor in mode 0 and
 * DirectExecutor in mode 1.
 */
package app.io;

import app.concurrent.DirectExecutor;

public abstract class AppExecutors {
    public static final MainThreadExecutor mainExecutor = new MainThreadExecutor(0);

    public static final DirectExecutor backgroundExecutor = new DirectExecutor(1);
}
