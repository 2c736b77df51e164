/*
 * Holds a list of Bank entries and a kana index string, which Gson maps from the JSON keys "banks"
 * and "kanaIndex".
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class NormalBank(
    @SerializedName("banks") val banks: List<Bank>,
    @SerializedName("kanaIndex") val kanaIndex: String
)
