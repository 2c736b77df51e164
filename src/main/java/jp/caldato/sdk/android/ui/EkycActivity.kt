/*
 * Hosts the coin_plus_nav_ekyc graph and picks its start destination from launch data before
 * attaching the graph. If transientToIdentifying is true, the graph starts at
 * ekyc_identifying_fragment instead of its default destination. The flag comes from an EkycFlowDto
 * extra when one is present, and from navArgs otherwise.
 */
package jp.caldato.sdk.android.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import jp.caldato.sdk.android.R
import app.activityargs.EkycActivityArgs
import jp.caldato.sdk.android.model.dto.EkycFlowDto
import jp.caldato.sdk.android.extension.setupToolbar

@Instrumented
class EkycActivity : AppCompatActivity() {

    /**
     * Resolved lazily from the intent extras, so it is only read when no EkycFlowDto extra is
     * found.
     */
    private val args: EkycActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin_plus_activity_ekyc)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_ekyc_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.coin_plus_nav_ekyc)

        // API 33 and up uses the typed lookup. Older versions cast the untyped result with as?, so
        // a value of another type becomes null and falls back to args.
        val dto = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("EkycActivityArgs", EkycFlowDto::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("EkycActivityArgs") as? EkycFlowDto
        }
        // A present dto wins outright: with a dto whose flag is false, args is never consulted and
        // the default start stays.
        if (dto != null) {
            if (dto.transientToIdentifying) {
                navGraph.setStartDestination(R.id.ekyc_identifying_fragment)
            }
        } else {
            if (args.transientToIdentifying) {
                navGraph.setStartDestination(R.id.ekyc_identifying_fragment)
            }
        }
        // The graph is set only after its start destination is changed, with null so the start
        // destination gets no arguments.
        navController.setGraph(navGraph, null)

        // Setup toolbar
        setupToolbar(this, R.id.common_toolbar, R.id.nav_ekyc_fragment)
    }

    /**
     * Uses the same host id as the toolbar setup, so up-navigation and the toolbar act on one back
     * stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_ekyc_fragment)
        return navController.navigateUp()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing screen fades in while this one slides down.
        overridePendingTransition(android.R.anim.fade_in, R.anim.coin_plus_slide_to_bottom)
    }
}
