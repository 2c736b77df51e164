/*
 * Counts bytes passing through a wrapped stream and turns an early end into an IOException. When
 * the underlying stream reports end while fewer than expectedLength bytes have been read, reading
 * fails instead of returning -1.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    // Number of bytes read so far.
    public int bytesRead;

    public ExpectedLengthInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    public void checkByteCount(int n) throws IOException {
        // Non-negative counts are added, while a negative value marks end of stream and triggers
        // the length check. For example, expected 100 with 60 read throws with read: 60.
        if (n >= 0) {
            bytesRead += n;
            return;
        }

        final long remaining = expectedLength - bytesRead;
        if (remaining > 0L) {
            throw new IOException("Failed to read all expected data, expected: " + expectedLength
                    + ", but read: " + bytesRead);
        }
    }

    @Override
    public synchronized int available() throws IOException {
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public synchronized int read() throws IOException {
        final int value = super.read();
        // A single byte counts as 1, and -1 is passed on so end of stream gets checked.
        checkByteCount(value >= 0 ? 1 : -1);
        return value;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public synchronized int read(byte[] buffer, int offset, int count) throws IOException {
        final int n = super.read(buffer, offset, count);
        checkByteCount(n);
        return n;
    }
}
