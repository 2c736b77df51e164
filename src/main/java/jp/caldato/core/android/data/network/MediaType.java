/*
 * Wraps a media type string without parsing or validating it: parse and the constructor both just
 * store the given non-null string. The static parse forwards to the singleton Companion so Java
 * and Kotlin callers reach the same code, and getString returns the text unchanged.
 */
package jp.caldato.core.android.data.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MediaType {
   public static final MediaType.Companion Companion = new MediaType.Companion((DefaultConstructorMarker)null);
   private final String string;

   public MediaType(String string) {
      Intrinsics.checkNotNullParameter(string, "string");
      this.string = string;
   }

   /** Kotlin callers write MediaType.parse(..) (the companion call). */
   public static MediaType parse(String string) {
      return Companion.parse(string);
   }

   public final String getString() {
      return this.string;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final MediaType parse(String string) {
         Intrinsics.checkNotNullParameter(string, "string");
         return new MediaType(string);
      }
   }
}
