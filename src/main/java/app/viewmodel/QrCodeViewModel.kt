package app.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.customer.api.ServiceGateway
import app.event.ValueBox
import app.util.ViewUtils
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.core.android.data.network.APIService
import jp.caldato.core.android.data.network.GetQrCodeResponse
import jp.caldato.core.android.model.Barcode
import jp.caldato.core.android.model.QRCodeCorrectionLevel

class QrCodeViewModel(private val appContext: Context, apiService: APIService) : ViewModel() {
    /**
     * The value starts null, so the derived fields stay empty or null until a fetch completes.
     */
    private val qrCodeLiveData = MutableLiveData<GetQrCodeResponse?>(null)
    val isLoading = MutableLiveData(false)
    /**
     * Each field falls back to an empty string when no code is held.
     */
    @JvmField
    val nickname: LiveData<String> = qrCodeLiveData.map { qrCode -> qrCode?.nickName ?: "" }
    @JvmField
    val serviceId: LiveData<String> = qrCodeLiveData.map { qrCode -> qrCode?.serviceId ?: "" }
    val userIconUrl: LiveData<String?> = qrCodeLiveData.map { it?.iconUrl }
    private val qrCodeLabelLiveData = qrCodeLiveData.map {
        it?.receivingSideQrCodeParameter
    }

    var qrCodeWidth = 400

    var qrCodeHeight = 400

    /** Set once the QR code view has been laid out, so the code is drawn at the view's size. */
    val isQrCodeReady = MutableLiveData(false)

    /**
     * The receiving QR code, drawn only once the view is ready and a non-empty code is held.
     */
    @JvmField
    val qrCodeImage: LiveData<Bitmap?> = ViewUtils.combineLatest(isQrCodeReady, qrCodeLabelLiveData) { ready, code ->
        if (ready == true && !code.isNullOrEmpty()) Barcode(code).generateQRCodeImage(QRCodeCorrectionLevel.M, qrCodeWidth, qrCodeHeight) else null
    }

    /** The code and its labels show once a code is held; the "not available" sign shows otherwise. */
    @JvmField
    val contentVisibility: LiveData<Int> = qrCodeLabelLiveData.map { if (it.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE }
    @JvmField
    val notAvailableSignVisibility: LiveData<Int> = qrCodeLabelLiveData.map { if (it.isNullOrEmpty()) View.VISIBLE else View.GONE }

    /** The screen is kept bright while a code is shown, so a reader can scan it. */
    val isMaxScreenBrightness: LiveData<Boolean> = qrCodeLabelLiveData.map { !it.isNullOrEmpty() }

    /** Set by the "not available" sign's tap to fetch the code again. */
    @JvmField
    val refreshingLiveData = MutableLiveData(false)

    private val resultLiveData = MutableLiveData<ValueBox<ApiException?>>(ValueBox(null))

    /**
     * Only results holding a non-null value pass, so the initial empty box is never delivered.
     */
    val singleEvent: LiveData<ValueBox<ApiException?>> = ViewUtils.filter(resultLiveData) { it.value != null }

    private val qrCodeRepository = ServiceGateway(apiService, 11)

    suspend fun fetchQrCode() {
        try {
            val qrCode = qrCodeRepository.fetchByKind() as GetQrCodeResponse?
            qrCodeLiveData.value = qrCode
        } catch (e: ApiException) {
            // On failure, a non-null empty response replaces the code, so the derived fields show
            // empty strings. The error is then published through resultLiveData.
            qrCodeLiveData.value = GetQrCodeResponse("", "", "", null)
            resultLiveData.value = ValueBox(e)
        }
    }
}
