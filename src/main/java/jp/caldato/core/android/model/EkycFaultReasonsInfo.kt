/*
 * Model of eKYC fault reasons: two lists of reason strings and a classification code, built
 * directly from GetEKycFaultReasonsResponse.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.EkycFaultReasonsClassificationCode
import jp.caldato.core.android.data.network.GetEKycFaultReasonsResponse

data class EkycFaultReasonsInfo(
    val identificationFaultReasons: List<String>,
    val userInformationFaultReasons: List<String>,
    val ekycFaultClassificationCode: EkycFaultReasonsClassificationCode
) {
    /**
     * The lists are assigned by reference, so this model and the response hold the same list
     * objects.
     */
    constructor(response: GetEKycFaultReasonsResponse) : this(
        identificationFaultReasons = response.identificationFaultReasons,
        userInformationFaultReasons = response.userInformationFaultReasons,
        ekycFaultClassificationCode = response.ekycFaultClassificationCode
    )
}
