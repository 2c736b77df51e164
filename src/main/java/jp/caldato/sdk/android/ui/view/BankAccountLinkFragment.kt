/*
 * Hosts the bank-account linking WebView and connects it to BankAccountLinkViewModel, reacting to
 * that view model's LiveData and one-shot events by loading pages, showing dialogs, logging
 * analytics and starting other activities. onCreateView must run first so that binding and
 * viewModel exist before onViewCreated configures and attaches the WebView. onActivityCreated
 * registers every observer and only then asks the view model for the direct debit contract from
 * the navigation args, so any result finds its observer already in place. Dialog button presses
 * arrive through an activity-scoped SimpleDialogViewModel, and which dialog is open is told apart
 * by child fragment tags.
 */
package jp.caldato.sdk.android.ui.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import jp.caldato.core.android.event.EventObserver
import app.payment.SessionRepository
import app.payment.ChargeSessionManager
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.analytics.tracking.Analytics
import app.viewmodel.BankAccountLinkViewModel
import app.viewmodel.analyticsEvent
import app.viewmodel.basicError
import app.viewmodel.closeWebView
import app.viewmodel.htmlBody
import app.viewmodel.isLinking
import app.viewmodel.loadUrl
import app.viewmodel.openExternalUrl
import app.viewmodel.requestDirectDebitContract
import app.viewmodel.saveInternetDirectDebitReception
import app.viewmodel.shouldShowNetworkErrorDialog
import app.viewmodel.showBeforeLoginView
import app.viewmodel.showLoading
import app.viewmodel.showTopView
import app.viewmodel.showUploadView
import jp.caldato.sdk.android.ui.web.WebViewClientWithState
import jp.caldato.sdk.android.databinding.CaldaToFragmentBankAccountLinkViewBinding
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

