/*
 * Branches belonging to one bank, grouped under its bankCode; @Keep protects the fields from
 * shrinking.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep
import jp.caldato.sdk.android.model.BankBranch

@Keep
data class BankBranchResponse(val bankCode: String, val bankBranches: List<BankBranch>)
