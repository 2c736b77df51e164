package jp.caldato.core.android.data.network;

import L5.DefaultConstructorMarker;
import L5.Intrinsics;

public final class MediaType {
   public static final MediaType.Companion Companion = new MediaType.Companion((DefaultConstructorMarker)null);
   private final String string;

   /**
    * Only holds the string. No parsing or normalising is done here.
    */
   public MediaType(String string) {
      Intrinsics.g(string, "string");
      this.string = string;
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

      /**
       * Does no validation: any non-null string, including an empty one, is wrapped as it is.
       */
      public final MediaType parse(String string) {
         Intrinsics.g(string, "string");
         return new MediaType(string);
      }
   }
}