internal class BankAccountLinkFragment : Fragment(), CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    /**
     * Read from the fragment's arguments on first access; directDebitContract is used both for the
     * initial request and when closing during linking.
     */
    private val args: BankAccountLinkFragmentArgs by navArgs()
    private lateinit var binding: CaldaToFragmentBankAccountLinkViewBinding
    private lateinit var viewModel: BankAccountLinkViewModel
    /**
     * A single lazily created instance is reused for every show and dismiss, which is why showing
     * checks isAdded first.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    private val apiExceptionDialog = APIExceptionDialog(this)
    private val dialogState = SessionRepository()
    private val eventReceiver: ChargeSessionManager = ChargeSessionManager.instance
    /**
     * Scoped to the activity, so a positive press on any SimpleDialogFragment in that activity
     * reaches this observer; the handler therefore checks which dialog is open before acting.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    /**
     * The safe cast yields null when the fragment is detached or the host is not an
     * AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    override val toolbarId: Int get() = R.id.fund_transfer_account_registration_toolbar

    // ダイアログ種別
    private enum class DialogType { NETWORK_ERROR }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the root view
     * itself. Binding to viewLifecycleOwner stops layout observation when the view is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = CaldaToFragmentBankAccountLinkViewBinding.inflate(inflater, container, false).also {
        binding = it
        // Scoped to this fragment, so this instance is the same one bound to the layout and
        // observed below.
        viewModel = ViewModelProvider(this).get(BankAccountLinkViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(R.string.coin_plus_common_toolbar_cross_circle_icon)

        // WebViewの設定
        val webView = binding.rIdLinkWebView.webView
        // The client is built with the view model; set before attachWebView so the WebView is
        // fully configured when handed over.
        webView.webViewClient = WebViewClientWithState(viewModel)

        webView.settings.run {
            javaScriptEnabled = true
            // Every load goes to the network instead of the cache; form-data saving is turned off
            // through the deprecated setter, hence the suppression.
            cacheMode = WebSettings.LOAD_NO_CACHE
            @Suppress("DEPRECATION")
            saveFormData = false
        }

        webView.webChromeClient = WebChromeClient()
        viewModel.attachWebView(webView)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to the view lifecycle, like the observers below.
        setupSSENotifiable(viewLifecycleOwner)

        // ダイアログのボタン操作イベントを受け取る
        simpleDialogViewModel.state.observe(viewLifecycleOwner) {
            // Only "positive_button" is handled; any other state value falls through with no
            // effect.
            when (it) {
                "positive_button" -> {
                    // 認証トークン期限切れのダイアログが開かれているなら何もしない
                    if (apiExceptionDialog.hasAuthenticationTokenExpiredErrorDialog()) {
                        return@observe
                    }

                    // ネットワークエラーのダイアログが開かれているなら何もしない
                    if (hasChildFragmentWithTag(DialogType.NETWORK_ERROR.name)) {
                        return@observe
                    }

                    // APIエラーのダイアログ表示中は、NavControllerの操作結果に応じてアクティビティを終える
                    if (APIExceptionDialog.DialogType.values().any { type ->
                        hasChildFragmentWithTag(type.name)
                    } && !findNavController().navigateUp()) {
                        // Because of the short-circuit, navigateUp is attempted only while a
                        // dialog tagged with an APIExceptionDialog.DialogType name is open. If
                        // navigateUp returns false because there is nothing to pop, the activity
                        // finishes with a slide-out animation instead.
                        activity?.let { activity ->
                            activity.finish()
                            activity.overridePendingTransition(
                                R.anim.coin_plus_slide_from_left,
                                R.anim.coin_plus_slide_to_right
                            )
                        }
                    }
                }
            }
        }

        // ローディング表示イベントの監視
        viewModel.showLoading.observe(viewLifecycleOwner) { shouldShow ->
            if (shouldShow) {
                // Avoids showing the same DialogFragment instance twice, which the fragment
                // manager rejects.
                if (!loadingDialogFragment.isAdded) {
                    // Shown in the activity's fragment manager, not childFragmentManager, so
                    // hasChildFragmentWithTag never sees this dialog.
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragment.show(
                            it,
                            "loading"
                        )
                    }
                }
            } else {
                // Tolerates dismissal after the host's state has been saved instead of throwing.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        }

        // HTML本文の読み込み
        viewModel.htmlBody.observe(viewLifecycleOwner) { html ->
            if (html.isNotEmpty()) {
                // An empty body is skipped; otherwise the HTML is loaded directly as UTF-8
                // text/html with no history URL.
                binding.rIdLinkWebView.webView
                    .loadDataWithBaseURL("", html, "text/html", "UTF-8", null)
            }
        }

        // EventObserver delivers each event once, so a configuration change does not reload the
        // URL; a null URL is ignored.
        viewModel.loadUrl.observe(viewLifecycleOwner, EventObserver { url ->
            url?.let {
                binding.rIdLinkWebView.webView
                    .loadUrl(url)
            }
        })

        viewModel.openExternalUrl.observe(viewLifecycleOwner, EventObserver {uri ->
            uri?.let {
                // The intent is started only if some installed activity resolves it, which avoids
                // ActivityNotFoundException for an unhandled URI; a missing activity or package
                // manager silently drops the request.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                val context = activity ?: return@let
                val packageManager = context.packageManager ?: return@let
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            }
        })

        // 連携中はバック操作を無効化する
        viewModel.isLinking.observe(viewLifecycleOwner) {
            // Only true acts; false or null leaves back handling and the toolbar unchanged.
            if (it != true) return@observe

            // システムのバック操作を無効化する
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                // システムにより、バック操作が行われても何もしない
            }
            // ツールバーの×ボタンを表示しない
            setupToolbar(null)
        }

        // Analyticsのイベント監視
        viewModel.analyticsEvent.observe(viewLifecycleOwner, EventObserver {
            // Each analytics event is forwarded once to the shared Analytics instance.
            Analytics.Holder.instance.log(it)
        })

        // WebViewを閉じるイベント
        viewModel.closeWebView.observe(viewLifecycleOwner, EventObserver {
            // A false event is ignored.
            if (!it) {
                return@EventObserver
            }
            // While linking, closing saves the reception with the contract's
            // internetDirectDebitReceptionId and stays on screen; navigateUp runs only when not
            // linking.
            val isLinking = viewModel.isLinking.value
            if (isLinking == true) {
                binding.viewModel?.saveInternetDirectDebitReception(
                    args.directDebitContract.internetDirectDebitReceptionId
                )
                return@EventObserver
            }

            findNavController().navigateUp()
        })

        // 本人確認フロー画面へ遷移
        viewModel.showUploadView.observe(
            viewLifecycleOwner,
            EventObserver { idVerifyInfo ->
                if (idVerifyInfo != null) {
                    // A null payload is ignored; the upload flow starts through SplashActivity
                    // with the transition animation turned off.
                    val context = requireContext()
                    val it = SplashActivity.createUploadIntent(context, idVerifyInfo)
                    activity?.startActivity(it)
                    activity?.overridePendingTransition(0, 0)
                }
            }
        )

        // ログイン画面へ遷移
        viewModel.showBeforeLoginView.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it) {
                    // Stored tokens and the charge session state are cleared before the login
                    // screen starts, so the new flow does not pick up the old session.
                    dialogState.clearStoredTokens()
                    eventReceiver.reset()
                    val context = requireContext()
                    val intent = SplashActivity.createBeforeLoginIntent(context)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(0, 0)
                }
            }
        )

        // トップ画面へ遷移
        viewModel.showTopView.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it) {
                    val context = requireContext()
                    val intent = SplashActivity.createTopIntent(context)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(0, 0)
                }
            }
        )

        // APIエラー
        viewModel.basicError.observe(
            viewLifecycleOwner,
            EventObserver { apiException ->
                apiExceptionDialog.show(apiException)
            }
        )

        // ネットワークエラーの処理
        viewModel.shouldShowNetworkErrorDialog.observe(viewLifecycleOwner, EventObserver {
            // すでにダイアログが開かれているなら何もしない
            if (hasChildFragmentWithTag(DialogType.NETWORK_ERROR.name)) {
                return@EventObserver
            }

            // Shown in childFragmentManager under the NETWORK_ERROR tag, the tag the early return
            // above and the positive-button handler check, so a second event while it is open
            // shows nothing and its OK press takes no navigation action.
            val title = getString(R.string.coin_plus_dialog_network_error_title)
            val positive = getString(R.string.coin_plus_ok)
            SimpleDialogFragment.show(
                title, null, positive, null, null, false, childFragmentManager,
                tag = DialogType.NETWORK_ERROR.name
            )
        })

        // Runs last, after every observer is registered.
        viewModel.requestDirectDebitContract(args.directDebitContract)
    }

    // タグで子フラグメントが表示済みか判定する
    private fun hasChildFragmentWithTag(tag: String): Boolean {
        // Searches only this fragment's child fragment manager; a null result gives false.
        val dialogFragment = childFragmentManager.findFragmentByTag(tag)
        return dialogFragment?.tag != null
    }

    // ツールバーのセットアップ
    private fun setupToolbar(navIconId: Int?) {
        // ツールバーの情報を設定
        setUpToolbarParameter(requireActivity())

        // The toolbar is looked up in the activity's layout; if it is absent the parameters are
        // skipped. A null navIconId is passed through when the close button should not be shown.
        val toolbar = activity?.findViewById<CommonToolbar>(toolbarId)
        toolbar?.setParameters(
            type,
            getString(R.string.coin_plus_bank_account_link_title),
            subtitle,
            navIconId
        )
    }

}
