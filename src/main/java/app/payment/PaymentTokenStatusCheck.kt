/*
 * Asks the API for one payment token's status and returns the response body, or null on any
 * failure.
 */
package app.payment

import app.caldato.support.NetworkUtils
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.GetPaymentTokenStatusResponse
import jp.caldato.core.android.model.dto.PaymentNotificationDto

class PaymentTokenStatusCheck(private val viewModel: NotificationViewModel, private val token:String) {
    suspend operator fun invoke():GetPaymentTokenStatusResponse?{
        var response:GetPaymentTokenStatusResponse? = null
        val sendRequest = NetworkUtils.sendRequest(viewModel) {
            viewModel.apiService.getPaymentTokenStatus(this.token)
        }

        if (sendRequest.isFailure()) {
            val socketExceptionError = sendRequest.error
            // A cancelled request, or an offline error whose response code is "10063", removes the
            // token from the view model; no error is posted for it.
            if (socketExceptionError is ApiException.Cancelled || (socketExceptionError is ApiException.Offline && socketExceptionError.errorResponse?.code == "10063")) {
                viewModel.removePaymentToken(token)
            } else {
                // Any other failure is reported as an ERROR notification for this token that
                // carries the error; postValue lets this run off the main thread.
                val paymentNotificationDto = PaymentNotificationDto(
                    PaymentNotificationDto.Status.ERROR,
                    token,
                    null,
                    null,
                    null,
                    null,
                    "",
                    socketExceptionError
                )
                viewModel.paymentStatusLiveData.postValue(ValueBox(paymentNotificationDto))
            }
            return null
        } else {
            // A null body yields null.
            response = sendRequest.response?.body() as GetPaymentTokenStatusResponse?
        }
        return response
    }
}
