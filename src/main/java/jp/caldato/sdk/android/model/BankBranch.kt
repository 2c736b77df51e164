/*
 * Immutable bank branch record of codes and names; @Keep keeps code shrinking from removing or
 * renaming it.
 */
package jp.caldato.sdk.android.model

import androidx.annotation.Keep

@Keep
data class BankBranch(
    val branchCode: String,
    val rowCode: String,
    val branchKanjiName: String,
    val branchHiraganaName: String
)
