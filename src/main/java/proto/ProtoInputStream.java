/*
 * Input stream over one protobuf message that is turned into bytes only when it is first read.
 * While the message is pending, available reports the length from F_2.i(null). After the first
 * read, message is null and all reads come from byteStream.
 */
package proto;

import com.google.protobuf.F_2;
import com.google.protobuf.a_2;
import com.google.protobuf.i0_2;
import com.google.protobuf.n_2;
import com.google.protobuf.p_2;

import rpc.SizedStream;

import util.ProtoMessage;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class ProtoInputStream extends InputStream implements SizedStream {
  public a_2 message;
  public final i0_2 parser;
  public ByteArrayInputStream byteStream;

  public ProtoInputStream(ProtoMessage message, i0_2 parser) {
    this.message = message;
    this.parser = parser;
  }

  @Override
  public int available() {
    a_2 message = this.message;
    if (message != null) {
      return ((F_2) message).i(null);
    } else {
      ByteArrayInputStream byteStream = this.byteStream;
      return byteStream != null ? byteStream.available() : 0;
    }
  }

  @Override
  public int read() {
    // The single-byte read never writes directly; it first copies the whole message into a byte
    // array via j().
    if (this.message != null) {
      this.byteStream = new ByteArrayInputStream(this.message.j());
      this.message = null;
    }

    ByteArrayInputStream byteStream = this.byteStream;
    return byteStream != null ? byteStream.read() : -1;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    a_2 message = this.message;
    int serializedSize;
    if (message != null) {
      serializedSize = ((F_2) message).i(null);
      // A zero-length message ends the stream at once and returns -1.
      if (serializedSize == 0) {
        this.message = null;
        this.byteStream = null;
        return -1;
      }

      // The direct write needs room for the whole message. With a length of 100, a len of 100 or
      // more fills b from off and returns 100. A len of 64 instead copies the message, returns 64
      // and leaves 36 bytes for later calls.
      if (len >= serializedSize) {
        Logger logger = p_2.d;
        n_2 output = new n_2(b, off, serializedSize);
        this.message.k(output);
        if (output.Y() != 0) {
          throw new IllegalStateException("Did not write as much data as expected.");
        }

        this.message = null;
        this.byteStream = null;
        return serializedSize;
      }

      this.byteStream = new ByteArrayInputStream(this.message.j());
      this.message = null;
    }

    ByteArrayInputStream byteStream = this.byteStream;
    serializedSize = byteStream != null ? byteStream.read(b, off, len) : -1;

    return serializedSize;
  }
}
