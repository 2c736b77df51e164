/*
 * Adapts write, flush and close for two kinds of sink. Kind 0 wraps a delegate Sink with an
 * AsyncTimeout held in target and brackets every call with enter and exit. When exit reports
 * expiry, the call fails with the timeout's exception. Any other kind writes Buffer segments
 * directly to an OutputStream held in target, checking the Timeout in delegate before each
 * segment. Every throwable is rethrown unchecked through sneakyRethrow.
 */
package app.io2;

import L5.k_2;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkWrapper implements Sink {
    public final int kind;
    public final Object target;
    public final Object delegate;

    public SinkWrapper(int kind, Object target, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        try {
            switch (kind) {
                case 0:
                    k_2.f(source, "source");
                    android.support.v4.media.session.a_2.i(source.size, 0L, byteCount);
                    while (byteCount > 0L) {
                        Segment head = source.head;
                        k_2.c(head);
                        long toWrite = 0L;

                        // Sums segment sizes until at least 64 KiB or the requested count is
                        // covered. With 100000 bytes in 8192-byte segments, the first pass writes
                        // 65536 bytes. The second pass covers 34464 bytes, stopping part-way into
                        // its fifth segment.
                        while (toWrite < 65536L) {
                            toWrite += (long)(head.limit - head.pos);
                            if (toWrite >= byteCount) {
                                toWrite = byteCount;
                                break;
                            }

                            head = head.next;
                            k_2.c(head);
                        }

                        // The next pass starts again from source.head, so this relies on the
                        // delegate removing the bytes it wrote from source.
                        Sink sink = (Sink) delegate;
                        AsyncTimeout timeout = (AsyncTimeout) target;
                        timeout.enter();

                        try {
                            try {
                                // the delegate declares no IOException; this keeps the catch below valid
                                if (false) {
                                    throw (IOException) null;
                                }
                                // Runs between enter and exit so the watchdog can act on a write
                                // that takes too long.
                                sink.write(source, toWrite);
                            } catch (IOException exception) {
                                // An IOException is replaced by a timeout exception, keeping it as
                                // the cause, only when exit reports the timeout fired.
                                throw timeout.exit() ? timeout.newTimeoutException(exception) : exception;
                            }
                        } catch (Throwable throwable) {
                            // Ensures exit runs for any other throwable too. After the inner catch
                            // has already exited, this second exit finds inQueue false and returns
                            // false.
                            timeout.exit();
                            throw throwable;
                        }
                        // A timeout that fired during a write that succeeded still fails the call,
                        // with no cause attached.
                        if (timeout.exit()) {
                            throw timeout.newTimeoutException(null);
                        }

                        byteCount -= toWrite;
                    }
                    break;
                default:
                    k_2.f(source, "source");
                    android.support.v4.media.session.a_2.i(source.size, 0L, byteCount);

                    while (byteCount > 0L) {
                        ((Timeout) delegate).throwIfReached();
                        Segment head = source.head;
                        k_2.c(head);
                        // Copies at most what remains in the head segment.
                        int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                        ((OutputStream) target).write(head.data, head.pos, toCopy);

                        head.pos += toCopy;
                        byteCount -= toCopy;
                        source.size -= toCopy;

                        // A drained segment is unlinked and recycled, so source.head always has
                        // unread bytes or is null.
                        if (head.pos == head.limit) {
                            source.head = head.pop();
                            SegmentPool.recycle(head);
                        }
                    }
                    break;
            }
        } catch (Throwable throwable) {
            // Every throwable leaves through here, so callers see checked IOExceptions even though
            // write declares none.
            throw sneakyRethrow(throwable);
        }
    }

    @Override
    public void close() {
        try {
            switch (kind) {
                case 0:
                    Sink sink = (Sink) delegate;
                    AsyncTimeout timeout = (AsyncTimeout) target;
                    // Same enter/exit bracket as write, applied to the delegate's close.
                    timeout.enter();

                    try {
                        try {
                            // the delegate declares no IOException; this keeps the catch below valid
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        } catch (IOException exception) {
                            throw timeout.exit() ? timeout.newTimeoutException(exception) : exception;
                        }
                    } catch (Throwable throwable) {
                        timeout.exit();
                        throw throwable;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    break;
                default:
                    ((OutputStream) target).close();
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @Override
    public void flush() {
        try {
            switch (kind) {
                case 0:
                    Sink sink = (Sink) delegate;
                    AsyncTimeout timeout = (AsyncTimeout) target;
                    // Same enter/exit bracket as write, applied to the delegate's flush.
                    timeout.enter();

                    try {
                        try {
                            // the delegate declares no IOException; this keeps the catch below valid
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        } catch (IOException exception) {
                            throw timeout.exit() ? timeout.newTimeoutException(exception) : exception;
                        }
                    } catch (Throwable throwable) {
                        timeout.exit();
                        throw throwable;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    break;
                default:
                    ((OutputStream) target).flush();
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @Override
    public Timeout timeout() {
        // Returns whichever object does the timing for this kind: the AsyncTimeout for kind 0, the
        // plain Timeout otherwise.
        switch (kind) {
            case 0:
                return (AsyncTimeout) target;
            default:
                return (Timeout) delegate;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "AsyncTimeout.sink(" + (Sink) delegate + ')';
            default:
                return "sink(" + (OutputStream)target + ')';
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        // At call sites T is inferred as RuntimeException, so this cast is unchecked and the
        // original throwable escapes unchanged. The RuntimeException return type lets callers
        // write throw sneakyRethrow(...).
        throw (T) throwable;
    }
}
