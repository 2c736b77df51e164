package jp.caldato.core.android.data.network

import jp.caldato.core.android.library.json.annotation.SerializedName

/**
 * Keys are fixed by the SerializedName annotations, not the property names.
 */
internal data class NormalBank(
    @SerializedName("banks") val banks: List<Bank>,
    @SerializedName("kanaIndex") val kanaIndex: String
)
