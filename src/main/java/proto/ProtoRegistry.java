/*
 * Holds one volatile static s_2 value, set from s_2.a() when the class loads.
 */
package proto;

import com.google.protobuf.s_2;

public abstract class ProtoRegistry {
  public static volatile s_2 registry;

  static {
    registry = s_2.a();
  }
}
