/*
 * Base class for the fragments that drive authorization: it delivers results, dispatches work on
 * resume and opens URLs in a verified browser. Each onResume, unless reset-completed state is
 * pending, calls onAuthStart while authorization has not started. Otherwise it calls
 * onAuthRedirected with the activity intent's data, or onAuthCancelled when the intent has no
 * data. Subclasses end the flow through onResultSuccess, onResultError or finishCancel, and each
 * of these goes through AuthorizationManagementActivity.finishActivity. launchUrl opens a Custom
 * Tab only when the browser's signer digest matches a fixed value; otherwise it shows a dialog
 * whose outcome cancels the flow.
 */
package jp.caldato.sdk.android.ui.web

import jp.caldato.sdk.android.R

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.browser.customtabs.CustomTabsIntent
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import java.security.MessageDigest

internal abstract class BaseWebAuthFragment : Fragment() {
    enum class DialogType {
        CHROME_ERROR
    }

    /**
     * Subclasses must assign this before onResume runs, since onResume and every finishing path
     * read it.
     */
    lateinit var webAuthInterface: WebAuthInterface

    /**
     * Does nothing and returns null when the fragment is hosted by some other activity.
     */
    fun showLoading(isShowing: Boolean) = (requireActivity() as? AuthorizationManagementActivity)?.showLoading(isShowing)

    /**
     * Scoped to the activity, so it also carries dialog events raised by other fragments; for that
     * reason onCreate checks the dialog tag before acting.
     */
    val simpleDialogViewModel by viewModels<SimpleDialogViewModel>({ requireActivity() })

    private val resetCompletedManagementViewModel by viewModels<ResetCompletedManagementViewModel>({ requireActivity() })

    fun isShowResetCompleted(): Boolean {
        return resetCompletedManagementViewModel.isShowResetCompleted
    }

    abstract fun onNavigationResult(exception: ApiException?)

    /*******************************
     * Fragmentクラスのメソッドの実装 *
     *******************************/

