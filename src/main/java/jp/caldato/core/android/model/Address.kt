/*
 * Holds a postal address as a postal code plus prefecture and city/street names, and can be built
 * by copying an AddressResponse.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.AddressResponse

data class Address(
    val postalCode: String,
    val prefectureKanjiName: String,
    val cityStreetKanjiName: String
) {
    constructor(input: AddressResponse) : this(
        input.postalCode,
        input.prefectureKanjiName,
        input.cityStreetKanjiName
    )
}
