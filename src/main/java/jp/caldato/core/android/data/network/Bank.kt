/*
 * Gson-mapped bank entry with its code, kanji name and icon image URL, each under the same JSON
 * key.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("bankCode") val bankCode: String,
    @SerializedName("bankKanjiName") val bankKanjiName: String,
    @SerializedName("bankIconImageUrl") val bankIconImageUrl: String,
)
