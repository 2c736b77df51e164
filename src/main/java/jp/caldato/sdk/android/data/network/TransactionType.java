/*
 * Enumerates transaction kinds with their Gson names and gives each a localized title through its
 * own toTitle override. Every constant reads one string resource from StringResources through the
 * given Context and returns null when the Context is null, so callers must handle a null title.
 */
package jp.caldato.sdk.android.data.network;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import res.sdk.shared.internal.StringResources;

public enum TransactionType {
    /**
     * Each constant body follows the same pattern: a null Context yields null instead of failing,
     * and a non-null one resolves that constant's own resource from the Context's resources.
     */
    @SerializedName("DEPOSIT") DEPOSIT {
        @Override
        public String toTitle(Context context) {
            if (context != null) {
                return context.getString(StringResources.coin_plus_transaction_history_deposit);
            }
            return null;
        }
    },
    /**
     * The annotated names equal the constant names, so renaming a constant alone does not change
     * the JSON string Gson uses.
     */
    @SerializedName("PAYMENT") PAYMENT {
        @Override
        public String toTitle(Context context) {
            if (context != null) {
                return context.getString(StringResources.coin_plus_transaction_history_payment);
            }
            return null;
        }
    },
    @SerializedName("PAYMENT_CANCEL") PAYMENT_CANCEL {
        @Override
        public String toTitle(Context context) {
            if (context != null) {
                return context.getString(StringResources.coin_plus_transaction_history_payment_cancel);
            }
            return null;
        }
    },
    @SerializedName("REMITTANCE") REMITTANCE {
        @Override
        public String toTitle(Context context) {
            if (context != null) {
                return context.getString(StringResources.coin_plus_transaction_history_remittance);
            }
            return null;
        }
    },
    @SerializedName("REMITTANCE_EXPIRED") REMITTANCE_EXPIRED {
        @Override
        public String toTitle(Context context) {
            if (context != null) {
                return context.getString(StringResources.coin_plus_transaction_history_remittance_expired);
            }
            return null;
        }
    },
    @SerializedName("RECEIVE") RECEIVE {
        @Override
        public String toTitle(Context context) {
            if (context != null) {
                return context.getString(StringResources.coin_plus_transaction_history_receive);
            }
            return null;
        }
    },
    @SerializedName("WITHDRAWAL") WITHDRAWAL {
        @Override
        public String toTitle(Context context) {
            if (context != null) {
                return context.getString(StringResources.coin_plus_transaction_history_withdrawal);
            }
            return null;
        }
    },
    @SerializedName("WITHDRAWAL_ERROR") WITHDRAWAL_ERROR {
        @Override
        public String toTitle(Context context) {
            if (context != null) {
                return context.getString(StringResources.coin_plus_transaction_history_withdrawal_error);
            }
            return null;
        }
    },
    /**
     * The correction constants use resources ending in correction_add and correction_subtract
     * rather than the longer constant names.
     */
    @SerializedName("CORRECTION_ADDITION") CORRECTION_ADDITION {
        @Override
        public String toTitle(Context context) {
            if (context != null) {
                return context.getString(StringResources.coin_plus_transaction_history_correction_add);
            }
            return null;
        }
    },
    @SerializedName("CORRECTION_SUBTRACTION") CORRECTION_SUBTRACTION {
        @Override
        public String toTitle(Context context) {
            if (context != null) {
                return context.getString(StringResources.coin_plus_transaction_history_correction_subtract);
            }
            return null;
        }
    };

    /**
     * Abstract, so any added constant must supply its own body and string resource; every existing
     * body returns null for a null Context.
     */
    public abstract String toTitle(Context context);
}
