/*
 * Immutable snapshot of a customer's status at login, filled from an SMS login verification
 * response.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.data.network.VerifySMSLoginResponse

data class LoginStatus(
    val customerStatus: GetCustomerStatusResponse.CustomerStatus,
    val identificationStatus: GetCustomerStatusResponse.IdentificationStatus?,
    val reRequestFlag: Boolean,
    val nationalityCode: NationalityCode?,
    val ekycStatus: GetCustomerStatusResponse.EkycStatus
) {
    /**
     * The response's identityVerificationStatus becomes identificationStatus; the other four
     * fields carry over under the same names.
     */
    constructor(input: VerifySMSLoginResponse): this(
        input.customerStatus,
        input.identityVerificationStatus,
        input.reRequestFlag,
        input.nationalityCode,
        input.ekycStatus
    )
}