    abstract fun onAuthStart()
    abstract fun onAuthRedirected(uri: Uri)
    abstract fun onAuthCancelled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //自身のトランザクションによるダイアログ表示のみ観察
        simpleDialogViewModel.state.observe(this, Observer<Any?> {
            //キャンセル扱いとして画面が終了されるようにする
            if (hasDialog(DialogType.CHROME_ERROR.name)) {
                // Any state change while the CHROME_ERROR dialog is attached to this fragment's
                // child manager ends the flow as cancelled, whichever button caused the change.
                finishCancel()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When reset-completed state is pending, the subclass receives the stored exception, which
        // may be null, before its view is created.
        if (isShowResetCompleted()) {
            onNavigationResult(resetCompletedManagementViewModel.exception)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun finishAuthorization(resultCode: Int, responseData: Intent) {
        webAuthInterface.onAuthorizationFinished()

        (requireActivity() as? AuthorizationManagementActivity)?.let { managementActivity ->
            managementActivity.finishActivity(resultCode, responseData)
        }
    }

    fun onResultSuccess(resultResponse: WebAuthResponse) {
        val responseIntent = Intent().apply { putExtra("RESULT", resultResponse) }
        finishAuthorization(Activity.RESULT_OK, responseIntent)
    }

    /**
     * Errors still return RESULT_OK; the caller tells them apart by the ResultError type under the
     * RESULT key. RESULT_CANCELED with an empty intent is used only by finishCancel.
     */
    fun onResultError(error: ApiException) {
        val resultResponse = WebAuthResponse.ResultError(error)
        val responseIntent = Intent().apply { putExtra("RESULT", resultResponse) }
        finishAuthorization(Activity.RESULT_OK, responseIntent)
    }

    fun finishCancel() {
        finishAuthorization(Activity.RESULT_CANCELED, Intent())
    }

    override fun onResume() {
        super.onResume()
        //リセットダイアログとか出ちゃってるときは上書きしないようにする
        if (!isShowResetCompleted()) {
            // For example, the first resume calls onAuthStart. After the browser redirects through
            // createResponseHandlingIntent with a uri, the replaced intent has data, so
            // onAuthRedirected runs. Returning with no redirect leaves the intent without data, so
            // onAuthCancelled runs.
            if (!webAuthInterface.isAuthorizationStarted) {
                onAuthStart()
            } else {
                requireActivity().intent.data
                    ?.let { uri -> onAuthRedirected(uri) }
                    ?: onAuthCancelled()
            }
        }
    }

    fun launchUrl(uri: Uri) {
        //署名が一致するChromeがインストールされている場合のみCustom Tabsで開く
        val packageManager = requireActivity().packageManager
        fun Intent?.isChromeInstalled(): Boolean {
            // A null launch intent, meaning the package is not installed, fails the check.
            if (this == null) return false
            val resolveInfo: ResolveInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.resolveActivity(
                    this,
                    PackageManager.ResolveInfoFlags.of((PackageManager.MATCH_ALL or PackageManager.GET_SIGNATURES).toLong())
                )
            } else {
                packageManager.resolveActivity(
                    this,
                    PackageManager.MATCH_ALL or PackageManager.GET_SIGNATURES
                )
            }
            // Resolves the activity behind the intent, then reads its package's signing
            // certificates. Each signer is hashed with SHA-512 and encoded as URL-safe Base64
            // without line wrap, and one match with the fixed string is enough to pass. A digest
            // failure is caught rather than thrown.
            return resolveInfo
                ?.let { info ->
                    packageManager.getPackageInfo(
                        info.activityInfo.packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    ).signingInfo?.apkContentsSigners.orEmpty().toList()
                        .any { signature ->
                            val bse64EncodeSignature = runCatching {
                                val signatureSignByte = MessageDigest.getInstance("SHA-512").digest(signature.toByteArray())
                                Base64.encodeToString(signatureSignByte, Base64.NO_WRAP or Base64.URL_SAFE)
                            }.fold(onSuccess = { it }, onFailure = { "" })
                            // Chromeの署名証明書のSHA-512ハッシュ
                            bse64EncodeSignature == "7fmduHKTdHHrlMvldlEqAIlSfii1tl35bxj1OXN5Ve8c4lU6URVu4xtSHc3BVZxS6WWJnxMDhIfQN0N0K2NDJg=="
                        }
                }
                ?: false
        }

        if (packageManager.getLaunchIntentForPackage("com.android.chrome").isChromeInstalled()) {
            val customTabsIntent = CustomTabsIntent.Builder()
                .setStartAnimations(
                    requireActivity(),
                    R.anim.coin_plus_slide_from_bottom,
                    android.R.anim.fade_out,
                )
                .setExitAnimations(
                    requireActivity(),
                    android.R.anim.fade_in,
                    R.anim.coin_plus_slide_to_bottom,
                )
                .setInstantAppsEnabled(true)
                .setShareState(CustomTabsIntent.SHARE_STATE_DEFAULT)
                .build()
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Pinning the package keeps the Custom Tab on the package whose signature was just
            // verified, rather than any browser that could handle the uri.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.launchUrl(requireActivity(), uri)
        } else {
            // The dialog cannot be cancelled, so the user must press its button, which feeds the
            // dialog observer in onCreate and ends the flow.
            getString(R.string.coin_plus_dialog_web_chrome_install_error_message)
                .let { message ->
                    getString(R.string.coin_plus_dialog_web_chrome_install_error_button_ok)
                        .let { activeButton ->
                            SimpleDialogFragment.show(
                                title = null,
                                message = message,
                                positiveLabel = activeButton,
                                negativeLabel = null,
                                neutralLabel = null,
                                cancelable = false,
                                fragmentManager = childFragmentManager,
                                tag = DialogType.CHROME_ERROR.name
                            )
                        }
                }
        }
    }

    fun hasDialog(tag: String): Boolean {
        // Searches only this fragment's child manager, so dialogs shown by other fragments do not
        // count.
        return childFragmentManager.findFragmentByTag(tag)?.tag != null
    }
}
