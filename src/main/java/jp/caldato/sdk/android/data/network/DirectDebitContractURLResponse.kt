/*
 * Response giving the account registration URL, its reception ID, a flag for connecting directly
 * to the bank site, and the bank site domains.
 */
package jp.caldato.sdk.android.data.network

import com.google.gson.annotations.SerializedName

internal data class DirectDebitContractURLResponse(
    @SerializedName("accountRegistrationUrl")
    val accountRegistrationUrl: String,
    @SerializedName("internetDirectDebitReceptionId")
    val internetDirectDebitReceptionId: String,
    @SerializedName("bankSiteDirectConnectionFlag")
    val bankSiteDirectConnectionFlag: Boolean,
    @SerializedName("bankSiteDomains")
    val bankSiteDomains: List<String>
)
