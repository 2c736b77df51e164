/*
 * Bank account kinds, each read by Gson from the JSON name identical to the constant, with two
 * fixed Japanese labels per constant: a short one for the account selection list and a longer one
 * for other UI text.
 */
package jp.caldato.core.android.model;

import com.google.gson.annotations.SerializedName;

public enum AccountType {

  @SerializedName("ORDINARY_ACCOUNT")
  ORDINARY_ACCOUNT {
    @Override
    public String getAccountListViewText() {
      return "普通";
    }

    @Override
    public String getText() {
      return "普通預金";
    }
  },

  @SerializedName("CURRENT_ACCOUNT")
  CURRENT_ACCOUNT {
    @Override
    public String getAccountListViewText() {
      return "当座";
    }

    @Override
    public String getText() {
      return "当座預金";
    }
  };

  /**
   * 選択肢一覧のテキストを返します。
   *
   * @return 選択肢一覧のテキスト
   */
  public abstract String getAccountListViewText();

  /**
   * UIに表示するテキストを返します。
   *
   * @return UIに表示するテキスト
   */
  public abstract String getText();

}
