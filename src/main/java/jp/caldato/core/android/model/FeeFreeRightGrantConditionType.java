/*
 * Condition kinds for granting fee-free rights, read by Gson from JSON strings identical to the
 * constant names.
 */
package jp.caldato.core.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * 手数料無料権利付与条件種別enum
 */
public enum FeeFreeRightGrantConditionType {
  @SerializedName(value = "OVER_DEPOSIT")
  OVER_DEPOSIT,

  @SerializedName(value = "RANGE_DEPOSIT")
  RANGE_DEPOSIT,

  @SerializedName(value = "OVER_PAYMENT")
  OVER_PAYMENT,

  @SerializedName(value = "RANGE_PAYMENT")
  RANGE_PAYMENT;
}
