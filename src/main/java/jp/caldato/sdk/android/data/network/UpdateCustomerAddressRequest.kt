/*
 * Holds the postal code, prefecture and address of an address update.
 */
package jp.caldato.sdk.android.data.network

import androidx.annotation.Keep

@Keep
data class UpdateCustomerAddressRequest(
    val postalCode: String,
    val prefecture: String,
    val address: String
)
