/*
 * Hosts the bank-branch selection screens inside a nav host. onCreate reads the activity's launch
 * arguments and passes only the direct-debit contract URL to the graph's start fragment, wrapped
 * in BankBranchSelectFragmentArgs. It then ties the toolbar to that nav host. When the screen
 * closes, it fades in what lies beneath and slides itself down.
 */
package jp.caldato.sdk.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.activityargs.BankBranchSelectActivityArgs
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.extension.setupToolbar
import jp.caldato.sdk.android.ui.view.BankBranchSelectFragmentArgs

class BankBranchSelectActivity : AppCompatActivity() {
    private val args by navArgs<BankBranchSelectActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin_plus_activity_bank_branch_select)
        val host = supportFragmentManager.findFragmentById(
            R.id.nav_bank_branch_select_fragment
        ) as NavHostFragment
        val navController = host.navController
        navController.setGraph(
            R.navigation.coin_plus_nav_bank_branch_select,
            BankBranchSelectFragmentArgs(args.directDebitContractUrl).toBundle()
        )
        setupToolbar(this, R.id.bank_branch_select_toolbar, R.id.nav_bank_branch_select_fragment)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish() so this fade and slide-down replace the default exit
        // transition for the close.
        overridePendingTransition(android.R.anim.fade_in, R.anim.coin_plus_slide_to_bottom)
    }
}
