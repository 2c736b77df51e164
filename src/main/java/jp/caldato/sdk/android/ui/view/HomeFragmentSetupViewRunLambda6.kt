package jp.caldato.sdk.android.ui.view

import android.view.View

class HomeFragmentSetupViewRunLambda6(
    val `this$0`: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Same route as the remittance button, but with the withdraw URI.
        `this$0`.tryOpenAirWallet("wallet-00001://wallet.example/withdraw")
    }
}
