/*
 * Hosts the stamp list in a NavHostFragment and navigates it to the stamp list graph with the
 * anchor parameter and service id from the launch arguments. The toolbar is set up through
 * setupToolbar with the same host id, and onSupportNavigateUp sends up actions to that host's
 * controller. finish fades in and slides to the bottom, and onStart/onStop report visibility to
 * the New Relic state monitor.
 */
package jp.caldato.sdk.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import app.activityargs.StampListActivityArgs
import jp.caldato.sdk.android.extension.setupToolbar
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar

@Instrumented
internal class StampListActivity : AppCompatActivity(), TraceFieldInterface {
    private val args by navArgs<StampListActivityArgs>()

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, R.anim.coin_plus_slide_to_bottom)
    }

    // Required by TraceFieldInterface; no trace reference is kept.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("StampListActivity")
        try { TraceMachine.enterMethod(null, "StampListActivity#onCreate", null)} catch (e: NoSuchFieldError){}
        try {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.coin_plus_activity_stamp_list)
                // The non-null cast throws if the container is missing or holds another fragment
                // type.
                supportFragmentManager.findFragmentById(R.id.nav_stamp_list_fragment)
                  .let { it as NavHostFragment }
                  .run {
                      // No graph is set here; the navigate call targets the stamp list graph from
                      // the host's existing graph and runs on every onCreate, including
                      // recreation.
                      navController.navigate(
                            R.id.coin_plus_nav_stamp_list,
                            Bundle().apply {
                                putString("anchorParam", args.anchorParam)
                                putString("skmServiceId", args.skmServiceId)
                            }
                      )
                  }
                  setupToolbar(this, R.id.stamp_list_toolbar, R.id.nav_stamp_list_fragment)
        } finally {
            TraceMachine.exitMethod()
        }
    }

    /**
     * Delegates up to the stamp list host's controller; its result says whether up was handled.
     */
    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_stamp_list_fragment).navigateUp()

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
