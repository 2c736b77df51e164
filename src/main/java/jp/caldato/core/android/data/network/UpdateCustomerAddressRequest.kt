/*
 * Immutable request body carrying only the three address fields, all required and non-null.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class UpdateCustomerAddressRequest(
    val postalCode: String,
    val prefecture: String,
    val address: String
)
