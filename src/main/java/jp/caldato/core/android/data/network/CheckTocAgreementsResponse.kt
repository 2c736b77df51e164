/*
 * Holds a list of terms-of-service items, each giving type, version, subject and full text.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class CheckTocAgreementsResponse(
    val termsOfServices: @JvmSuppressWildcards List<Item>,
) {
    @Keep
    data class Item(
        val termsOfServiceType: TermsOfServiceType,
        val termsOfServiceVersion: String,
        val termsOfServiceSubject: String,
        val termsOfServiceText: String,
    )
}
