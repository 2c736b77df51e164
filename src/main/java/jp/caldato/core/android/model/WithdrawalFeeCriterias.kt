package jp.caldato.core.android.model

import androidx.annotation.Keep

/**
 * 出金時の手数料情報
 *
 */
@Keep
data class WithdrawalFeeCriterias(
    val amountFrom: Long,
    val amountTo: Long,
    val bankFee: Long,
)
