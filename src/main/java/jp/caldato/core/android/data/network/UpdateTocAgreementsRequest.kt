/*
 * Builds the list of terms-of-service agreements to send, with one Item for each type and version.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.model.TermsOfService

@Keep
data class UpdateTocAgreementsRequest(
        val termsOfCustomerAgreements: List<Item>,
) {

    @Keep
    data class Item(
            val termsOfServiceType: TermsOfServiceType,
            val termsOfServiceVersion: String,
    ) {
        /**
         * Copies only the type and version from the TermsOfService model into the Item.
         */
        internal constructor(termsOfService: TermsOfService) : this(
            termsOfService.type,
            termsOfService.version,
        )
    }
}
