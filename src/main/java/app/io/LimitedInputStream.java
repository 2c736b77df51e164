/*
 * Caps reads from an ErrorCatchingInputStream to the readlimit given to mark, so a caller cannot
 * read past the point where the mark may lapse. remainingBytes holds the bytes left under that
 * cap, with Integer.MIN_VALUE meaning no cap; mark sets it and reset removes it. clampToRemaining
 * shrinks each request to the cap, and consumeBytes charges what was actually read.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    public int remainingBytes = Integer.MIN_VALUE;

    public LimitedInputStream(ErrorCatchingInputStream in) {
        super(in);
    }

    public long clampToRemaining(long size) {
        final int remaining = remainingBytes;
        // Zero bytes left means the cap is reached and reads report end of stream. For example,
        // mark(10) followed by 8 bytes read leaves 2; a request for 5 is then cut to 2, and the
        // next read returns -1.
        if (remaining == 0) {
            return -1L;
        } else if (remaining != Integer.MIN_VALUE && size > remaining) {
            return remaining;
        } else {
            return size;
        }
    }

    public void consumeBytes(long size) {
        final int remaining = remainingBytes;
        if (remaining == Integer.MIN_VALUE) {
            return;
        }

        if (size == -1) {
            // End of stream: nothing was consumed.
            return;
        }

        remainingBytes = (int) (remaining - size);
    }

    @Override
    public int available() throws IOException {
        return remainingBytes == Integer.MIN_VALUE ? super.available() : Math.min(remainingBytes,
                super.available());
    }

    @Override
    public synchronized void mark(int readlimit) {
        super.mark(readlimit);
        remainingBytes = readlimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToRemaining(1L) == -1) {
            return -1;
        }

        final int numBytes = super.read();
        consumeBytes(1L);
        return numBytes;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        final int clamped = (int) clampToRemaining(length);
        if (clamped == -1) {
            return -1;
        }

        final int numBytes = super.read(buffer, offset, clamped);
        consumeBytes(numBytes);
        return numBytes;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        remainingBytes = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long byteCount) throws IOException {
        long clamped = clampToRemaining(byteCount);
        // At the cap, skip reports 0 bytes skipped rather than -1.
        if (clamped == -1) {
            return 0;
        }

        clamped = super.skip(clamped);
        consumeBytes(clamped);
        return clamped;
    }
}
