/*
 * Fetches the customer status and turns it into a single UI event. The status is classified by
 * toPatternType, and each resulting state type sets a different LiveData, while an API failure
 * posts its error to customerInfo. The loading flag is raised before the request and lowered after
 * whichever branch ran.
 */
package app.viewmodel

import app.event.ValueBox
import app.net.ApiResult
import app.payment.ClosedState
import app.payment.ErrorOnlyState
import app.payment.IdleState
import app.payment.NationalitySelectedState
import app.payment.OpenState
import app.payment.PendingState
import app.payment.ReadyState
import jp.caldato.core.android.model.CustomerStatus
import jp.caldato.core.android.model.NationalityCode
import jp.caldato.sdk.android.model.IdVerifyInfo

suspend fun AccountViewModel2.customerStatusCoroutine(): Unit = with(this) {
    loading.setValue(true)
    when (val result: ApiResult<CustomerStatus> = apiRepository.getCustomerStatus()) {
        is ApiResult.ApiSuccess -> when (fontVariationHelper.toPatternType(result.data)) {
            is IdleState -> kanaInput.setValue(ValueBox(true))
            is ReadyState -> birthdayInput.setValue(ValueBox(true))
            is OpenState -> accountInfo.setValue(ValueBox(true))
            is NationalitySelectedState -> {
                // A null nationality code falls back to NationalityCode.JAPAN, so the IdVerifyInfo
                // always carries a code, while reRequestFlag is passed through unchanged.
                val customerStatus = result.data
                submitResult.setValue(
                    ValueBox(
                        IdVerifyInfo(
                            reRequestFlag = customerStatus.reRequestFlag,
                            nationalityCode = customerStatus.nationalityCode ?: NationalityCode.JAPAN,
                        ),
                    ),
                )
            }
            is ErrorOnlyState -> Unit // no-op
            is ClosedState -> {
                // Cached customer data is cleared before the name input is enabled.
                customerRepository.clear()
                nameInput.setValue(ValueBox(true))
            }
            is PendingState -> submitEnabled.setValue(ValueBox(true))
        }
        is ApiResult.ApiFailure -> customerInfo.setValue(ValueBox(result.error))
    }
    loading.setValue(false)
}
