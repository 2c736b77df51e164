/*
 * Holds a bank's code, kanji name and icon URL, copied field by field from the network-layer Bank.
 */
package jp.caldato.core.android.model

data class Bank(
    val bankCode: String,
    val bankKanjiName: String,
    val bankIconImageUrl: String
) {
    constructor(input: jp.caldato.core.android.data.network.Bank) : this(
        input.bankCode,
        input.bankKanjiName,
        input.bankIconImageUrl
    )
}
