/*
 * Runs a web authorization flow for a calling fragment and returns the outcome through the
 * activity result mechanism. The caller starts it with startAuthorizationForResult, which puts a
 * serialized WebAuthRequest into the intent. onCreate reads the request back, picks
 * WebSimpleAuthViewModel for a SimpleAuthRequest and EntryPointAuthViewModel otherwise, and picks
 * the matching start fragment of the navigation graph. Browser redirects return through
 * createResponseHandlingIntent, whose flags route them to the running instance via onNewIntent.
 * Fragments end the flow through finishActivity.
 */
package jp.caldato.sdk.android.ui.web

import jp.caldato.sdk.android.R

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment

class AuthorizationManagementActivity : AppCompatActivity(R.layout.coin_plus_activity_authorization_management) {
    companion object {
        /**
         * The request supplies its own request code, so the caller's onActivityResult can match
         * the result to it; passing 0 and 0 to overridePendingTransition turns off the opening
         * animation.
         */
        fun startAuthorizationForResult(fragment: Fragment, webRequest: WebAuthRequest) {
            val context = fragment.requireContext()
            val intent = Intent(context, AuthorizationManagementActivity::class.java)
            intent.putExtra("intent_key_web_request", webRequest)
            fragment.startActivityForResult(intent, webRequest.requestCode)
            fragment.requireActivity().overridePendingTransition(0, 0)
        }

        /**
         * A null uri leaves the intent without data, so fragments treat it as a cancel; the
         * redirect_empty extra still lets onCreate recognize it as a response intent. CLEAR_TOP
         * with SINGLE_TOP delivers it to the existing instance through onNewIntent.
         */
        fun createResponseHandlingIntent(context: Context, uri: Uri?): Intent {
            val intent = Intent(context, AuthorizationManagementActivity::class.java).apply {
                if (uri != null) data = uri else putExtra("redirect_empty", "redirect_empty")
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            return intent
        }
    }

    /**
     * Assigned in onCreate from the activity's ViewModelStore, so the same instance and its
     * started flag survive configuration changes; reading it before onCreate throws.
     */
    internal lateinit var webAuthInterface: WebAuthInterface

    //region loading
    val loadingDialog by lazy { LoadingDialogFragment() }

    /**
     * The visibility and isAdded check stops the same dialog fragment from being added twice;
     * dismissAllowingStateLoss lets hiding run even after state has been saved.
     */
    fun showLoading(isShowing: Boolean) {
        if (isShowing) {
            if (!loadingDialog.isVisible && !loadingDialog.isAdded) loadingDialog.show(supportFragmentManager, null)
        } else {
            loadingDialog.dismissAllowingStateLoss()
        }
    }
    //endregion

    /*******************************
     * Activityクラスのメソッドの実装 *
     *******************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //認可リクエスト情報
        val webRequest = webRequest

        // A missing or mistyped request is null here and falls to the else branch, so
        // EntryPointAuthViewModel.Factory receives null.
        if (webRequest is WebAuthRequest.SimpleAuthRequest) {
            val factory = WebSimpleAuthViewModel.Factory(this, webRequest)
            webAuthInterface = ViewModelProvider(viewModelStore, factory)[WebSimpleAuthViewModel::class.java]
        } else {
            val factory = EntryPointAuthViewModel.Factory(this, webRequest)
            webAuthInterface = ViewModelProvider(viewModelStore, factory)[EntryPointAuthViewModel::class.java]
        }

        //リダイレクドURI
        val intent = getIntent()
        // A response intent that reaches an instance whose view model never started authorization
        // has no flow to resume, so the activity finishes and opens the host app's launch activity
        // instead.
        val isReSubmission = webAuthInterface.isAuthorizationStarted
        if (!isReSubmission && ("redirect_empty" == intent.getStringExtra("redirect_empty") || intent.data != null)) {
            //再タスク起動時の強制的なfinishを実行
            val packageManager = packageManager
            val launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName)
            finish()
            startActivity(launchIntentForPackage)
        }

        //ActivityのNavigation設定
        val hostFragment = supportFragmentManager.findFragmentById(R.id.nav_web_auth_activity) as NavHostFragment
        val navController = hostFragment.navController
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.coin_plus_nav_web_auth)
        // The start fragment mirrors the view model chosen above, so each fragment finds the
        // interface type it expects.
        navGraph.setStartDestination(
            when {
                webRequest is WebAuthRequest.SimpleAuthRequest -> {
                    R.id.web_simple_auth_fragment
                }
                else -> {
                    R.id.web_auth_fragment
                }
            }
        )
        // The graph is set only after its start destination is changed; setting it earlier would
        // navigate to the graph's default start.
        navController.setGraph(navGraph, null)
    }

    //Intentのextraから認可リクエストを取り出す
    private val webRequest: WebAuthRequest?
        get() {
            // On API 33 and above the typed getSerializable checks the class; older versions check
            // the type by hand. A missing intent, missing extras or a wrong type all yield null.
            val intent = intent
            if (intent != null) {
                val bundle = intent.extras
                if (bundle != null) {
                    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getSerializable("intent_key_web_request", WebAuthRequest::class.java)
                    } else {
                        val serializable = bundle.getSerializable("intent_key_web_request")
                        if (serializable is WebAuthRequest) {
                            serializable
                        } else {
                            null
                        }
                    }
                }
            }
            return null
        }

    fun finishActivity(resultCode: Int, responseData: Intent) {
        webAuthInterface.onAuthorizationFinished()

        // The result must be set before finish so that the caller receives it.
        setResult(resultCode, responseData)
        finish()

        //終了アニメーション
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        //戻るボタンでは終了させない
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would keep returning the first start intent, and
        // BaseWebAuthFragment.onResume would never see the redirect uri.
        setIntent(intent)
    }
}
