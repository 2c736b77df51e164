package jp.caldato.sdk.android.ui.view

import android.view.View

class HomeFragmentSetupViewRunLambda4(
    val `this$0`: HomeFragment,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Hands the remittance URI to tryOpenAirWallet; each click repeats the attempt.
        `this$0`.tryOpenAirWallet("wallet-00001://wallet.example/remittance")
    }
}
