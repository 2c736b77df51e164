package app.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.X_2
import app.customer.api.ServiceGateway
import app.event.ValueBox
import app.util.ViewUtils
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.GetQrCodeResponse

class QrCodeViewModel(private val appContext: Context, apiService: APIService) : ViewModel() {
    /**
     * The value starts null, so the derived fields stay empty or null until a fetch completes.
     */
    private val qrCodeLiveData = MutableLiveData<GetQrCodeResponse?>(null)
    private val loadingLiveData = MutableLiveData(false)
    /**
     * Each field falls back to an empty string when no code is held.
     */
    private val qrCodeStateLiveData = X_2.k(qrCodeLiveData) { qrCode ->
        QrCodeState(
            codeText = qrCode?.code ?: "",
            customerName = qrCode?.name ?: "",
            qrUrl = qrCode?.qrCodeUrl ?: "")
    }
    private val qrCodeLabelLiveData = X_2.k(qrCodeLiveData) {
        it?.code
    }
    private val qrCodeExpiryLiveData = X_2.k(qrCodeLiveData) {
        it?.expiredAt?.asLocalDateTime()?.toString("yyyy/MM/dd")
    }

    internal var qrWidth = 400

    internal var qrHeight = 400

    internal val saveEnabledLiveData = MutableLiveData(false)

    /**
     * Saving is enabled only while saveEnabledLiveData is false and a response is present.
     */
    internal val saveEnabledMediator = ViewUtils.combineLatest(saveEnabledLiveData, qrCodeLiveData) {
        !it.first && it.second != null
    }

    internal val refreshingLiveData = MutableLiveData(false)

    internal val expiryDateLiveData = X_2.k(qrCodeLiveData) { it?.expiredAt }

    internal val errorMessageLiveData = X_2.k(qrCodeLiveData) {
        // A null expiry passes null into the format string.
        appContext.getString(R.string.qr_code_error, it?.expiredAt?.asLocalDateTime()?.toString("yyyy/MM/dd"))
    }

    internal val resultLiveData = MutableLiveData<ValueBox<Any?>>(ValueBox(null))

    /**
     * Only results holding a non-null value pass, so the initial empty box is never delivered.
     */
    internal val resultTextLiveData = ViewUtils.filterLiveData(resultLiveData) { it.value != null }

    private val qrCodeRepository = ServiceGateway(apiService, 11)

    suspend fun fetchQrCode() {
        try {
            val qrCode = qrCodeRepository.execute() as GetQrCodeResponse
            qrCodeLiveData.l(qrCode)
        } catch (e: ApiException) {
            // On failure, a non-null empty response replaces the code, so the derived fields show
            // empty strings. The error is then published through resultLiveData.
            qrCodeLiveData.l(GetQrCodeResponse("", "", "", null))
            resultLiveData.l(ValueBox(e))
        }
    }
}
