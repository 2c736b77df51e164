/*
 * Enumerates document types that Gson maps from matching JSON strings, and reports how each
 * document's content is formatted; the first three constants are HTML and the last two plain text.
 */
package jp.caldato.core.android.data.network;

import com.google.gson.annotations.SerializedName;

import kotlin.NoWhenBranchMatchedException;

public enum  TermsOfServiceType {
   @SerializedName(
      value = "TERMS_OF_SERVICE_PREPAID"
   )
   TERMS_OF_SERVICE_PREPAID,
   @SerializedName(
      value = "TERMS_OF_SERVICE_TRANSFER_OF_FUNDS"
   )
   TERMS_OF_SERVICE_TRANSFER_OF_FUNDS,
   @SerializedName(
      value = "PRIVACY_POLICY_JV"
   )
   PRIVACY_POLICY_JV,
   @SerializedName(
      value = "IMPORTANT_NOTES_PREPAID"
   )
   IMPORTANT_NOTES_PREPAID,
   @SerializedName(
      value = "IMPORTANT_NOTES_TRANSFER_OF_FUNDS"
   )
   IMPORTANT_NOTES_TRANSFER_OF_FUNDS;

   public final TermsOfServiceType.ContentType getContentType() {
      TermsOfServiceType.ContentType result;
      // Cases key on declaration order, so reordering or inserting constants changes the result;
      // for example IMPORTANT_NOTES_PREPAID has ordinal 3 and returns TEXT.
      switch(this.ordinal()) {
      case 0:
      case 1:
      case 2:
         result = TermsOfServiceType.ContentType.HTML;
         break;
      case 3:
      case 4:
         result = TermsOfServiceType.ContentType.TEXT;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return result;
   }

   public static enum ContentType {
      HTML,
      TEXT;
   }

}
