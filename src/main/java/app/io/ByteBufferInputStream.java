/*
 * Exposes a ByteBuffer as an InputStream, reading from the buffer's current position and advancing
 * it. The stream and any other user of the buffer therefore share one position. mark records that
 * position and reset restores it.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;

    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public synchronized void mark(int readlimit) {
        // readlimit is ignored: the mark stays valid however many bytes are read afterwards.
        markPosition = buffer.position();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read() {
        final ByteBuffer buffer = this.buffer;
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masking turns the signed byte into 0..255, so byte -1 becomes 255 and only a true end
        // returns -1.
        return buffer.get() & 0xFF;
    }

    @Override
    public int read(byte[] bytes, int off, int len) {
        final ByteBuffer buffer = this.buffer;
        if (!buffer.hasRemaining()) {
            return -1;
        }

        // For example, with 3 bytes left and len 10, this copies 3 and returns 3.
        len = Math.min(len, buffer.remaining());
        buffer.get(bytes, off, len);
        return len;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) buffer).position(markPosition);
    }

    @Override
    public long skip(long n) {
        final ByteBuffer buffer = this.buffer;
        if (!buffer.hasRemaining()) {
            return -1;
        }

        n = Math.min(n, buffer.remaining());
        ((Buffer) buffer).position((int) (buffer.position() + n));
        return n;
    }
}
