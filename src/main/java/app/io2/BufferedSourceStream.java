/*
 * Presents a BufferedSource as an InputStream, with behaviour chosen by kind. Kind 0 casts the
 * source to an in-memory Buffer and reads only what it holds. Any other kind casts it to
 * RealBufferedSource: it rejects calls after close and refills the empty internal buffer from the
 * upstream source in 8192-byte requests. Single-byte reads return 0 to 255, with -1 meaning end of
 * data.
 */
package app.io2;

import L5.k_2;

import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSource;

public final class BufferedSourceStream extends InputStream {

    public final int kind;
    public final BufferedSource source;

    public BufferedSourceStream(BufferedSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        switch (this.kind) {
            case 0:
                // Masking with 255 turns a signed byte such as -1 into 255, so -1 can only mean
                // the buffer is empty.
                return ((Buffer) source).size > 0L ? ((Buffer) source).readByte() & 255 : -1;
            default:
                RealBufferedSource realBufferedSource = (RealBufferedSource)source;
                if (realBufferedSource.closed) throw new IOException("closed");
                else {
                    // The upstream read happens only when the buffer is empty; an upstream -1 is
                    // passed on as end of stream.
                    return realBufferedSource.buffer.size == 0L && realBufferedSource.source.read(realBufferedSource.buffer, 8192L) == -1L ? -1 : realBufferedSource.buffer.readByte() & 255;
                }
        }
    }

    @Override
    public int read(byte[] data, int offset, int byteCount) throws IOException {
        switch (this.kind) {
            case 0:
                k_2.f(data, "sink");
                return ((Buffer) source).read(data, offset, byteCount);
            default:
                k_2.f(data, "data");
                RealBufferedSource realBufferedSource = (RealBufferedSource)source;

                if (realBufferedSource.closed) throw new IOException("closed");
                else {
                    android.support.v4.media.session.a_2.i((long) data.length, (long) offset, (long) byteCount);
                    // Reads from whatever is buffered, so a call can return fewer than byteCount
                    // bytes even before the end.
                    return realBufferedSource.buffer.size == 0L && realBufferedSource.source.read(realBufferedSource.buffer, 8192L) == -1L ? -1 : realBufferedSource.buffer.read(data, offset, byteCount);
                }
        }
    }

    @Override
    public int available() throws IOException {
        switch(this.kind) {
            case 0:
                // Reports only bytes already buffered, clamped to the int range: 3 GB buffered
                // reports 2147483647.
                return (int)Math.min(((Buffer)this.source).size, 2147483647L);
            default:
                RealBufferedSource bufferedSource = (RealBufferedSource) this.source;
                if (bufferedSource.closed) {
                    throw new IOException("closed");
                } else {
                    // Counts the internal buffer only and never pulls from upstream, so 0 does not
                    // mean end of stream.
                    return (int) Math.min(((RealBufferedSource) this.source).buffer.size, 2147483647L);
                }
        }
    }

    @Override
    public void close() throws IOException {
        switch (this.kind) {
            case 0:
                // Closing a stream over a plain Buffer does nothing.
                break;
            default:
                ((RealBufferedSource)source).close();
                break;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return ((Buffer) source + ".inputStream()");
            default:
                return ("" + (RealBufferedSource)source + ".inputStream()");
        }
    }
}
