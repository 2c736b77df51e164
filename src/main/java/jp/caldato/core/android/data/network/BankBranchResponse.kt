/*
 * Response listing the branches for one bank code, annotated so shrinkers keep it intact.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.model.BankBranch

@Keep
data class BankBranchResponse(
    val bankCode: String,
    val bankBranches: List<BankBranch>,
)
