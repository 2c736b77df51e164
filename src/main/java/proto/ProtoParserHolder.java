/*
 * Pairs a protobuf message with the parser that the message returns for E_2.GET_PARSER at
 * construction; PARSER_CACHE is a static per-thread slot that starts empty.
 */
package proto;

import com.google.protobuf.E_2;
import com.google.protobuf.F_2;
import com.google.protobuf.a_2;
import com.google.protobuf.i0_2;

import rpc.MessageCodec;

public final class ProtoParserHolder implements MessageCodec {
  public static final ThreadLocal PARSER_CACHE = new ThreadLocal();
  public final a_2 message;
  public final i0_2 parser;

  public ProtoParserHolder(F_2 message) {
    this.message = message;
    this.parser = (i0_2) message.o(E_2.GET_PARSER);
  }
}
