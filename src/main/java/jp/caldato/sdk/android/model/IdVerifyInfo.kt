package jp.caldato.sdk.android.model

import androidx.annotation.Keep

import java.io.Serializable

import jp.caldato.core.android.model.Customer
import jp.caldato.core.android.model.NationalityCode

/**
 * Serializable needs every field's type, including Customer and NationalityCode, to be
 * Serializable too, or writing fails.
 */
@Keep
data class IdVerifyInfo(
    val idVerifyMode: IdVerifyMode = IdVerifyMode.ID_ONLY,
    var idCardType: IdCardType = IdCardType.DRIVING_LICENSE,
    val accountInfo: Customer? = null,
    val reRequest: Boolean = false,
    val nationalityCode: NationalityCode = NationalityCode.JAPAN,
) : Serializable {
    /**
     * The identification top screen's info from where the identification stands: a given reason
     * means the documents are asked for again.
     */
    constructor(
        verifyStatus: jp.caldato.core.android.data.network.GetCustomerStatusResponse.IdentificationStatus?,
        verifyReason: String?
    ) : this(reRequest = verifyReason != null)
}
