/*
 * Acts as the SDK's entry screen: its companion builds launch intents that carry a redirect type,
 * and onCreate reads that type back to decide what the NavHostFragment shows. On first creation,
 * an Intent nested under the "param" extra, if present, replaces the activity's own intent before
 * the redirect extra is read. With no redirect type the default splash graph is set; otherwise the
 * controller navigates to the redirect destination with the type as its argument. onNewIntent
 * adopts the new intent and calls restart, which closes and relaunches the activity without the
 * SDK shutdown in finish.
 */
package jp.caldato.sdk.android.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import jp.caldato.sdk.android.CaldaTo
import jp.caldato.sdk.android.R
import app.logging.screen.DefaultScreenRedirect
import app.logging.screen.FifthDefaultScreenRedirect
import app.logging.screen.FlagRedirect
import app.logging.screen.FourthDefaultScreenRedirect
import app.logging.screen.HomeRedirect
import app.logging.screen.IdCardSelectorRedirect
import app.logging.screen.SecondDefaultScreenRedirect
import app.logging.screen.ThirdDefaultScreenRedirect
import jp.caldato.sdk.android.model.HomeArgs
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.model.RedirectScreenType
import jp.caldato.sdk.android.ui.view.SplashRedirectFragmentArgs

@Instrumented
class SplashActivity : AppCompatActivity(), TraceFieldInterface {
    override fun finish() {
        super.finish()
        // Every normal close also calls CaldaTo.finish(). restart() bypasses this on purpose.
        CaldaTo.finish()
        overridePendingTransition(android.R.anim.fade_in, R.anim.coin_plus_slide_to_bottom)
    }

