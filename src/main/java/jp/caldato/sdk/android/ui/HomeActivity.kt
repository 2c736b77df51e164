/*
 * Hosts the coin_plus_nav_home graph and hands its start destination a
 * canJudgeShowPromoteRegistration flag. The launch flags hasParam and shouldShowChargeStart are
 * read from the intent only on first creation. They are not saved, so they stay false after
 * recreation.
 */
package jp.caldato.sdk.android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.ui.view.HomeFragmentArgs

@Instrumented
class HomeActivity : AppCompatActivity() {

    private var hasParam = false

    private var shouldShowChargeStart = false

    /** Read and reset by HomeFragment.onStart: report a payment notification error / restart the payment notifications. */
    var shouldErrorNotification = false

    /**
     * Flag for restarting the payment notifications, paired with shouldErrorNotification above.
     */
    var shouldRefreshSSE = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.coin_plus_activity_home)

        if (savedInstanceState == null) {
            hasParam = intent.getBooleanExtra("param", false)
            shouldShowChargeStart = intent.getBooleanExtra("paramShouldShowChargeStart", false)
        }

        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_home_fragment) as NavHostFragment).navController
        // Without the extra, the flag defaults to whether SGCApplication.INSTANCE.getActivityCount
        // for this class's canonical name returns 0.
        val args = HomeFragmentArgs(
            intent.getBooleanExtra("canJudgeShowPromoteRegistration", SGCApplication.INSTANCE.getActivityCount(
                HomeActivity::class.java.canonicalName) == 0)).toBundle()
        // Runs on every onCreate, recreation included, so the arguments are rebuilt from the
        // current intent each time.
        navController.setGraph(R.navigation.coin_plus_nav_home, args)

    }
}
