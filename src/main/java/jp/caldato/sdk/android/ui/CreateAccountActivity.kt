/*
 * Hosts account creation in a nav host. The graph is inflated in code so its start screen can
 * depend on isBeforeLogin, and Up presses are sent to that host's controller.
 */
package jp.caldato.sdk.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import app.activityargs.CreateAccountActivityArgs
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.extension.setupToolbar

class CreateAccountActivity : AppCompatActivity() {
    private val args by navArgs<CreateAccountActivityArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin_plus_activity_create_account)
        val host = supportFragmentManager.findFragmentById(
            R.id.nav_create_account_fragment
        ) as NavHostFragment
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.coin_plus_nav_create_account)
        // When isBeforeLogin is true, the flow opens on before_login_fragment. When it is false,
        // the graph keeps the start destination declared in its XML.
        if (args.isBeforeLogin) {
            graph.setStartDestination(R.id.before_login_fragment)
        }
        // The arguments passed here are null, so the start fragment gets nothing from this
        // activity's launch arguments.
        host.navController.setGraph(graph, null)
        setupToolbar(this, R.id.common_toolbar, R.id.nav_create_account_fragment)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_create_account_fragment)
        return navController.navigateUp()
    }
}
