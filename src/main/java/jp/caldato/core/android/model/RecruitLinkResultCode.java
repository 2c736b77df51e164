package jp.caldato.core.android.model;

/**
 * ID連携の結果を表現するenum
 */
public enum RecruitLinkResultCode {
  /**
   * ID連携成功
   */
  LINK_COMPLETED,
  /**
   * ユーザーがキャンセル
   */
  CANCEL,
  /**
   * すでにIDを連携済み
   */
  RECRUIT_ID_ALREADY_LINKED,
  /**
   * IDが重複
   */
  RECRUIT_ID_DUPLICATION,
  /**
   * エラー
   */
  ERROR,
}
