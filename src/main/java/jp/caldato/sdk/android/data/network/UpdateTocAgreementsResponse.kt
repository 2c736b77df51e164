/*
 * Carries the updated agreement list, each entry pairing a terms-of-service type with its version
 * string.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class UpdateTocAgreementsResponse(
    val termsOfCustomerAgreements: List<Item>
) {
    @Keep
    data class Item(
        val termsOfServiceType: TermsOfServiceType,
        val termsOfServiceVersion: String
    )
}
