@file:JvmName("PatternTypes")

package state

import app.payment.ClosedState
import app.payment.ErrorOnlyState
import app.payment.IdleState
import app.payment.NationalitySelectedState
import app.payment.OpenState
import app.payment.PendingState
import app.payment.ReadyState
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.model.CustomerStatus

/**
 * The screen pattern a customer status calls for:
 * - ACTIVE: [OpenState] (the account can be used: home);
 * - suspended (voluntarily / mixed) or quit: [ClosedState] (the service cannot be used);
 * - suspended while verifying identity:
 *   - documents sent and being checked (WAITING_MATCH_CONFIRMATION, COMPLETED, or e-KYC
 *     screening in progress): [PendingState];
 *   - a re-request with a known nationality: [NationalitySelectedState] (re-request flag,
 *     nationality); a re-request without one: [ErrorOnlyState] (start the identification over);
 *   - not yet sent: [ReadyState] when an online verification was run before, else [IdleState].
 */
fun CustomerStatus.toPatternType(): PatternType = when (customerStatus) {
    GetCustomerStatusResponse.CustomerStatus.ACTIVE -> OpenState.instance
    GetCustomerStatusResponse.CustomerStatus.SUSPENDED_VERIFYING_IDENTITY -> when {
        identificationStatus == GetCustomerStatusResponse.IdentificationStatus.WAITING_MATCH_CONFIRMATION ||
            identificationStatus == GetCustomerStatusResponse.IdentificationStatus.COMPLETED ||
            ekycStatus == GetCustomerStatusResponse.EkycStatus.SCREENING_DOING -> PendingState.instance
        reRequestFlag -> nationalityCode?.let { NationalitySelectedState(true, it) } ?: ErrorOnlyState.instance
        identityVerificationExecuteFlag -> ReadyState.instance
        else -> IdleState.instance
    }
    else -> ClosedState.instance
}
