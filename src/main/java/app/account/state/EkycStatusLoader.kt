package app.account.state

import app.data.ListChoiceRequest
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.EkycFaultReasonsClassificationCode
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.core.android.model.EkycFaultReasonsInfo
import state.toPatternType

/**
 * Loads the state of the eKYC identification request: the customer status first; a status that asks for no
 * screening is [CustomerStatusInvalid] (with the screen pattern it calls for). Otherwise [IdentificationSuccess]
 * with the status's re-request flag and, for a re-request, why the last screening failed. A failed call is
 * [ExceptionError].
 */
class EkycStatusLoader(private val source: ListChoiceRequest) {

    suspend fun load(): IdentificationState {
        val status = when (val result = source.fetchCustomerStatus()) {
            is ApiSuccess -> result.value ?: return ExceptionError(ApiException.Network(null, null))
            is ApiFailure -> return ExceptionError(result.error)
        }
        if (status.ekycStatus != GetCustomerStatusResponse.EkycStatus.SCREENING_REQUIRED) {
            return CustomerStatusInvalid(status, status.toPatternType())
        }
        if (!status.reRequestFlag) {
            return IdentificationSuccess(IdentificationOutput(false, NoFault.empty))
        }
        val info = when (val result = source.fetchFaultReasons()) {
            is ApiSuccess -> result.value as EkycFaultReasonsInfo
            is ApiFailure -> return ExceptionError(result.error)
        }
        val fault = when (info.ekycFaultClassificationCode) {
            EkycFaultReasonsClassificationCode.IDENTIFICATION_FAULT -> IdentificationFault(info.identificationFaultReasons)
            EkycFaultReasonsClassificationCode.USER_INFORMATION_FAULT -> UserInformationOrBothFault(info.userInformationFaultReasons)
            EkycFaultReasonsClassificationCode.BOTH_FAULT ->
                UserInformationOrBothFault(info.userInformationFaultReasons + info.identificationFaultReasons)
            EkycFaultReasonsClassificationCode.OTHER_FAULT -> OtherFault(info.identificationFaultReasons)
            EkycFaultReasonsClassificationCode.NO_FAULT -> NoFault.empty
        }
        return IdentificationSuccess(IdentificationOutput(true, fault))
    }
}
