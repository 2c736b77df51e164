/*
 * Hosts the account settings screens in a NavHostFragment and passes only the authentication token
 * from the launch arguments into the graph. onCreate inflates and sets the graph before calling
 * setupToolbar with the same host id. onSupportNavigateUp sends the toolbar's up action to that
 * host's controller. finish plays a slide-to-right exit, and onStart/onStop report visibility to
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
import app.activityargs.SettingAccountActivityArgs
import jp.caldato.sdk.android.extension.setupToolbar
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar

@Instrumented
internal class SettingAccountActivity : AppCompatActivity(), TraceFieldInterface {
    private val args by navArgs<SettingAccountActivityArgs>()

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.coin_plus_slide_from_left, R.anim.coin_plus_slide_to_right)
    }

    // Required by TraceFieldInterface; no trace reference is kept.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("SettingAccountActivity")
        // Errors in enterMethod are ignored; the finally block always balances it with exitMethod.
        try { TraceMachine.enterMethod(null, "SettingAccountActivity#onCreate", null)} catch (e: NoSuchFieldError){}
        try {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.coin_plus_activity_setting_account)

                val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_setting_account_fragment) as NavHostFragment
                val navController = navHostFragment.navController
                val navGraph =
                navController.navInflater.inflate(R.navigation.coin_plus_nav_graph_setting_account)
                // Only authenticationToken is forwarded, under that key; other launch arguments
                // are not passed to the graph's start screen.
                navHostFragment.navController.setGraph(navGraph, Bundle().apply {
                putString("authenticationToken", args.authenticationToken)
                })
                setupToolbar(this, R.id.toolbar, R.id.nav_setting_account_fragment)
        } finally {
            TraceMachine.exitMethod()
        }
    }

    /**
     * Looks the controller up by the host's view id; the result tells the system whether up was
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_setting_account_fragment).navigateUp()

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
