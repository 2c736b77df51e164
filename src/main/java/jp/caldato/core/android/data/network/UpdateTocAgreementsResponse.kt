/*
 * Receives the agreed terms-of-service types and versions in the same shape as the request, with
 * no conversion back to TermsOfService.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class UpdateTocAgreementsResponse(
    val termsOfCustomerAgreements: List<Item>,
) {

    @Keep
    data class Item(
            val termsOfServiceType: TermsOfServiceType,
            val termsOfServiceVersion: String
    )
}
