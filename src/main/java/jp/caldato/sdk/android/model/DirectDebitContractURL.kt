/*
 * Carries the account registration URL, reception ID and bank site settings as a Serializable
 * value.
 */
package jp.caldato.sdk.android.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class DirectDebitContractURL(
    val accountRegistrationUrl: String,
    val internetDirectDebitReceptionId: String,
    val bankSiteDirectConnectionFlag: Boolean,
    val bankSiteDomains: List<String>
) : Serializable
