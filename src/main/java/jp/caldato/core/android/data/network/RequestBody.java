/*
 * Holds a request payload as a media type plus raw bytes; both must be non-null, checked in the
 * constructor and again in Companion.create. The byte array is stored by reference, not copied, so
 * later changes to the caller's array show through getContent.
 */
package jp.caldato.core.android.data.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequestBody {
   private final MediaType contentType;
   private final byte[] content;
   public static final RequestBody.Companion Companion = new RequestBody.Companion((DefaultConstructorMarker)null);

   public RequestBody(MediaType contentType, byte[] content) {
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(content, "content");
      this.contentType = contentType;
      this.content = content;
   }

   /** Kotlin callers write RequestBody.create(..) (the companion call). */
   public static RequestBody create(MediaType contentType, byte[] content) {
      // Static entry that forwards to Companion.create, which null-checks both arguments and then
      // calls the constructor.
      return Companion.create(contentType, content);
   }

   public final byte[] getContent() {
      return this.content;
   }

   public final MediaType getContentType() {
      return this.contentType;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public final RequestBody create(MediaType contentType, byte[] content) {
         Intrinsics.checkNotNullParameter(contentType, "contentType");
         Intrinsics.checkNotNullParameter(content, "content");
         return new RequestBody(contentType, content);
      }
   }
}
