/*
 * Nationality read by Gson from JAPAN or OTHER_THAN_JAPAN; isJapanese returns true only for JAPAN,
 * so callers can branch without comparing constants.
 */
package jp.caldato.core.android.model;

import com.google.gson.annotations.SerializedName;

public enum NationalityCode {

  @SerializedName("JAPAN")
  JAPAN {
    @Override
    public boolean isJapanese() {
      return true;
    }
  },

  @SerializedName("OTHER_THAN_JAPAN")
  OTHER_THAN_JAPAN {
    @Override
    public boolean isJapanese() {
      return false;
    }
  };

  public abstract boolean isJapanese();

}
