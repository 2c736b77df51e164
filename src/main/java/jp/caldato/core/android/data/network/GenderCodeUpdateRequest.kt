/*
 * Request body that sends a customer's gender code as its only field.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep
import jp.caldato.core.android.model.Customer

@Keep
data class GenderCodeUpdateRequest(
        val genderCode: Customer.CustomerGenderCode

)
