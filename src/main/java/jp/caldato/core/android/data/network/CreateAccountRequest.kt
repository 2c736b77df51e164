/*
 * Bundles the phone number, katakana names, password, simple authentication code and accepted
 * terms needed to create an account.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class CreateAccountRequest(
    val phoneNumber: String,
    val katakanaLastName: String,
    val katakanaFirstName: String,
    val password: String,
    val simpleAuthenticationCode: String,
    val termsOfServiceAgreements: @JvmSuppressWildcards List<AcceptedTermsOfService>,
) {
    /**
     * Each accepted entry pairs a terms type with the version agreed to, without subject or text.
     */
    @Keep
    data class AcceptedTermsOfService(
        val termsOfServiceType: TermsOfServiceType,
        val termsOfServiceVersion: String,
    )
}
