/*
 * Hosts the charge flow in a nav host. The incoming extras are parsed as ChargeFragmentArgs and
 * handed as a bundle to the graph's start fragment. Up presses go to that host's controller. The
 * closing animation depends on the toolbar navigation icon the caller asked for.
 */
package jp.caldato.sdk.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.extension.setupToolbar
import jp.caldato.sdk.android.ui.view.ChargeFragmentArgs
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar

class ChargeActivity : AppCompatActivity() {
    private val args by navArgs<ChargeFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin_plus_activity_charge)
        // The graph is set on every create: the NavHostFragment does not keep a graph set in code,
        // and on recreation setGraph restores the saved back stack.
        val host = supportFragmentManager.findFragmentById(
            R.id.nav_charge_fragment
        ) as NavHostFragment
        val navController = host.navController
        navController.setGraph(R.navigation.coin_plus_nav_charge, args.toBundle())
        setupToolbar(this, R.id.charge_toolbar, R.id.nav_charge_fragment)
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false when the current destination has nothing to go up to in this
        // graph.
        val navController = findNavController(R.id.nav_charge_fragment)
        return navController.navigateUp()
    }

    override fun finish() {
        super.finish()
        // With no navigation argument, the back-arrow case applies: the screen slides in from the
        // left and out to the right. Close gives a fade-in with a slide-down. Any other icon id
        // matches neither branch and keeps the default transition.
        when (args.navigation?.navigationIconId ?: CommonToolbar.NavigateOperation.BackArrow.navigationIconId) {
            CommonToolbar.NavigateOperation.BackArrow.navigationIconId -> overridePendingTransition(R.anim.coin_plus_slide_from_left, R.anim.coin_plus_slide_to_right)
            CommonToolbar.NavigateOperation.Close.navigationIconId -> overridePendingTransition(android.R.anim.fade_in, R.anim.coin_plus_slide_to_bottom)
        }
    }
}