    // Required by TraceFieldInterface; no trace reference is kept.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("SplashActivity")
        try { TraceMachine.enterMethod(null, "SplashActivity#onCreate", null)} catch (e: NoSuchFieldError){}
        try {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.coin_plus_activity_splash)
                // The nested intent is unwrapped only on first creation, not when the activity is
                // recreated from saved state.
                if (savedInstanceState == null) {
                  // API 33 and up uses the typed lookup; older versions cast, so an extra that is
                  // not an Intent gives null and the current intent is kept.
                  val paramIntent = if (Build.VERSION.SDK_INT >= 33) {
                      intent.getParcelableExtra(INTENT_EXTRA_PARAM_INTENT, Intent::class.java)
                  } else {
                      intent.getParcelableExtra<Parcelable>(INTENT_EXTRA_PARAM_INTENT) as? Intent
                  }
                  paramIntent?.let { setIntent(it) }
                }
                // A missing extra, or one of another type, gives null and leads to the default
                // graph below.
                val redirectScreenType = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra(INTENT_EXTRA_PARAM_REDIRECT_SCREEN, RedirectScreenType::class.java)
                } else {
                    intent.getSerializableExtra(INTENT_EXTRA_PARAM_REDIRECT_SCREEN) as? RedirectScreenType
                }
                redirectScreenType
                  .also { type ->
                    if (type == null) {
                        // The nullable cast makes a missing host fragment skip navigation
                        // silently; a fragment of another type would still throw.
                        val fragment =
                            supportFragmentManager.findFragmentById(R.id.nav_splash_fragment) as NavHostFragment?

                        fragment?.navController?.run {
                            val navGraph = navInflater.inflate(R.navigation.coin_plus_nav_splash)
                            setGraph(navGraph, null)
                        }
                    } else {
                        val fragment =
                            supportFragmentManager.findFragmentById(R.id.nav_splash_fragment) as NavHostFragment?

                        fragment?.navController?.run {
                            // Unlike the unwrap above, this runs on every onCreate, including
                            // recreation, and navigates without setting a graph first.
                            navigate(
                                R.id.coin_plus_nav_splash_redirect,
                                SplashRedirectFragmentArgs(type).toBundle()
                            )
                        }
                    }
                }
        } finally {
            TraceMachine.exitMethod()
        }
    }

    /**
     * Calls super.finish() so the CaldaTo.finish() call and exit animation in finish() are
     * skipped. The activity is relaunched with its current intent.
     */
    fun restart() {
        super.finish()
        // The relaunch uses the current intent, so after onNewIntent it carries the new extras
        // and, when built by createIntent, FLAG_ACTIVITY_CLEAR_TOP.
        startActivity(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent keeps the old one, and restart then relaunches with it.
        intent?.let { setIntent(it) }
        restart()
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    companion object {
        /**
         * Key for the RedirectScreenType read in onCreate.
         */
        const val INTENT_EXTRA_PARAM_REDIRECT_SCREEN = "redirect_screen"
        /**
         * Key for an optional nested Intent that replaces the launch intent on first creation.
         */
        const val INTENT_EXTRA_PARAM_INTENT = "param"

        /**
         * Assigning flags replaces any previous ones with FLAG_ACTIVITY_CLEAR_TOP, so if a
         * SplashActivity already exists in the task, the activities above it are cleared. The type
         * is read back with getSerializableExtra.
         */
        private fun Context.createIntent(type: RedirectScreenType) =
            Intent(this, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(INTENT_EXTRA_PARAM_REDIRECT_SCREEN, type)
            }

        @JvmStatic
        fun createSplashIntent(context: Context, type: RedirectScreenType) = context.createIntent(type)

        /**
         * Several alias factories below delegate here.
         */
        @JvmStatic
        fun createDefaultIntent(context: Context) =
            with(context) { createIntent(DefaultScreenRedirect.DEFAULT) }

        /**
         * With no args given, the redirect carries a default HomeArgs().
         */
        @JvmStatic
        fun createHomeIntent(
            context: Context,
            args: HomeArgs = HomeArgs(),
        ) = context.createIntent(HomeRedirect(args))

        /** To the identity document type selection (camera). */
        @JvmStatic
        fun createIdVerifyIntent(context: Context, idVerifyInfo: IdVerifyInfo) =
            context.createIntent(IdCardSelectorRedirect(idVerifyInfo))

        /** To the e-KYC screen; the flag is handed on to it. */
        @JvmStatic
        fun createFlagIntent(context: Context, enable: Boolean) =
            with(context) { createIntent(FlagRedirect(enable)) }

        /** Starts the SDK over at the splash screen. */
        @JvmStatic
        fun createEndIntent(context: Context) =
            with(context) { createIntent(FourthDefaultScreenRedirect.DEFAULT) }

        /** To account creation (setup). */
        @JvmStatic
        fun createRetryIntent(context: Context) = with(context) {
            createIntent(ThirdDefaultScreenRedirect.DEFAULT)
        }

        /** To the identity document upload (camera). */
        @JvmStatic
        fun createTimeoutIntent(context: Context) =
            with(context) { createIntent(SecondDefaultScreenRedirect.DEFAULT) }

        /** To the fund transfer account registration. */
        @JvmStatic
        fun createNoticeIntent(context: Context) =
            with(context) { createIntent(FifthDefaultScreenRedirect.DEFAULT) }

        // The names the SDK screens use for these redirects (each is one of the intents above).
        @JvmStatic
        fun createIntent(context: Context) = createEndIntent(context)

        /**
         * Java callers reach this overload and the one-argument createIntent by the same name; the
         * second parameter picks the home redirect.
         */
        @JvmStatic
        fun createIntent(context: Context, args: HomeArgs) = createHomeIntent(context, args)

        fun createTopIntent(context: Context) = createEndIntent(context)

        fun masterTopIntent(context: Context) = createEndIntent(context)

        fun retrieveStandByMasterTopIntent(context: Context) = createEndIntent(context)

        fun createBeforeLoginIntent(context: Context) = createDefaultIntent(context)

        fun beforeLoginIntent(context: Context) = createDefaultIntent(context)

        fun retrieveLoginIntent(context: Context) = createDefaultIntent(context)

        fun createIntentWithFlag(context: Context, enable: Boolean) = createFlagIntent(context, enable)

        fun ekycIntent(context: Context, enable: Boolean) = createFlagIntent(context, enable)

        fun createVerifyIntent(context: Context, idVerifyInfo: IdVerifyInfo) = createIdVerifyIntent(context, idVerifyInfo)

        fun createUploadIntent(context: Context, idVerifyInfo: IdVerifyInfo) = createIdVerifyIntent(context, idVerifyInfo)

        fun idVerificationTopIntent(context: Context, idVerifyInfo: IdVerifyInfo) = createIdVerifyIntent(context, idVerifyInfo)

        fun retrieveIdVerificationTopIntent(context: Context, idVerifyInfo: IdVerifyInfo) = createIdVerifyIntent(context, idVerifyInfo)

        fun idVerificationConfirmIntent(context: Context) = createTimeoutIntent(context)

        fun retrieveIdVerificationConfirmIntent(context: Context) = createTimeoutIntent(context)

        fun retrieveFundTransferAccountRegisterIntent(context: Context) = createNoticeIntent(context)
    }
}
