/*
 * Navigates to the payment complete screen for a non-null DTO, passing the DTO together with the
 * payment view model's balance.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.model.dto.PaymentCompleteDto

/**
 * 決済完了へ遷移する
 */
internal class HomeOpenPaymentCompleteAction(
    private val fragment: HomeFragment
) : Function1<PaymentCompleteDto?, Unit> {
    override fun invoke(paymentCompleteDto: PaymentCompleteDto?) {
        // A null DTO skips navigation. The balance argument is read from valueBalance at the
        // moment of navigation, not captured earlier.
        paymentCompleteDto?.also { dto ->
            fragment.findNavController().navigate(
                HomeFragmentDirections.actionHomeToPaymentComplete(
                        params = dto,
                        paymentBeforeOperationBalance = fragment.paymentViewModel.valueBalance.value
                )
            )
        }
    }
}
