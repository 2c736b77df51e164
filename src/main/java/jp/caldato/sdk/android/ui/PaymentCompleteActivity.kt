/*
 * Hosts the coin_plus_nav_payment_complete graph. Its start destination gets a bundle rebuilt from
 * this activity's own launch arguments. Closing the screen fades in the previous one while this
 * one slides down.
 */
package jp.caldato.sdk.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import jp.caldato.sdk.android.R
import app.activityargs.PaymentCompleteActivityArgs

@Instrumented
class PaymentCompleteActivity : AppCompatActivity() {

    private val args: PaymentCompleteActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin_plus_activity_payment_complete)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.coin_plus_nav_payment_complete)

        // Building a new PaymentCompleteActivityArgs from args forwards only params and
        // paymentBeforeOperationBalance, not the whole intent extras.
        navHostFragment.navController
            .setGraph(navGraph,
                PaymentCompleteActivityArgs(
                    args.params,
                    args.paymentBeforeOperationBalance
            ).toBundle())
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the fade and slide replace the default close animation.
        overridePendingTransition(android.R.anim.fade_in, R.anim.coin_plus_slide_to_bottom)
    }
}
