/*
 * Shows a web page in a fragment and turns view-model events into UI actions. onCreate builds the
 * view model from the toolbar title in the navigation args. onCreateView sets up the WebView and
 * attaches it to that view model, so onCreate must run first. onActivityCreated then observes
 * events for page loads, opening the external browser, a network-error dialog, closing, title
 * updates and analytics, and finally sets the starting URL. The page URL is saved in
 * onSaveInstanceState and, when present, replaces the args URL on recreation.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.util.ViewUtils
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.sdk.android.R
import app.viewmodel.ViewModelDefaults
import analytics.AnalyticsTracker
import app.viewmodel.WebViewModel as WebViewViewModel
import jp.caldato.sdk.android.ui.web.WebViewClientWithState
import jp.caldato.sdk.android.databinding.CaldaToFragmentWebViewBinding
import jp.caldato.sdk.android.ui.WebViewActivity
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType

/**
 * WebViewを表示するフラグメントです。
 * 必要なArgumentsを渡してから使用する必要があります。
 */
internal class WebViewFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    /**
     * The key is written in onSaveInstanceState and read back at the end of onActivityCreated.
     */
    object BundleParams {
        const val URL_STRING_KEY = "URL_STRING"
    }

    /**
     * Each name is used as a child fragment tag, so hasDialog can find a dialog that is already
     * showing.
     */
    enum class DialogType {
        NETWORK_ERROR
    }

    private val args by navArgs<WebViewFragmentArgs>()
    private lateinit var viewModel: WebViewViewModel
    private lateinit var binding: CaldaToFragmentWebViewBinding
    /**
     * Scoped to the activity, so any fragment that asks for it with the activity as owner gets
     * this same instance.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = args.input.toolbarTitle
        val defaultValues = ViewModelDefaults.INSTANCE
        val factory = WebViewViewModel.Factory(title, defaultValues)
        // Tied to this fragment's viewModelStore, so the instance outlives configuration changes
        // and the factory only runs when no instance exists yet.
        viewModel = ViewModelProvider(viewModelStore, factory).get(WebViewViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentWebViewBinding.inflate(
            inflater,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.webView.run {
            // Zoom is turned off, and the wide viewport plus overview mode make the page fit the
            // screen width.
            settings.run {
                javaScriptEnabled = true
                setSupportZoom(false)
                loadWithOverviewMode = true
                useWideViewPort = true
                domStorageEnabled = true
            }
            webViewClient = WebViewClientWithState(viewModel)
        }
        // Runs after the client is set, so the view model receives a WebView that is already
        // configured.
        viewModel.attachWebView(binding.webView)

        binding.webViewGoBackButton.setOnClickListener {
            binding.webView.goBack()
        }
        binding.webViewGoForwardButton.setOnClickListener {
            binding.webView.goForward()
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needed so data binding expressions that read view-model LiveData update while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        // EventObserver wraps SingleEvent values, so each event is handled once. A null URL is
        // ignored.
        viewModel.loadUrlEvent.observe(viewLifecycleOwner, EventObserver { url ->
            url?.let {
                binding.webView.loadUrl(url)
            }
        })

        viewModel.openExternalEvent.observe(viewLifecycleOwner, EventObserver { url ->
            url?.let {
                ViewUtils.transitToWebBrowser(this, it)
            }
        })

        // If a dialog with the NETWORK_ERROR tag already exists, nothing happens, so repeated
        // errors never stack dialogs.
        viewModel.networkErrorEvent.observe(viewLifecycleOwner, EventObserver { shouldOpenDialog ->
            if (hasDialog(DialogType.NETWORK_ERROR.name)) return@EventObserver

            SimpleDialogFragment.show(
                getString(R.string.coin_plus_dialog_network_error_title),
                null,
                getString(R.string.coin_plus_ok),
                null,
                null,
                false,
                childFragmentManager,
                DialogType.NETWORK_ERROR.name
            )
        })

        // Any change in the shared dialog state while child fragments exist but no network-error
        // dialog is present sends SingleEvent(true) to networkErrorDialogState.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            val isShowingDialog = hasDialog(DialogType.NETWORK_ERROR.name)
            if (childFragmentManager.fragments.isNotEmpty() && !isShowingDialog) {
                viewModel.networkErrorDialogState.value = SingleEvent(true)
            }
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            (activity as? WebViewActivity)?.stopCloseAnimation()
            activity?.finish()
        })

        viewModel.titleEvent.observe(viewLifecycleOwner, Observer { value ->
            if (value.isNotBlank()) {
                val toolbar = activity?.findViewById<CommonToolbar>(toolbarId)
                toolbar?.setParameters(getType(), value, getSubtitle(), getNavigationIconId())
            }
        })

        viewModel.urlAnalyticsEvent.observe(viewLifecycleOwner, EventObserver {
            AnalyticsTracker.instance.logEvent(it)
        })

        setUpToolbarParameter(requireActivity(), navigationIconId = getNavigationIconId())

        setHasOptionsMenu(true)

        // Created enabled and bound to the view lifecycle. It handles every back press while the
        // view exists, so any other operation swallows the press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (operation) {
                    is CommonToolbar.NavigateOperation.BackArrow -> {
                        // With BackArrow, back steps through the WebView history first and closes
                        // the activity only when no history is left.
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack()
                        } else {
                            requireActivity().finish()
                        }
                    }
                    is CommonToolbar.NavigateOperation.Close -> requireActivity().finish()
                    else -> {
                        // do nothing
                    }
                }
            }
        })

        setupSSENotifiable(viewLifecycleOwner)

        // A saved URL wins, and the return skips the args URL. For example, after a rotation on a
        // second page, that page loads again instead of the start page.
        savedInstanceState?.getString(BundleParams.URL_STRING_KEY)?.let {
            viewModel.setUrl(it)
            return
        }

        viewModel.setUrl(args.input.urlString)
    }

    // 指定タグのダイアログが子フラグメントとして表示されているか
    private fun hasDialog(tag: String): Boolean =
        childFragmentManager.findFragmentByTag(tag)?.tag != null

    override val toolbarId = R.id.toolbar
    /**
     * Returns whatever icon id the operation from the args provides, which may be null.
     */
    override fun getNavigationIconId(): Int? = operation.navigationIconId
    override fun getTitle(): String? = args.input.toolbarTitle
    override fun getType() = ToolbarType.TITLE_ONLY
    override fun getSubtitle(): String? = super.getSubtitle()
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    /**
     * 引数で指定されたツールバーのナビゲーション操作を返します
     */
    val operation: CommonToolbar.NavigateOperation get() = args.input.navOperation

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The reload menu is inflated only when the args ask for it, so otherwise there is no menu
        // item to select.
        if (!args.input.shouldShowReloadButton) {
            return
        }
        inflater.inflate(R.menu.coin_plus_web_view_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item id is not checked. Any selection reloads the page and is reported as handled.
        binding.webView.reload()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This can be null if nothing has loaded yet. A null value is restored as null, so
        // onActivityCreated falls back to the args URL.
        val url = binding.webView.url
        outState.putString(BundleParams.URL_STRING_KEY, url)
        super.onSaveInstanceState(outState)
    }
}
