/*
 * Wraps a list of terms-of-service agreements, each pairing a type with a version.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep
import c.a.a.a.q.r

@Keep
data class UpdateTocAgreementsRequest(
    val termsOfCustomerAgreements: List<Item>
) {
    @Keep
    data class Item(
        val termsOfServiceType: TermsOfServiceType,
        val termsOfServiceVersion: String
    ) {
        /**
         * Builds an Item from r, taking its a as the type and its b as the version.
         */
        constructor(termsOfService: r) : this(
            termsOfService.a,
            termsOfService.b
        )
    }
}
