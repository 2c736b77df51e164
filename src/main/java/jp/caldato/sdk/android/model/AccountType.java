/*
 * Bank account types whose Gson wire names equal their constant names. Each constant returns its
 * own full Japanese label from getText and a shorter label from getAccountListViewText.
 */
package jp.caldato.sdk.android.model;

import com.google.gson.annotations.SerializedName;

public enum AccountType {
    @SerializedName("ORDINARY_ACCOUNT")
    ORDINARY_ACCOUNT {
        @Override
        public String getText() {
            return "普通預金";
        }

        @Override
        public String getAccountListViewText() {
            return "普通";
        }
    },
    @SerializedName("CURRENT_ACCOUNT")
    CURRENT_ACCOUNT {
        @Override
        public String getText() {
            return "当座預金";
        }

        @Override
        public String getAccountListViewText() {
            return "当座";
        }
    };

    public abstract String getText();

    public abstract String getAccountListViewText();
}
