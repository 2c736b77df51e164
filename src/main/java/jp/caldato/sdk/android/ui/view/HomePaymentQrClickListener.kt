/*
 * On click, builds a PaymentQrDto whose flag is true only for a MONEY_TRANSFER customer status,
 * then navigates to the payment QR screen with it.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import jp.caldato.core.android.data.network.GetCustomerStatusResponse
import jp.caldato.sdk.android.model.dto.PaymentQrDto

class HomePaymentQrClickListener(
    val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null customerStatus makes the comparison false rather than throwing.
        val paymentQrDto: PaymentQrDto = PaymentQrDto(
            fragment.viewModel.customerStatus?.valueType == GetCustomerStatusResponse.ValueType.MONEY_TRANSFER
        )
        NavHostFragment.findNavController(fragment).navigate(HomeFragmentDirections.actionHomeToPaymentQr(paymentQrDto))
    }
}
