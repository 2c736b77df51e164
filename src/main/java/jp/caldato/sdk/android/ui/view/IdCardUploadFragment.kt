/*
 * Shows the screen for an uploaded ID card and turns the outcomes of an activity-scoped view model
 * into dialogs and navigation. Each resume sets the toolbar, asks the view model to run its
 * under-examination check, clears the secure-window flag and logs a screen view. In onViewCreated
 * the fragment gets the shared view model and observes its LiveData: a loading flag shows or hides
 * a loading dialog, navigation events launch SplashActivity with different intents and no
 * transition animation, and error events open a simple dialog or the API exception dialog.
 * onResume relies on viewModel, which onViewCreated assigns first in the fragment lifecycle.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import analytics.AnalyticsTracker
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import app.ui2.SdkFinisher as SdkFinishable
import app.viewmodel.IdCardUploadViewModel

import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable

internal class IdCardUploadFragment(
    override val toolbarId: Int = R.id.toolbar,
    val navigationIcon: Int? = null
) : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner, SdkFinishable {
    /**
     * Assigned in onViewCreated; reading it before then throws because it is lateinit.
     */
    private lateinit var viewModel: IdCardUploadViewModel

    /**
     * One instance is reused for the fragment's life, so the isAdded check below can stop a second
     * show while the dialog is still added.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment() }

    private val apiExceptionDialog = APIExceptionDialog(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPressedFinishSdkDispatcher(null)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the title and close button are applied again after the
        // user returns from another screen.
        setUpToolbarParameter(requireActivity(), getString(R.string.coin_plus_id_card_title_uploaded), navigationIconId = null, showCloseButton = true)
        // The results of this check come back through the observers registered in onViewCreated,
        // not as a return value.
        viewModel.underExaminationCheckBlock()
        // Clears FLAG_SECURE on the host window, so a flag set earlier on that window does not
        // carry over to this screen.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        AnalyticsTracker.instance.logEvent(ScreenViewEvent(ScreenName.UNDER_EXAMINATION_FUND_TRANSFER))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.coin_plus_fragment_id_card_upload, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the activity as the owner makes this the same instance that other fragments in
        // that activity get.
        viewModel = ViewModelProvider(requireActivity()).get(IdCardUploadViewModel::class.java)

        // True shows the dialog only when it is not already added; false dismisses it with state
        // loss allowed, so it does not throw after state has been saved.
        viewModel.loading.observe(viewLifecycleOwner,
            object : Observer<Boolean> {
                override fun onChanged(it: Boolean) {
                    if (it) {
                        if (!loadingDialogFragment.isAdded) {
                            loadingDialogFragment.show(parentFragmentManager, "loading")
                        }
                    } else {
                        loadingDialogFragment.dismissAllowingStateLoss()
                    }
                }
            })
        viewModel.idVerifyStart.observe(
            viewLifecycleOwner,
            EventObserver {
                // A false value is ignored and the fragment stays on this screen.
                if (it) {
                    startActivity(SplashActivity.createIntent(requireContext()))
                    // Zero resources for both enter and exit animations make the switch to
                    // SplashActivity instant; each navigation below does the same.
                    requireActivity().overridePendingTransition(0, 0)
                }
            }
        )
        viewModel.fundTransferCheckBlockFinished.observe(
            viewLifecycleOwner,
            EventObserver {
                startActivity(SplashActivity.createHomeIntent(requireContext()))
                requireActivity().overridePendingTransition(0, 0)
            }
        )
        viewModel.navigateToTransferAfterIdCardVeriId.observe(
            viewLifecycleOwner,
            EventObserver {
                // The two transfer events differ only in the flag passed to createIntentWithFlag:
                // false here and true in the next observer.
                startActivity(SplashActivity.createIntentWithFlag(requireContext(), false))
                requireActivity().overridePendingTransition(0, 0)
            }
        )
        viewModel.navigateToTransferAfterTransferVeriId.observe(
            viewLifecycleOwner,
            EventObserver {
                startActivity(SplashActivity.createIntentWithFlag(requireContext(), true))
                requireActivity().overridePendingTransition(0, 0)
            }
        )
        viewModel.navigateToIdVerify.observe(
            viewLifecycleOwner,
            EventObserver {
                startActivity(SplashActivity.createVerifyIntent(requireContext(), it))
                requireActivity().overridePendingTransition(0, 0)
            }
        )
        viewModel.errorFundTransferCheckBlock.observe(
            viewLifecycleOwner,
            EventObserver {
                // A null message shows nothing; otherwise the text becomes the dialog body with a
                // single OK button, hosted by childFragmentManager.
                if (it != null) {
                    SimpleDialogFragment.show(
                        null,
                        it,
                        getString(R.string.coin_plus_ok),
                        null,
                        null,
                        false,
                        childFragmentManager,
                        ""
                    )
                }
            }
        )
        viewModel.errorFundTransferCheckBlockApiException.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it != null) {
                    apiExceptionDialog
                        .show(it)
                }
            }
        )
        viewModel.errorCommon.observe(
            viewLifecycleOwner,
            EventObserver {
                // The event payload is not used; the body is always the system-error text
                // formatted with the code3 string.
                SimpleDialogFragment.show(
                    null,
                    getString(
                        R.string.coin_plus_error_message_system_error,
                        getString(R.string.coin_plus_error_message_system_error_code3)
                    ),
                    getString(R.string.coin_plus_ok),
                    null,
                    null,
                    false,
                    childFragmentManager,
                    ""
                )
            }
        )
    }

    override fun getTitle(): String = getString(R.string.coin_plus_id_card_title_uploaded)

    /**
     * A safe cast, so this is null when the fragment is detached or its host is not an
     * AppCompatActivity.
     */
    override val appCompatActivity get() = activity as? AppCompatActivity
}
