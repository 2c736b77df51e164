/*
 * Holds the server reply for starting a direct-debit account registration, read from JSON by Gson.
 */
package jp.caldato.core.android.data.network

import com.google.gson.annotations.SerializedName

data class DirectDebitContractURLResponse(
    @SerializedName("accountRegistrationUrl")
    val accountRegistrationUrl: String,
    @SerializedName("internetDirectDebitReceptionId")
    val internetDirectDebitReceptionId: String,
    @SerializedName("bankSiteDirectConnectionFlag")
    val bankSiteDirectConnectionFlag: Boolean,
    @SerializedName("bankSiteDomains")
    val bankSiteDomains: List<String>,
    @SerializedName("externalBrowserDisplayUrls")
    val externalBrowserDisplayUrls: List<String>
)
