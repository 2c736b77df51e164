/*
 * Wraps a delegate stream and turns IOExceptions from read and skip into ordinary results. The
 * exception is kept in lastException, reads return -1 and skip returns 0. available, close, mark,
 * markSupported and reset pass straight through and still throw. delegate is set by assignment
 * rather than a constructor and must be assigned before first use. lastException is never cleared
 * here, so a caller tells a failure from a real end by checking lastException after reading.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorCatchingInputStream extends InputStream {
    public static final ArrayDeque<ErrorCatchingInputStream> pool =
            new ArrayDeque<>(0);

    public IOException lastException;
    public InputStream delegate;

    @Override
    public int read(byte[] b) {
        try {
            return delegate.read(b);
        } catch (IOException ex) {
            lastException = ex;
        }
        return -1;
    }

    @Override
    public int read(byte[] b, int offset, int length) {
        try {
            return delegate.read(b, offset, length);
        } catch (IOException ex) {
            lastException = ex;
        }
        return -1;
    }

    @Override
    public int available() throws IOException {
        return delegate.available();
    }

    @Override
    public int read() {
        try {
            return delegate.read();
        } catch (IOException ex) {
            lastException = ex;
        }
        return -1;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public void mark(int readlimit) {
        delegate.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        delegate.reset();
    }

    @Override
    public long skip(long n) {
        try {
            return delegate.skip(n);
        } catch (IOException ex) {
            lastException = ex;
        }
        return 0;
    }
}
