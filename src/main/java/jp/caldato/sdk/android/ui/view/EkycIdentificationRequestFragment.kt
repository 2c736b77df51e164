/*
 * Runs the screen that asks the user to start or redo identity verification. onCreate builds the
 * view model, and onCreateView binds it to the inflated layout. onViewCreated then subscribes to
 * the view model's event LiveData and turns each event into a browser launch, a screen transition,
 * a dialog or an analytics report. Dialogs are shown in the child fragment manager, tagged with a
 * DialogType name. The activity-scoped SimpleDialogViewModel reports button presses, and the
 * fragment picks the action by checking which tagged dialog is present. viewModel is lateinit, so
 * it must be assigned in onCreate before onCreateView, onViewCreated or the back-press callback
 * read it.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.core.android.local.state.EkycIdentificationRequestUIState
import jp.caldato.core.android.local.state.ViewModelDependencies
import jp.caldato.core.android.model.dto.CashRegisterChargeNotificationDto
import jp.caldato.core.android.model.dto.PaymentNotificationDto
import jp.caldato.core.android.repository.account.AccountRepository
import jp.caldato.core.android.repository.account.IdVerifyRepository
import jp.caldato.core.android.repository.account.UserRepository
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import app.logging.screen.AnalyticsEventParams as ScreenViewEvent
import jp.caldato.sdk.android.analytics.event.BackPressedEvent
import jp.caldato.sdk.android.analytics.event.FinishEvent
import jp.caldato.sdk.android.analytics.event.IdentificationRequestEvent
import jp.caldato.sdk.android.data.analytics.AnalyticsClient
import jp.caldato.sdk.android.data.ekyc.EkycRepository
import jp.caldato.sdk.android.data.ekyc.EkycRepository.FaultReasonType
import jp.caldato.sdk.android.databinding.CaldaToFragmentEkycIdentificationRequestBinding
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.presentation.common.SdkFinishable
import app.viewmodel.VerificationViewModel as EkycIdentificationRequestViewModel
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.extension.openDefaultBrowser
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType

/**
 * 本人確認 本人確認依頼画面
 */
internal class EkycIdentificationRequestFragment : Fragment(), SSENotifiableShowingBanner, CommonToolbarDisplayable, SdkFinishable {

    /**
     * Each name is the fragment tag of one confirmation dialog, and hasDialog looks it up when a
     * positive button press arrives. Renaming a constant changes both the tag and the lookup
     * together.
     */
    enum class DialogType {
        PICTURE, SUSPEND, TRANSITION, FUND_TRANSFER
    }

    private lateinit var viewModel: EkycIdentificationRequestViewModel
    private lateinit var binding: CaldaToFragmentEkycIdentificationRequestBinding
    /**
     * One instance is reused for every show and hide. It is created lazily, on the first time
     * loading is requested.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }
    /**
     * Built with this fragment as soon as the fragment is constructed, so it is ready for the API
     * error and finish-SDK events.
     */
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so any component in the same activity that uses this view model
     * shares its state with this screen.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun getNavigationIconId(): Int? =
        null

    override fun getTitle(): String =
        getString(R.string.coin_plus_ekyc_identification_title)

    override val toolbarId: Int
        get() = R.id.common_toolbar

