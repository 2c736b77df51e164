/*
 * Shows a stamp list web page in a WebView and lets a view model drive it. The view model emits
 * events for URLs to load, external links, errors, loading state, analytics and finishing, and the
 * fragment turns each one into WebView navigation, a dialog or finishing the activity. onCreate
 * builds the view model, onCreateView sets up the WebView and its clients, and onActivityCreated
 * attaches the observers before it starts the first load. The current page URL is kept in the
 * saved state and reloaded on restore instead of the first stamp list request.
 */
package jp.caldato.sdk.android.ui.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import app.util.ViewUtils
import jp.caldato.sdk.android.databinding.CaldaToFragmentStampListBinding
import app.viewmodel.TransferViewModel as StampListViewModel
import jp.caldato.sdk.android.ui.web.StampWebViewClient
import app.viewmodel.loadStampList
import analytics.AnalyticsTracker
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

class StampListFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    /**
     * Dialog names serve as fragment tags, so a network error dialog is not stacked on top of one
     * that is already showing.
     */
    enum class DialogType {
        NETWORK_ERROR,
    }

    object BundleParams {
        /**
         * onSaveInstanceState stores the WebView's current URL under this key, and
         * onActivityCreated reads it back.
         */
        internal const val URL_STRING_KEY = "URL_STRING"
    }

    /**
     * Scoped to the activity; its state is observed below, where a "positive_button" value
     * finishes the activity.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })
    /**
     * Built once on first use and then reused, so the isAdded check in the loading observer can
     * tell whether it is already on screen.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy {
        LoadingDialogFragment()
    }

    private val args: StampListFragmentArgs by navArgs()
    private val apiExceptionDialog = APIExceptionDialog(this)

    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: CaldaToFragmentStampListBinding

    private lateinit var viewModel: StampListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory supplies the view model, which is retained for this fragment across
        // configuration changes.
        viewModel = ViewModelProvider(this, StampListViewModel.Factory()).get(
            StampListViewModel::class.java
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentStampListBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel

        binding.webView.settings.run {
            javaScriptEnabled = true
            setSupportZoom(false)
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
        }
        binding.webView.webViewClient = StampWebViewClient(viewModel)
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Replaces JavaScript confirm() with a native dialog. Returning true tells the WebView
            // the prompt is handled here, so the page waits until one of the two buttons answers
            // result.
            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                val dialog = AlertDialog.Builder(binding.webView.context).apply {
                    setTitle(null)
                    setMessage(message)
                    setNegativeButton(R.string.coin_plus_cancel){_, _ ->
                        result?.cancel()
                    }
                    setPositiveButton(R.string.coin_plus_ok){
                            _, _ ->
                        result?.confirm()
                    }
                    // A dialog dismissed by an outside tap would leave the JsResult neither
                    // confirmed nor cancelled.
                    setCancelable(false)
                }.create()
                dialog.show()
                return true
            }
        }
        // Mark requests from this screen as coming from the app's WebView
        binding.webView.run {
            // The marker is appended to the default agent string, so the rest of that string is
            // kept.
            settings.userAgentString = settings.userAgentString + " - SGCAPP-Webview"
        }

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

        // Lets binding expressions in the layout observe LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner

        // Null URLs are ignored.
        viewModel.loadUrlEvent.observe(viewLifecycleOwner, EventObserver {
            if (it != null) {
                binding.webView.loadUrl(it)
            }
        })

        viewModel.openExternalEvent.observe(viewLifecycleOwner, EventObserver {
            if (it != null) {
                ViewUtils.transitToWebBrowser(this, it)
            }
        })

        viewModel.networkErrorEvent.observe(viewLifecycleOwner, EventObserver {
            // If a dialog tagged NETWORK_ERROR is already present, the event is dropped.
            if (ViewUtils.hasDialog(this, DialogType.NETWORK_ERROR.name)) {
                return@EventObserver
            }
            SimpleDialogFragment.show(
                title = getString(R.string.coin_plus_dialog_network_error_title),
                positiveLabel = getString(R.string.coin_plus_ok),
                fragmentManager = childFragmentManager,
                tag = DialogType.NETWORK_ERROR.name,
            )
        })

        viewModel.apiExceptionEvent.observe(viewLifecycleOwner, EventObserver {
            apiExceptionDialog.show(it)
        })

        simpleDialogViewModel.state.observe(viewLifecycleOwner) {
            // Values other than "positive_button" are ignored.
            when (it) {
                "positive_button" -> {
                    activity?.finish()
                }
                else -> {}
            }
        }

        viewModel.finishEvent.observe(viewLifecycleOwner, EventObserver {
            activity?.finish()
        })

        // This is a plain observer, so both true and false reach it. The loading dialog is
        // attached to the activity's fragment manager, not to this fragment's child manager.
        viewModel.loadingEvent.observe(viewLifecycleOwner, { isLoading ->
            if (isLoading) {
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(
                        requireActivity().supportFragmentManager,
                        "loading"
                    )
                }
            } else {
                // Dismissing with state loss allowed avoids the exception that a normal dismiss
                // would throw after the state has been saved.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })

        viewModel.analyticsEvent.observe(viewLifecycleOwner, EventObserver {
            if (it != null) {
                AnalyticsTracker.instance.logEvent(it)
            }
        })

        setUpToolbarParameter(
            activity,
            navigationIconId = getNavigationIconId(),
            onNavigationClick = { activity?.finish() }
        )
        setHasOptionsMenu(true)
        // Bound to viewLifecycleOwner, so the callback is removed along with the view. Back goes
        // through WebView history first: for example, after two page hops it takes two presses to
        // reach the first page and a third to finish.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        activity?.finish()
                    }
                }
            })

        setupSSENotifiable(viewLifecycleOwner)

        // Reopen the page that was shown before the state was saved
        if (savedInstanceState != null) {
            val urlString = savedInstanceState.getString(BundleParams.URL_STRING_KEY)
            // The return skips the first stamp list load, so a page restored after rotation is not
            // replaced by the list.
            urlString?.let {
                viewModel.loadUrl(it)
                return
            }
        }

        val anchorParam = args.anchorParam
        // Reached on a first start, or on a restore where no URL was saved.
        viewModel.loadStampList(anchorParam, args.skmServiceId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // url is null before any page has loaded. In that case a null is stored, and the restore
        // step falls through to the first load.
        outState.putString(
            BundleParams.URL_STRING_KEY,
            binding.webView.url
        )

        super.onSaveInstanceState(outState)
    }

    /**
     * The toolbar shows the close icon, and its click finishes the activity, as set in
     * onActivityCreated.
     */
    override fun getNavigationIconId(): Int? = CommonToolbar.NavigateOperation.Close.navigationIconId

    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity
    override fun getTitle(): String = getString(R.string.coin_plus_stamp_list_title)

    override val toolbarId: Int get() = R.id.stamp_list_toolbar

}
