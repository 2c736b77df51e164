/*
 * Shows the under-review state from EkycIdentifyingViewModel and turns its LiveData into screen
 * effects. A loading flag drives a child loading dialog. A master-top event restarts at the splash
 * activity's stand-by intent and closes this one. A request event navigates to the identification
 * request destination, and API errors open APIExceptionDialog. onCreateView must run first because
 * it creates the view model that onResume uses for the status check, and SSE banner setup waits
 * for onActivityCreated.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import app.logging.screen.AnalyticsEventParams
import app.viewmodel.EkycIdentifyingViewModel
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentEkycIdentifyingBinding
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

/**
 * 本人確認 審査中画面: the identification was requested and is under review. The screening is
 * checked on each resume and by the link; a finished one leaves for the top screen, a refused one
 * goes back to the request screen.
 */
internal class EkycIdentifyingFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    private lateinit var binding: CaldaToFragmentEkycIdentifyingBinding
    private lateinit var viewModel: EkycIdentifyingViewModel
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    private val apiExceptionDialog = APIExceptionDialog(this)

    override val toolbarId: Int get() = R.id.common_toolbar

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun getTitle(): String = getString(R.string.coin_plus_ekyc_identification_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this).get(EkycIdentifyingViewModel::class.java)
        binding = CaldaToFragmentEkycIdentifyingBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Bound to the view lifecycle, so layout expressions update only while the view exists and
        // stop when it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.loading.observe(viewLifecycleOwner) { shown ->
            if (shown) {
                // The isAdded guard keeps a second true from showing the same dialog instance
                // again, which the fragment manager rejects.
                if (!loadingDialogFragment.isAdded) loadingDialogFragment.show(childFragmentManager, "loading")
            } else {
                // Allowing state loss lets a false that arrives after the state is saved still
                // close the dialog.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        }
        viewModel.transitToMasterTop.observe(viewLifecycleOwner, EventObserver {
            // A detached fragment has no context, so the event is dropped rather than building an
            // intent.
            val context = context ?: return@EventObserver
            startActivity(SplashActivity.retrieveStandByMasterTopIntent(context))
            activity?.finish()
        })
        viewModel.transitToRequest.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(R.id.action_ekyc_identifying_to_ekyc_identification_request)
        })
        // A null error payload is ignored.
        viewModel.apiError.observe(viewLifecycleOwner, EventObserver { it?.let { e -> apiExceptionDialog.show(e) } })
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupSSENotifiable(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        setUpToolbarParameter(activity, navigationIconId = null)
        AnalyticsTracker.instance.logEvent(AnalyticsEventParams(ScreenName.UNDER_EKYC_FUND_TRANSFER))
        // Runs on every resume, so coming back to the screen re-reads the screening status and may
        // fire one of the transition events observed above.
        viewModel.checkStatus()
    }
}
