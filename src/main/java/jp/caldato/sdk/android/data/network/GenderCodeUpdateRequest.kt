/*
 * Request body that carries one customer gender code for an update.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

import jp.caldato.sdk.android.model.Customer

@Keep
internal data class GenderCodeUpdateRequest(val genderCode: Customer.CustomerGenderCode)
