/*
 * Shows a web tutorial page and turns its view model's events into page loads, logging and SDK
 * shutdown. onCreate registers the back-key handler before any view exists, which is why that
 * handler checks isBindingInitialized. onCreateView builds the binding and a WebView with
 * JavaScript and DOM storage enabled, and its client hands URL decisions and page progress to the
 * view model. onViewCreated then wires the view model events to the WebTutorial* action classes,
 * which read binding and so need it set first.
 */
package jp.caldato.sdk.android.ui.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavArgsLazy
import app.callback.ClientCallbackHolder
import app.storage.SecurePreferences
import app.viewmodel.SimpleViewModelFactory
import app.viewmodel.TutorialWebViewModel
import app.ui2.SdkFinisher
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.databinding.CaldaToFragmentWebTutorialBinding
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel

/**
 * The web tutorial: shows the tutorial page given as the "url" argument in a WebView. Closing it
 * at the tutorial's end goes on to account creation; closing it earlier, or after a network error,
 * ends the SDK.
 */
class WebTutorialFragment : Fragment(), SdkFinisher {

    /**
     * Its name is the network error dialog's tag, used both to show that dialog and to look it up
     * with ViewUtils.hasDialog.
     */
    enum class DialogType { NETWORK_ERROR }

    lateinit var binding: CaldaToFragmentWebTutorialBinding

    /** Whether onCreateView has run (the back key handler reads the page URL only then). */
    val isBindingInitialized: Boolean get() = this::binding.isInitialized

    /**
     * The args are read lazily from the fragment arguments, and the producer throws if those are
     * null.
     */
    private val args: WebTutorialFragmentArgs by NavArgsLazy(WebTutorialFragmentArgs::class, WebTutorialArgumentsProducer(this))

    val viewModel: TutorialWebViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { SimpleViewModelFactory(ClientCallbackHolder(null as SecurePreferences?, 3), 2) }
    )

    /**
     * This is scoped to the activity, so the fragment observes the activity's instance rather than
     * one of its own.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels(
        ownerProducer = { requireActivity() as ViewModelStoreOwner }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key ends the SDK after logging the page it was pressed on.
        setupBackPressedFinishSdkDispatcher(WebTutorialBackKeyCloseAction(this))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaldaToFragmentWebTutorialBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        TutorialWebViewModel.appendUserAgent(binding.webView)
        binding.webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView from loading the URL itself and leaves it to the
            // view model.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                viewModel.shouldOverrideUrl(request.url)

            // Navigation state is refreshed both when a page starts and when it finishes.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                viewModel.updateNavigationState(view)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                viewModel.updateNavigationState(view)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failed main page opens the dialog, so failed sub-resources such as images
                // are ignored.
                if (request.isForMainFrame) {
                    // The action returns early while the dialog is already showing, so repeated
                    // errors add no second dialog.
                    WebTutorialNetworkErrorDialogAction(this@WebTutorialFragment).invoke(true)
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadUrlEvent.observe(viewLifecycleOwner, EventObserver(WebTutorialLoadUrlAction(this)))
        viewModel.openExternalEvent.observe(viewLifecycleOwner, EventObserver(WebTutorialOpenBrowserAction(this)))
        viewModel.backState.observe(viewLifecycleOwner, EventObserver(WebTutorialCloseToSplashAction(this)))
        viewModel.closeState.observe(viewLifecycleOwner, EventObserver(WebTutorialFinishSdkAction(this)))
        simpleDialogViewModel.state.observe(viewLifecycleOwner, WebTutorialErrorDialogCloseObserver(this))
        // A fragment restored from saved state skips openUrl, so the URL is opened only on first
        // creation.
        if (savedInstanceState == null) {
            viewModel.openUrl(args.url)
        }
    }
}
