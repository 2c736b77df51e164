/*
 * Adapts read and close for two kinds of source. Kind 0 wraps a delegate Source with an
 * AsyncTimeout held in target and brackets every call with enter and exit, failing with the
 * timeout's exception when exit reports expiry. Any other kind reads from an InputStream held in
 * target straight into the sink buffer's tail segment, checking the Timeout in delegate first.
 * Throwables leave unchecked through sneakyRethrow.
 */
package app.io2;

import L5.k_2;

import app.concurrent.NetUtilsKt;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class SourceWrapper implements Source {
    public final int kind;
    public final Object target;
    public final Object delegate;

    public SourceWrapper(int kind, Object target, Object delegate) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }

    @Override
    public void close() {
        try {
            switch (kind) {
                case 0:
                    Closeable source = (Source) delegate;
                    AsyncTimeout timeout = (AsyncTimeout) target;
                    timeout.enter();

                    try {
                        try {
                            source.close();
                        } catch (IOException exception) {
                            // The IOException is kept unchanged unless exit reports that the
                            // timeout fired, in which case it becomes the cause of the timeout
                            // exception.
                            throw !timeout.exit() ? exception : timeout.newTimeoutException(exception);
                        }
                    } catch (Throwable throwable) {
                        // Runs exit for every other throwable. It also follows the inner catch,
                        // where a second exit is harmless because inQueue is already false.
                        timeout.exit();
                        throw throwable;
                    }
                    // A close that succeeded but outlived the timeout still fails.
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    break;
                default:
                    ((InputStream)target).close();
                    break;
            }
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            switch (kind) {
                case 0:
                    k_2.f(sink, "sink");
                    Source source = (Source) delegate;
                    AsyncTimeout timeout = (AsyncTimeout) target;
                    timeout.enter();

                    long read;
                    try {
                        try {
                            // the delegate declares no IOException; this keeps the catch below valid
                            if (false) {
                                throw (IOException) null;
                            }
                            // The delegate's count, including -1 at end, is returned only if the
                            // timeout did not fire during the read.
                            read = source.read(sink, byteCount);
                        } catch (IOException exception) {
                            throw !timeout.exit() ? exception : timeout.newTimeoutException(exception);
                        }
                    } catch (Throwable throwable) {
                        timeout.exit();
                        throw throwable;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }

                    return read;
                default:
                    k_2.f(sink, "sink");
                    long byteCount2 = 0L;
                    // A request for zero bytes returns 0 without touching the stream or the
                    // timeout.
                    if (byteCount != 0L) {
                        boolean positive = (byteCount >= 0L);

                        if(!positive){
                            throw new IllegalArgumentException(k_2.l(byteCount, "byteCount < 0: ").toString());
                        }

                        try {
                            ((Timeout) delegate).throwIfReached();
                            Segment tail = sink.writableSegment(1);
                            // Reads no more than the free space in the tail: with tail.limit 8000
                            // and byteCount 1000, at most 192 bytes are requested.
                            int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                            int bytesRead = ((InputStream) target).read(tail.data, tail.limit, maxToCopy);

                            if (bytesRead == -1) {
                                // At end of stream, an empty tail segment is popped and recycled
                                // so the buffer keeps no empty segment.
                                if (tail.pos == tail.limit) {
                                    sink.head = tail.pop();
                                    SegmentPool.recycle(tail);
                                }

                                byteCount2 = -1L;
                            } else {
                                // limit and size advance together so the segment and the buffer's
                                // total stay consistent.
                                tail.limit += bytesRead;
                                sink.size += bytesRead;
                                byteCount2 = bytesRead;
                            }
                        } catch (AssertionError error) {
                            // Only AssertionErrors accepted by NetUtilsKt.isGetsockNameError
                            // become IOExceptions; any other AssertionError is rethrown as is.
                            throw NetUtilsKt.isGetsockNameError(error) ? new IOException(error) : error;
                        }
                    }
                    return byteCount2;
            }
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @Override
    public Timeout timeout() {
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
                return "AsyncTimeout.source(" + (Source) delegate + ')';
            default:
                return "source(" + (InputStream) target + ')';
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at call sites, so the original throwable is rethrown
        // unchanged without being declared.
        throw (T) throwable;
    }
}
