package app.payment

import androidx.annotation.Keep
import jp.caldato.core.android.data.network.UpdateCustomerAddressRequest

/** Body of the address update: the addresses to store. */
@Keep
data class AddressUpdateListRequest(val addresses: List<UpdateCustomerAddressRequest>)
