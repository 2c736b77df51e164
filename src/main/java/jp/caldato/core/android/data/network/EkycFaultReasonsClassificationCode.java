/*
 * Enumerates the fault reason classification codes; Gson maps each JSON string to the constant
 * whose @SerializedName matches it exactly, which here is identical to the constant name.
 */
package jp.caldato.core.android.data.network;

import com.google.gson.annotations.SerializedName;

public enum  EkycFaultReasonsClassificationCode {
   @SerializedName(
      value = "IDENTIFICATION_FAULT"
   )
   IDENTIFICATION_FAULT,
   @SerializedName(
      value = "USER_INFORMATION_FAULT"
   )
   USER_INFORMATION_FAULT,
   @SerializedName(
      value = "BOTH_FAULT"
   )
   BOTH_FAULT,
   @SerializedName(
      value = "OTHER_FAULT"
   )
   OTHER_FAULT,
   @SerializedName(
      value = "NO_FAULT"
   )
   NO_FAULT;
}
