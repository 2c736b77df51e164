/*
 * Domain bank group built from its network form, converting each entry to Bank.
 */
package jp.caldato.core.android.model

data class NormalBank(val banks: List<Bank>, val kanaIndex: String) {
    constructor(input: jp.caldato.core.android.data.network.NormalBank): this(
        input.banks.map { Bank(it) },
        input.kanaIndex
    )
}
