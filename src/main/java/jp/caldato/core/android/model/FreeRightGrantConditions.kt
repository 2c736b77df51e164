/*
 * Holds a grant condition type, fixed amount and grant count. @Keep prevents code shrinking from
 * removing it.
 */
package jp.caldato.core.android.model

import androidx.annotation.Keep

@Keep
data class FreeRightGrantConditions(
    val grantConditionType: FeeFreeRightGrantConditionType,
    val grantConditionFixedAmount: Long,
    val grantTimes: Int
)
