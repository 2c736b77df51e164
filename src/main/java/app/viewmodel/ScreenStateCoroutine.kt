/*
 * Loads the eKYC status and maps it to screen state. An identification result sets titles,
 * visibilities, gravity, dialog text and a documents event. An invalid customer status is stored
 * and applied, and an exception becomes an error or documents event. The sending flag brackets the
 * whole load.
 */
package app.viewmodel

import android.view.Gravity
import android.view.View
import app.account.state.CustomerStatusInvalid
import app.account.state.EkycStatusLoader
import app.account.state.ExceptionError
import app.account.state.IdentificationFault
import app.account.state.IdentificationSuccess
import app.account.state.NoFault
import app.account.state.OtherFault
import app.account.state.UserInformationOrBothFault
import app.caldato.support.NetworkUtils
import app.event.ValueBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VerificationViewModel.screenState() {
    sending.postValue(true)
    // The loader runs on the main dispatcher, and its result type picks one of three branches.
    val result = withContext(Dispatchers.Main) { EkycStatusLoader(dataSource) }
    when (result) {

        is IdentificationSuccess -> {
            progress.postValue(0)
            val data = result.data
            // A null reRequestFlag counts as false.
            val reRequestFlag = data.reRequestFlag == true
            val faultReason = data.faultReasons

            // Only a user-information-or-both fault selects the alternate texts below;
            // identification, other and no-fault results share the default ones.
            val isUserInformation = faultReason is UserInformationOrBothFault

            // A re-request hides the status block, shows the error block and starts the text;
            // otherwise the status block shows with centred text.
            if (reRequestFlag) {
                codeInput.value =
                    if (isUserInformation) R.string.webco_title_check_information_fixed else R.string.verification_title_check_information
                codeResultInput.value =
                    if (isUserInformation) R.string.waitting_check_information else R.string.verification_complete
                sendInput.value = View.GONE
                resetInput.value = Gravity.START
                loadInput.value =
                    if (isUserInformation) R.string.into_information_send else R.string.into_submission_ekyc
                statusInput.postValue(View.GONE)
                errorInput.postValue(View.VISIBLE)
                phoneInput.value = View.GONE
                emailInput.value = View.VISIBLE
                retryInput.value = if (isUserInformation) View.GONE else View.VISIBLE
                finishInput.value = if (isUserInformation) View.VISIBLE else View.GONE
            } else {
                codeInput.value = R.string.webco_title_success_read
                codeResultInput.value =
                    if (isUserInformation) R.string.title_check_success_make_card else R.string.title_check_success_read
                resetInput.value = Gravity.CENTER
                sendInput.value = if (isUserInformation) View.VISIBLE else View.GONE
                statusInput.postValue(View.VISIBLE)
                errorInput.postValue(View.GONE)
                phoneInput.value = if (isUserInformation) View.GONE else View.VISIBLE
                emailInput.value = View.GONE
                retryInput.value = View.VISIBLE
                finishInput.value = View.GONE
            }

            // The dialog text and the step view depend on the same flag and fault: a re-request
            // always shows the step, and a plain success shows it only for a user-information
            // fault.
            if (reRequestFlag) {
                dialogInput.value = when (faultReason) {
                    is NoFault -> context.getString(R.string.verification_error_description)
                    is OtherFault -> faultReason.reasons.last()
                    is IdentificationFault,
                    is UserInformationOrBothFault -> {
                        val reasons =
                            if (faultReason is IdentificationFault) faultReason.reasons
                            else (faultReason as UserInformationOrBothFault).reasons
                        // Each reason's text is joined on the platform line separator, so reasons
                        // A and B appear on two lines.
                        reasons.joinToString(separator = System.lineSeparator()) { r -> r.reason }
                    }
                }
                stepInput.value = View.VISIBLE
            } else if (faultReason is UserInformationOrBothFault) {
                dialogInput.value =
                    faultReason.faultReasonsList.joinToString(separator = System.lineSeparator()) { r -> r.reason }
                stepInput.value = View.VISIBLE
            } else {
                stepInput.value = View.GONE
            }
            // Emitted in every identification case, carrying the flag and the fault together.
            docsInput.value = ValueBox(Pair(reRequestFlag, faultReason))
        }

        is CustomerStatusInvalid -> {
            // Stores the pattern type before the new customer status is applied.
            customerStatusSnapshot = result.patternType
            applyCustomerStatus(result.customerStatus)
        }
        is ExceptionError -> {
            val error = result.exception
            // Errors that NetworkUtils ranks as priority go to errorOutput; any other exception
            // only raises the documents event.
            if (NetworkUtils.isPriorityError(error)) {
                errorOutput.value = ValueBox(error)
            } else docInput.value = ValueBox(true)
        }
    }
    // Cleared after every branch of the when.
    sending.postValue(false)
}
