/*
 * Holds last and first names in both kanji and katakana for a name update.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class UpdateCustomerNameRequest(
    val kanjiLastName: String,
    val kanjiFirstName: String,
    val katakanaLastName: String,
    val katakanaFirstName: String
)
