package jp.caldato.sdk.android.data.ekyc

import app.caldato.support.NetworkUtils.Companion.sendRequest
import app.customer.api.ServiceGateway
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.EkycFaultReasonsClassificationCode
import jp.caldato.core.android.model.EkycFaultReasonsInfo

/** The eKYC API: the application (browser) URL, why a screening failed, cancelling a screening. */
class EkycRepository(private val gateway: ServiceGateway = ServiceGateway(APIService.default(), 12)) {

    /** Why a screening failed, as the request screen tells it apart. */
    sealed class FaultReasonType {
        /** The user's information has to be corrected (fund transfer registration form). */
        object UserInfo : FaultReasonType()
        /** The documents have to be taken again. */
        object RetakeCapture : FaultReasonType()

        companion object {
            fun of(code: EkycFaultReasonsClassificationCode?): FaultReasonType? = when (code) {
                EkycFaultReasonsClassificationCode.USER_INFORMATION_FAULT -> UserInfo
                EkycFaultReasonsClassificationCode.IDENTIFICATION_FAULT,
                EkycFaultReasonsClassificationCode.BOTH_FAULT,
                EkycFaultReasonsClassificationCode.OTHER_FAULT -> RetakeCapture
                else -> null
            }
        }
    }

    suspend fun getApplicationUrl(): String {
        val result = sendRequest(gateway) { gateway.service.getEKycApplicationUrl() }
        if (result.isFailure()) throw result.error ?: ApiException.Network(null, null)
        return result.response?.body()?.ekycApplicationUrl ?: throw ApiException.Network(null, null)
    }

    suspend fun getFaultReasons(): EkycFaultReasonsInfo {
        val result = sendRequest(gateway) { gateway.service.getEKycFaultReasons() }
        if (result.isFailure()) throw result.error ?: ApiException.Network(null, null)
        val body = result.response?.body() ?: throw ApiException.Network(null, null)
        return EkycFaultReasonsInfo(body)
    }

    suspend fun cancel() {
        val result = sendRequest(gateway) { gateway.service.cancelEkyc() }
        if (result.isFailure()) throw result.error ?: ApiException.Network(null, null)
    }
}
