package jp.caldato.core.android.data.network

import jp.caldato.core.android.library.json.annotation.SerializedName

/**
 * Each property maps to the JSON key named in its SerializedName annotation.
 */
data class Bank(
    @SerializedName("bankCode") val bankCode: String,
    @SerializedName("bankKanjiName") val bankKanjiName: String,
    @SerializedName("bankIconImageUrl") val bankIconImageUrl: String,
)
