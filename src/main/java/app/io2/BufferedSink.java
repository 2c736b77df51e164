/*
 * Sink that also acts as a WritableByteChannel and offers typed writes, each returning the sink
 * itself so calls can be chained. flush is redeclared with no checked exception.
 */
package app.io2;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink writeByte(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeInt(int value);

    BufferedSink writeLong(long value);

    BufferedSink writeString(String string);

    BufferedSink writeByteString(ByteString byteString);

    BufferedSink writeBytes(byte[] bytes);

    @Override
    void flush();
}
