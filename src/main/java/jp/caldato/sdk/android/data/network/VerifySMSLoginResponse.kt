/*
 * Combines the authentication token with status values reused from GetCustomerStatusResponse, plus
 * a re-request flag and nationality.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

import jp.caldato.sdk.android.model.NationalityCode

@Keep
data class VerifySMSLoginResponse(
    val authenticationToken: String,
    val customerStatus: GetCustomerStatusResponse.CustomerStatus,
    val identityVerificationStatus: GetCustomerStatusResponse.IdentificationStatus?,
    val reRequestFlag: Boolean,
    val nationalityCode: NationalityCode?,
    val ekycStatus: GetCustomerStatusResponse.EkycStatus
)
