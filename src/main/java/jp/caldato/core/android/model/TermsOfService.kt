/*
 * Represents one terms-of-service document as its type, version, subject and text. It can be built
 * from either of two network response item types.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.CheckTocAgreementsResponse
import jp.caldato.core.android.data.network.TermsOfServiceResponse
import jp.caldato.core.android.data.network.TermsOfServiceType

data class TermsOfService(
    val type: TermsOfServiceType,
    val version: String,
    val subject: String,
    val text: String){
    /**
     * Maps an agreement-check item field by field, in primary-constructor order.
     */
    constructor(input: CheckTocAgreementsResponse.Item):this(
        input.termsOfServiceType,
        input.termsOfServiceVersion,
        input.termsOfServiceSubject,
        input.termsOfServiceText)
    /**
     * Does the same mapping for a terms-of-service response item. Data class equality then treats
     * objects from either source with equal fields as equal.
     */
    constructor(input: TermsOfServiceResponse.Item):this(
        input.termsOfServiceType,
        input.termsOfServiceVersion,
        input.termsOfServiceSubject,
        input.termsOfServiceText)
}
