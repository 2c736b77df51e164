/*
 * Turns an HTTP response into a pair holding either the success body or a parsed error body, never
 * both. On failure it reads the error body as text and parses it into ErrorResponse; a
 * JsonWrapperException is passed to the reporter when one is set and leaves the error response
 * null instead of being thrown.
 */
package jp.caldato.core.android.data.network;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.DispatchingHandler;

import app.security.KeyStoreHelper;

import logging.ErrorReporter;

import jp.caldato.core.android.library.json.exception.JsonWrapperException;

import kotlin.Pair;

public final class ResponseUtil {
   public static final ResponseUtil INSTANCE = new ResponseUtil();

   private ResponseUtil() {
   }

   public static <T> Pair<T, ErrorResponse> convertToResponseOrErrorResponse(Response<T> response) {
      Intrinsics.checkNotNullParameter(response, "response");
      Pair<T, ErrorResponse> result;
      if (response.isSuccessful()) {
         result = new Pair<>(response.body(), null);
      } else {
         ErrorResponse errorResponse = null;

         try {
            DispatchingHandler handler = new DispatchingHandler(23);
            ResponseBody it = response.errorBody();
            String json = it != null ? it.string() : null;
            // An absent or empty error body skips parsing, so the pair's second value stays null.
            if (!(json == null || json.length() == 0)) {
               errorResponse = (ErrorResponse)handler.fromJson(ErrorResponse.class, json);
            }
         } catch (JsonWrapperException exception) {
            KeyStoreHelper reporter = ErrorReporter.keyStoreHelper;
            if (reporter != null) {
               reporter.e(exception);
            }
         }

         result = new Pair<>(null, errorResponse);
      }

      return result;
   }
}