    override fun getType(): ToolbarType =
        ToolbarType.TITLE_ONLY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered before viewModel is assigned below, but it reads viewModel
        // only when back is pressed, and by then it has been set.
        setupBackPressedFinishSdkDispatcher {
            // When the view model has no parameters yet, the callback returns early and no
            // back-press event is logged.
            val (isSuccess, faultReasonType) = viewModel.getScreenViewEventParameters() ?: return@setupBackPressedFinishSdkDispatcher
            // The pair picks the event. isSuccess false gives Request whatever the fault reason
            // is. true with a UserInfo fault gives ReRequestUserInfo. true with any other fault
            // gives ReRequestRetakeCapture.
            AnalyticsClient.Analytics.instance.canceled(
                when {
                    !isSuccess -> BackPressedEvent.Request
                    faultReasonType is FaultReasonType.UserInfo -> BackPressedEvent.ReRequestUserInfo
                    else -> BackPressedEvent.ReRequestRetakeCapture
                }
            )
        }
        // Created with the fragment's own viewModelStore and a factory, so the instance survives
        // configuration changes of this fragment.
        viewModel = ViewModelProvider(
            viewModelStore,
            EkycIdentificationRequestViewModel.Factory(
                SGCApplication.INSTANCE.applicationContext,
                ViewModelDependencies(),
                UserRepository(),
                AccountRepository(),
                EkycRepository()
            )
        ).get(EkycIdentificationRequestViewModel::class.java)
        // Sends FUND_TRANSFER_COMPLETED to the UI state on every onCreate, including when the
        // fragment is recreated.
        viewModel.uiState.notifyEvent(EkycIdentificationRequestUIState.FUND_TRANSFER_COMPLETED)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's binding variable is given the view model so that layout expressions can
        // read it.
        binding = CaldaToFragmentEkycIdentificationRequestBinding.inflate(inflater, container, false).apply {
            viewModel = this@EkycIdentificationRequestFragment.viewModel
        }
        // Shows the loading dialog in the activity's fragment manager rather than the child one.
        viewModel.showLoadingDialogLiveData.observe(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow) {
                // Skipped when the dialog is already added, so repeated true values do not try to
                // show the same fragment instance twice.
                if (!loadingDialogFragment.isAdded) {
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragment.show(it, "loading")
                    }
                }
            } else {
                // dismissAllowingStateLoss lets the dialog be hidden even after the activity has
                // saved its state.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the screen reloads whenever it comes back to the foreground, for
        // example after the user returns from the browser.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The finish button reports analytics with the same mapping as the back press, using
        // FinishEvent values. It logs nothing when the parameters are null.
        setUpToolbarParameter(activity, navigationIconId = null, isFinishButtonVisible = true, onFinish = {
            val (isSuccess, faultReasonType) = viewModel.getScreenViewEventParameters() ?: return@setUpToolbarParameter
            AnalyticsClient.Analytics.instance.canceled(
                when {
                    !isSuccess -> FinishEvent.Request
                    faultReasonType is FaultReasonType.UserInfo -> FinishEvent.ReRequestUserInfo
                    else -> FinishEvent.ReRequestRetakeCapture
                }
            )
        })

        // Lets data-binding expressions observe LiveData for the life of the view only.
        binding.lifecycleOwner = viewLifecycleOwner

        // Hooks the banner notifications from SSENotifiableShowingBanner to the view's lifecycle.
        setupSSENotifiable(viewLifecycleOwner)

        // Every observer is tied to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again when the view is recreated.
        viewModel.apply {
            // ekycBeforeStartLiveData
            ekycBeforeStartLiveData.observe(viewLifecycleOwner, EventObserver { urlString ->
                openDefaultBrowser(urlString)
            })

            // transitSuspendLiveData
            transitSuspendLiveData.observe(viewLifecycleOwner, EventObserver {
                // Uses the same target as transitToMasterTop, but with a slide animation instead
                // of none.
                transitToMasterTopFromSuspend()
            })

            // transitToMasterTopLiveData
            transitToMasterTopLiveData.observe(viewLifecycleOwner, EventObserver {
                transitToMasterTop()
            })

            // transitToEkycIdentifyingLiveData
            transitToEkycIdentifyingLiveData.observe(viewLifecycleOwner, EventObserver {
                // Moves inside the nav graph, not to another activity.
                transitToEkycIdentifying()
            })

            // transitToIdVerificationTopLiveData
            transitToIdVerificationTopLiveData.observe(viewLifecycleOwner, EventObserver {
                // The payload is the IdVerifyInfo passed on to the next screen's intent. It can
                // also come from the TRANSITION dialog handler below.
                transitToIdVerificationTop(it)
            })

            // transitToIdVerificationConfirmLiveData
            transitToIdVerificationConfirmLiveData.observe(viewLifecycleOwner, EventObserver {
                transitToIdVerificationConfirm()
            })

            // transitToBeforeLoginLiveData
            transitToBeforeLoginLiveData.observe(viewLifecycleOwner, EventObserver {
                transitToBeforeLogin()
            })

            // transitToFundTransferAccountRegisterLiveData
            transitToFundTransferAccountRegisterLiveData.observe(
                viewLifecycleOwner,
                EventObserver {
                    // Starts a separate activity through SplashActivity, with a slide animation.
                    transitToFundTransferAccountRegister()
                })

            // showTransitFundTransferDialogLiveData
            showTransitFundTransferDialogLiveData.observe(viewLifecycleOwner, EventObserver {
                showTransitFundTransferDialog()
            })

            // showWebBrowserOpenConfirmDialogLiveData
            showWebBrowserOpenConfirmDialogLiveData.observe(viewLifecycleOwner, EventObserver {
                showWebBrowserOpenConfirmDialog()
            })

            // showSuspendConfirmDialogLiveData
            showSuspendConfirmDialogLiveData.observe(viewLifecycleOwner, EventObserver {
                showSuspendConfirmDialog()
            })

            // showTransitionDialogLiveData
            showTransitionDialogLiveData.observe(viewLifecycleOwner, EventObserver {
                showTransitionDialog()
            })

            // showOthersErrorDialogLiveData
            showOthersErrorDialogLiveData.observe(viewLifecycleOwner, EventObserver {
                // The payload string is shown as the dialog message.
                showOthersErrorDialog(it)
            })

            // ApiExceptionDialogLiveData
            ApiExceptionDialogLiveData.observe(viewLifecycleOwner, EventObserver {
                // A null payload is ignored, and no dialog is shown.
                it?.let {
                    apiExceptionDialog.show(it)
                }
            })

            // finishSdkLiveData
            finishSdkLiveData.observe(viewLifecycleOwner, EventObserver {
                // The event payload is not used. Any finishSdk event shows the finish-SDK check
                // error.
                apiExceptionDialog.showFinishSdkCheckError()
            })

            // screenViewEventLiveData
            screenViewEventLiveData.observe(viewLifecycleOwner, EventObserver { pair ->
                val (isSuccess, faultReasonType) = pair
                // Uses the same three-way split on isSuccess and faultReasonType as the back
                // press. Here each branch gives a ScreenViewEvent for one of the three screen
                // names.
                AnalyticsClient.Analytics.instance.canceled(
                    when {
                        !isSuccess -> ScreenViewEvent(ScreenName.REQUEST_EKYC_FUND_TRANSFER)
                        faultReasonType is FaultReasonType.UserInfo -> ScreenViewEvent(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_USER_INFO)
                        else -> ScreenViewEvent(ScreenName.RE_REQUEST_EKYC_FUND_TRANSFER_RETAKE_CAPTURE)
                    }
                )
            })

            // identificationRequestEventLiveData
            identificationRequestEventLiveData.observe(viewLifecycleOwner, EventObserver { pair ->
                val (isSuccess, faultReasonType) = pair
                // The identification request event uses the same split again, with the
                // IdentificationRequestEvent values.
                AnalyticsClient.Analytics.instance.canceled(
                    when {
                        !isSuccess -> IdentificationRequestEvent.Request
                        faultReasonType is FaultReasonType.UserInfo -> IdentificationRequestEvent.ReRequestUserInfo
                        else -> IdentificationRequestEvent.ReRequestRetakeCapture
                    }
                )
            })
        }
        // The toolbar lives in the activity's view hierarchy, so it is found there and not in this
        // fragment's binding.
        viewModel.visibilityToolbar.observe(viewLifecycleOwner) { visibility ->
            activity?.findViewById<CommonToolbar>(R.id.common_toolbar)?.visibility = visibility
        }

        // Only the positive button triggers an action. Any other state value from the shared
        // dialog view model is ignored.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            if (it != "positive_button") {
                return@Observer
            }
            when {
                // The checks run in this order, so if several tagged dialogs are present, the
                // first match wins. PICTURE wins over SUSPEND, and so on down to FUND_TRANSFER.
                hasDialog(DialogType.PICTURE.name) -> viewModel.getEkycBeforeStartEvent()
                hasDialog(DialogType.SUSPEND.name) -> viewModel.suspendEkyc()
                hasDialog(DialogType.TRANSITION.name) -> {
                    // The TRANSITION dialog's OK routes the user by the current verification
                    // status. A status that matches no branch does nothing.
                    when (val idVerifyStatus = viewModel.idVerifyStatus) {
                        is IdVerifyRepository.Status.VerificationRequired -> {
                            // Sets the event directly, so the transitToIdVerificationTopLiveData
                            // observer above runs transitToIdVerificationTop with this info.
                            viewModel.transitToIdVerificationTopLiveData.value = SingleEvent(
                                IdVerifyInfo(
                                    verifyStatus = idVerifyStatus.verifyStatus,
                                    verifyReason = idVerifyStatus.verifyReason
                                )
                            )
                        }
                        is IdVerifyRepository.Status.ConfirmRequired -> {
                            // Uses the mutable backing LiveData, so the
                            // transitToIdVerificationConfirmLiveData observer opens the
                            // confirmation screen.
                            viewModel.mutableTransitToIdVerificationConfirmLiveData.value = SingleEvent(true)
                        }
                        is IdVerifyRepository.Status.LoginRequired -> {
                            // Triggers the transitToBeforeLoginLiveData observer, which goes to
                            // the login flow.
                            viewModel.mutableTransitToBeforeLoginLiveData.value = SingleEvent(true)
                        }
                    }
                }
                hasDialog(DialogType.FUND_TRANSFER.name) -> viewModel.transitFundTransfer()
            }
        })
    }

    /**
     * Returns true only while a fragment with this tag is attached to the child fragment manager,
     * meaning that dialog is showing.
     */
    private fun hasDialog(tag: String): Boolean =
        childFragmentManager.findFragmentByTag(tag)?.tag != null

    /**
     * Shows only a message and an OK label. Its tag is not one of the DialogType names, so
     * pressing OK matches no branch in the handler above.
     */
    private fun showOthersErrorDialog(str: String) {
        SimpleDialogFragment.show(
            message = str,
            positiveLabel = getString(R.string.coin_plus_ok),
            fragmentManager = childFragmentManager,
            tag = ""
        )
    }

    /**
     * Tagged SUSPEND, so a positive press calls suspendEkyc.
     */
    private fun showSuspendConfirmDialog() {
        SimpleDialogFragment.show(
            message = getString(R.string.coin_plus_ekyc_identification_suspend_dialog_message),
            positiveLabel = getString(R.string.coin_plus_ekyc_identification_suspend_dialog_positive_button),
            negativeLabel = getString(R.string.coin_plus_ekyc_identification_suspend_dialog_negative_button),
            fragmentManager = childFragmentManager,
            tag = DialogType.SUSPEND.name
        )
    }

    /**
     * Tagged FUND_TRANSFER, so a positive press calls transitFundTransfer.
     */
    private fun showTransitFundTransferDialog() {
        SimpleDialogFragment.show(
            message = getString(R.string.coin_plus_ekyc_identification_transit_fund_transfer_dialog_message),
            positiveLabel = getString(R.string.coin_plus_ok),
            negativeLabel = getString(R.string.coin_plus_cancel),
            fragmentManager = childFragmentManager,
            tag = DialogType.FUND_TRANSFER.name
        )
    }

    /**
     * Shows a title with no message. Its OK leads to the status-based routing in the TRANSITION
     * branch.
     */
    private fun showTransitionDialog() {
        SimpleDialogFragment.show(
            title = getString(R.string.coin_plus_dialog_system_error_title),
            positiveLabel = getString(R.string.coin_plus_ok),
            fragmentManager = childFragmentManager,
            tag = DialogType.TRANSITION.name
        )
    }

    /**
     * Tagged PICTURE, so a positive press calls getEkycBeforeStartEvent. That event in turn opens
     * the URL in the default browser.
     */
    private fun showWebBrowserOpenConfirmDialog() {
        SimpleDialogFragment.show(
            message = getString(R.string.coin_plus_open_browser_message),
            positiveLabel = getString(R.string.coin_plus_ok),
            negativeLabel = getString(R.string.coin_plus_cancel),
            fragmentManager = childFragmentManager,
            tag = DialogType.PICTURE.name
        )
    }

    private fun transitToBeforeLogin() {
        // Notifies the view model before the context check, so this runs even when the fragment is
        // detached and no activity is started.
        viewModel.transitToBeforeLoginEvent.notifyEvent()
        // Each transit method stops here when the fragment has no context, and then nothing is
        // started.
        val mContext = context ?: return
        startActivity(SplashActivity.retrieveLoginIntent(mContext))
        // Passing 0 and 0 turns off the activity transition animation.
        activity?.overridePendingTransition(0, 0)
    }

    private fun transitToEkycIdentifying() {
        // NavGraph でローカル遷移
        findNavController().navigate(EkycIdentificationRequestFragmentDirections.actionEkycIdentificationRequestToEkycIdentifying())
    }

    private fun transitToFundTransferAccountRegister() {
        val mContext = context ?: return
        startActivity(SplashActivity.retrieveFundTransferAccountRegisterIntent(mContext))
        // Slides from the left instead of using the default animation, like the return from
        // suspend.
        activity?.overridePendingTransition(
            R.anim.coin_plus_slide_from_left,
            R.anim.coin_plus_slide_to_right
        )
    }

    private fun transitToIdVerificationConfirm() {
        val mContext = context ?: return
        startActivity(SplashActivity.retrieveIdVerificationConfirmIntent(mContext))
        activity?.overridePendingTransition(0, 0)
    }

    private fun transitToIdVerificationTop(idVerifyInfo: IdVerifyInfo) {
        val mContext = context ?: return
        startActivity(SplashActivity.retrieveIdVerificationTopIntent(mContext, idVerifyInfo))
        activity?.overridePendingTransition(0, 0)
    }

    private fun transitToMasterTop() {
        val mContext = context ?: return
        startActivity(SplashActivity.retrieveStandByMasterTopIntent(mContext))
        activity?.overridePendingTransition(0, 0)
    }

    private fun transitToMasterTopFromSuspend() {
        val mContext = context ?: return
        startActivity(SplashActivity.retrieveStandByMasterTopIntent(mContext))
        activity?.overridePendingTransition(
            R.anim.coin_plus_slide_from_left,
            R.anim.coin_plus_slide_to_right
        )
    }
}
