package jp.caldato.core.android.model;

import jp.caldato.core.android.library.json.annotation.SerializedName;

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

  /**
   * Only JAPAN returns true; being abstract, any new constant must supply its own answer.
   */
  public abstract boolean isJapanese();

}
