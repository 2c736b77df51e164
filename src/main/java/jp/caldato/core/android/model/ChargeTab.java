/*
 * Lists the two tabs a charge can be made from.
 */
package jp.caldato.core.android.model;

public enum ChargeTab {
  /**
   * 銀行口座
   */
  BANK_ACCOUNT,

  /**
   * レジ
   */
  CASH_REGISTER,
}
