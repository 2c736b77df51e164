package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
internal data class CheckTocAgreementsResponse(
    val termsOfServices: @JvmSuppressWildcards List<Item>,
) {
    @Keep
    internal data class Item(
        val termsOfServiceType: TermsOfServiceType,
        val termsOfServiceVersion: String,
        val termsOfServiceSubject: String,
        val termsOfServiceText: String,
    )
}
