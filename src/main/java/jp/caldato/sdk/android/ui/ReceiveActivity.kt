/*
 * Shows the receive flow inside a NavHostFragment and picks the graph's start screen from the
 * account info in the launch arguments. onCreate inflates the navigation graph, may change its
 * start destination, and sets it with the full argument bundle. Only after that does it bind the
 * toolbar, which reads the controller's graph to decide which screens count as top level. finish
 * swaps in a slide-to-right exit, and onStart/onStop report visibility to the New Relic state
 * monitor.
 */
package jp.caldato.sdk.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import jp.caldato.sdk.android.R
import app.activityargs.ReceiveActivityArgs
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar

@Instrumented
internal class ReceiveActivity : AppCompatActivity(), TraceFieldInterface {
    /**
     * Parsed from the intent extras on first read, which happens inside onCreate.
     */
    private val args by navArgs<ReceiveActivityArgs>()

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.coin_plus_slide_from_left, R.anim.coin_plus_slide_to_right)
    }

    // Required by TraceFieldInterface; no trace reference is kept.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("ReceiveActivity")
        // A NoSuchFieldError from enterMethod is swallowed so tracing cannot stop screen setup;
        // exitMethod in the finally block runs even if setup throws.
        try { TraceMachine.enterMethod(null, "ReceiveActivity#onCreate", null)} catch (e: NoSuchFieldError){}
        try {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.coin_plus_activity_receive)

                val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
                val navController = navHostFragment.navController
                val navGraph =
                navController.navInflater.inflate(R.navigation.coin_plus_nav_receive)
                // Only null and "" count as no nickname; a blank " " still counts as present.
                val hasNickname = args.accountInfo.nickname.isNullOrEmpty().not()
                if (hasNickname) {
                navGraph.setStartDestination(R.id.remittance_qr_code_generator_fragment)
                }

                // The start destination is changed before setGraph so the first screen shown
                // already follows it; the whole args bundle goes to that screen.
                navController.setGraph(navGraph, args.toBundle())

                val toolbar = findViewById<CommonToolbar>(R.id.toolbar)!!
                // When the controller cannot go up, the fallback returns false and nothing else is
                // done.
                val appBarConfiguration = AppBarConfiguration
                .Builder(navController.graph)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()

                toolbar.setupWithNavController(navController, appBarConfiguration)
        } finally {
            TraceMachine.exitMethod()
        }
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
