/*
 * Hosts the transaction history navigation graph and picks its start destination from the launch
 * arguments. A full transaction opens payment detail or history details depending on its type. A
 * bare transaction id opens one of those screens depending on the notification type. With neither,
 * the history list opens. Back presses pop the navigation stack until it is empty, then close the
 * activity. The exit animation depends on whether a transaction id was passed.
 */
package jp.caldato.sdk.android.ui

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.activityargs.TransactionHistoryActivityArgs
import jp.caldato.core.android.model.SSENotificationType
import jp.caldato.sdk.android.extension.setupToolbar
import jp.caldato.core.android.data.network.TransactionType
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.PaymentDetailFragmentArgs
import jp.caldato.sdk.android.ui.view.TransactionHistoryDetailsFragmentArgs

class TransactionHistoryActivity : AppCompatActivity() {

    private val args: TransactionHistoryActivityArgs by navArgs()

    /**
     * The transition is set after super.finish() so it applies to this closing. An activity opened
     * with a transaction id fades out by sliding to the bottom. Any other launch slides out to the
     * right.
     */
    override fun finish() {
        super.finish()
        if (args.transactionId != null) {
            overridePendingTransition(android.R.anim.fade_in, R.anim.coin_plus_slide_to_bottom)
        } else {
            overridePendingTransition(
                R.anim.coin_plus_slide_from_left,
                R.anim.coin_plus_slide_to_right
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin_plus_activity_transaction_history)
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.nav_transaction_history_fragment) as NavHostFragment
        val navGraph = navHostFragment.navController.navInflater
            .inflate(R.navigation.coin_plus_nav_transaction_history)

        // The start destination depends on whether a transaction, a transaction id or nothing was passed.
        args.transaction?.let {
            // Only PAYMENT transactions go to payment detail, and that screen gets only the
            // transaction. Every other type goes to history details, which also receives the
            // transaction id.
            val navArgs = if (it.type == TransactionType.PAYMENT) {
                navGraph.setStartDestination(R.id.transaction_payment_detail_fragment)
                PaymentDetailFragmentArgs(args.transaction).toBundle()
            } else {
                navGraph.setStartDestination(R.id.transaction_history_details_fragment)
                TransactionHistoryDetailsFragmentArgs(args.transaction, args.transactionId)
                    .toBundle()
            }

            navHostFragment.navController.setGraph(navGraph, navArgs)
        } ?: args.transactionId?.let {
            // This branch runs only when no transaction object was passed, so the detail screen
            // gets the id alone, with a null transaction.
            when (args.sseNotificationType) {
                SSENotificationType.PAYMENT -> {
                    navGraph.setStartDestination(R.id.transaction_payment_detail_fragment)
                    val navArgs = PaymentDetailFragmentArgs(
                        null, args.transactionId
                    ).toBundle()
                    navHostFragment.navController.setGraph(navGraph, navArgs)
                }
                SSENotificationType.CASH_REGISTER_CHARGE -> {
                    navGraph.setStartDestination(R.id.transaction_history_details_fragment)
                    val navArgs =
                        TransactionHistoryDetailsFragmentArgs(args.transaction, args.transactionId)
                            .toBundle()
                    navHostFragment.navController.setGraph(navGraph, navArgs)
                }
            }
        } ?: run {
            // With no transaction and no id, the list is the start destination and needs no
            // arguments.
            navGraph.setStartDestination(R.id.transaction_history_fragment)
            navHostFragment.navController.setGraph(navGraph, null)
        }

        // Back goes up the navigation stack and closes the screen once it is empty.
        onBackPressedDispatcher.addCallback(this) {
            // The up arrow is hidden before popping, whether or not a screen remains.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            val controller = this@TransactionHistoryActivity
                .findNavController(R.id.nav_transaction_history_fragment)
            // popBackStack returns false when nothing is left to pop, and only then does back
            // close the activity.
            if (controller.popBackStack().not()) {
                finish()
            }
        }

        setupToolbar(
            this,
            R.id.transaction_history_toolbar,
            R.id.nav_transaction_history_fragment
        )
    }

    /**
     * The toolbar up action is routed to the same nav host as the back callback.
     */
    override fun onSupportNavigateUp(): Boolean =
        this@TransactionHistoryActivity.findNavController(
            R.id.nav_transaction_history_fragment
        ).navigateUp()

    companion object
}
