/*
 * Click listener that asks the home fragment to open the wallet's withdrawal URI through
 * tryOpenAirWallet.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View

class HomeWithdrawalClickListener(
    val fragment: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.tryOpenAirWallet("wallet-00001://wallet.example/withdraw")
    }
}
