/*
 * Kinds of server-sent notification: payment and cash register charge.
 */
package jp.caldato.core.android.model;

public enum SSENotificationType {

  /**
   * 支払い通知
   */
  PAYMENT,

  /**
   * レジチャージ通知
   */
  CASH_REGISTER_CHARGE

}
