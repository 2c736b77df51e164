/*
 * Postal code plus kanji prefecture and city-street names; @Keep stops shrinking from renaming or
 * removing these fields.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class AddressResponse(
		val postalCode: String,
		val prefectureKanjiName: String,
		val cityStreetKanjiName: String
)
