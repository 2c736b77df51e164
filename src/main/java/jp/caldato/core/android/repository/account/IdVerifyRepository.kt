package jp.caldato.core.android.repository.account

import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.model.CustomerStatus

/** Where the identification stands, from the customer status (what the SDK shows next). */
object IdVerifyRepository {

    sealed class Status {
        /** ID documents have to be (re)submitted: the identification top screen. */
        data class VerificationRequired(
            val verifyStatus: GetCustomerStatusResponse.IdentificationStatus?,
            val verifyReason: String?
        ) : Status()

        /** Documents are submitted (or nothing is asked for): the confirmation screen shows where it stands. */
        object ConfirmRequired : Status()

        /** The session is gone: log in again. */
        object LoginRequired : Status()
    }

    fun statusOf(customerStatus: CustomerStatus?): Status = when {
        customerStatus == null -> Status.LoginRequired
        customerStatus.reRequestFlag -> Status.VerificationRequired(customerStatus.identificationStatus, REASON_RE_REQUEST)
        customerStatus.identificationStatus == GetCustomerStatusResponse.IdentificationStatus.REQUESTING_UPLOAD ->
            Status.VerificationRequired(customerStatus.identificationStatus, null)
        else -> Status.ConfirmRequired
    }

    const val REASON_RE_REQUEST = "reRequest"
}
