package io;

import java.io.Closeable;

/** The SDK's stream helper: closes a stream after use, keeping the first error (kotlin.io.closeFinally). */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
