/*
 * Login response after SMS verification: an authentication token, customer and eKYC statuses, and
 * nullable identity status and nationality code, typed by GetCustomerStatusResponse's nested
 * types.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.model.NationalityCode

@Keep
data class VerifySMSLoginResponse(
    val authenticationToken: String,
    val customerStatus: GetCustomerStatusResponse.CustomerStatus,
    val identityVerificationStatus: GetCustomerStatusResponse.IdentificationStatus?,
    val reRequestFlag: Boolean,
    val nationalityCode: NationalityCode?,
    val ekycStatus: GetCustomerStatusResponse.EkycStatus,
)
