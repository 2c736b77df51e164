/*
 * Lists the transaction kinds Gson reads from JSON and gives each a display title. Every constant
 * overrides the abstract toTitle with its own body that looks up one string resource; there is no
 * shared lookup table, so a new constant must supply its own toTitle, which the compiler enforces.
 */
package jp.caldato.core.android.data.network;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import jp.caldato.sdk.android.R;

public enum  TransactionType {
   @SerializedName("DEPOSIT")
   DEPOSIT {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_deposit) : null;
      }
   },
   @SerializedName("PAYMENT")
   PAYMENT {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_payment) : null;
      }
   },
   @SerializedName("PAYMENT_CANCEL")
   PAYMENT_CANCEL {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_payment_cancel) : null;
      }
   },
   @SerializedName("REMITTANCE")
   REMITTANCE {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_remittance) : null;
      }
   },
   @SerializedName("REMITTANCE_EXPIRED")
   REMITTANCE_EXPIRED {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_remittance_expired) : null;
      }
   },
   @SerializedName("RECEIVE")
   RECEIVE {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_receive) : null;
      }
   },
   @SerializedName("WITHDRAWAL")
   WITHDRAWAL {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_withdrawal) : null;
      }
   },
   @SerializedName("WITHDRAWAL_ERROR")
   WITHDRAWAL_ERROR {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_withdrawal_error) : null;
      }
   },
   @SerializedName("CORRECTION_ADDITION")
   CORRECTION_ADDITION {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_correction_addition) : null;
      }
   },
   @SerializedName("CORRECTION_SUBTRACTION")
   CORRECTION_SUBTRACTION {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_correction_subtraction) : null;
      }
   },
   @SerializedName("PAYROLL")
   PAYROLL {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_payroll) : null;
      }
   },
   @SerializedName("DEPOSIT_BY_REGISTER")
   DEPOSIT_BY_REGISTER {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_deposit_by_register) : null;
      }
   },
   /**
    * Because each constant has a body, each compiles to its own anonymous subclass, so getClass on
    * a constant differs from TransactionType.class; use getDeclaringClass when the enum type is
    * needed.
    */
   @SerializedName("CANCEL_DEPOSIT_BY_REGISTER")
   CANCEL_DEPOSIT_BY_REGISTER {
      public String toTitle(Context context) {
         return context != null ? context.getString(R.string.history_transaction_type_cancel_deposit_by_register) : null;
      }
   };

   /**
    * Implemented by each constant's own body, so the enum compiles only when all thirteen
    * constants define it; each returns null for a null context and otherwise the localized string
    * from resources, so callers must allow a null title.
    */
   public abstract String toTitle(Context context);

}
