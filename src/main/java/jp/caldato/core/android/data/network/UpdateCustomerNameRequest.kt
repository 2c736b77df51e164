/*
 * Immutable request body carrying the customer's name as kanji and katakana last/first pairs, all
 * required.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class UpdateCustomerNameRequest(
    val kanjiLastName: String,
    val kanjiFirstName: String,
    val katakanaLastName: String,
    val katakanaFirstName: String
)
