/*
 * Opens the receive screen for a non-null customer, passing the customer as the navigation
 * argument; a null customer leaves the home screen unchanged.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.model.Customer

/**
 * 受け取り画面へ
 */
internal class HomeOpenReceiveAction(
    private val fragment: HomeFragment
) : Function1<Customer?, Unit> {

    override fun invoke(customer: Customer?) {
        customer?.let {
            fragment.findNavController()
                    .navigate(HomeFragmentDirections.actionHomeToReceive(customer))
        }
    }
}
