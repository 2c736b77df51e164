/*
 * Hosts the coin_plus_nav_graph_notification graph. With no notification argument, the graph opens
 * at its default destination with no arguments. With a notification, it opens at
 * notification_detail_fragment and receives the notification in a bundle under the key
 * "notification". The toolbar and up-navigation both target the fragment_container host.
 */
package jp.caldato.sdk.android.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.Serializable
import jp.caldato.core.android.model.Notification
import jp.caldato.sdk.android.R
import app.activityargs.NotificationActivityArgs
import jp.caldato.sdk.android.extension.setupToolbar

@Instrumented
class NotificationActivity : AppCompatActivity() {

    private val args: NotificationActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin_plus_activity_notification)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navHostFragment.navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.coin_plus_nav_graph_notification)
        val notification = args.notification
        // A null notification leaves the graph's own start destination untouched.
        if (notification == null) {
            navController.setGraph(navGraph, null)
        } else {
            // The start destination must be changed before setGraph, which uses it to build the
            // first screen.
            navGraph.setStartDestination(R.id.notification_detail_fragment)
            val bundle = Bundle()
            // The runtime type of Notification decides whether it is stored with putParcelable or
            // putSerializable. If it is neither, the bundle stays empty while the detail screen is
            // still the start destination.
            if (Parcelable::class.java.isAssignableFrom(Notification::class.java)) {
                bundle.putParcelable("notification", notification as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Notification::class.java)) {
                bundle.putSerializable("notification", notification as Serializable)
            }
            navController.setGraph(navGraph, bundle)
        }

        // Setup toolbar
        setupToolbar(this, R.id.notification_toolbar, R.id.fragment_container)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Looks the host up through the fragment manager on each call, reaching the same
        // controller that onCreate configured.
        val navController = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController
        return navController.navigateUp()
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish: the previous screen slides in from the left while this one
        // slides out to the right.
        overridePendingTransition(R.anim.coin_plus_slide_from_left, R.anim.coin_plus_slide_to_right)
    }
}
