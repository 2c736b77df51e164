/*
 * Executor that runs each command by posting it to a Handler bound to the main Looper, so work
 * runs later on the main thread, never inline. Modes other than 0 first reject a null command
 * through Kotlin's null-parameter check; both constructor branches build the same kind of Handler.
 */
package app.io;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int mode;
    public final Handler handler;

    public MainThreadExecutor(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                Handler h = new Handler(Looper.getMainLooper());
                handler = h;
                break;
            default:
                handler = new Handler(Looper.getMainLooper());
                break;
        }
    }

    @Override
    public void execute(Runnable r) {
        switch (mode) {
            case 0:
                handler.post(r);
                break;
            default:
                Intrinsics.checkNotNullParameter(r, "command");
                handler.post(r);
                break;
        }
    }
}
