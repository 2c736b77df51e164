/*
 * Shows the screen where a user chooses to create an account or log in, and each of the two
 * buttons starts a web authentication request with the matching entry point. Pressing back or
 * tapping the close button ends the SDK, and each logs its own analytics event. When the view is
 * created, the tutorial-completed flag is read from secure preferences to decide whether the
 * tutorial is visible. The flag is then marked completed and a one-time shown event is posted, so
 * a later creation of the view reads it as completed and starts with the tutorial hidden. Moving
 * on to identification goes through transitPresent, using directions built from the verify info
 * and authorization passed in.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsTracker
import app.event.ValueBox
import jp.caldato.core.android.event.EventObserver
import app.logging.screen.AnalyticsEventParams
import app.logging.screen.StartCreateAccountBackKey
import app.logging.screen.StartCreateAccountTapClose
import app.logging.screen.TutorialCompleteTap
import app.storage.StorageKey
import app.ui2.SdkFinisher
import app.util.ViewUtils
import app.viewmodel.CreateAccountStartViewModel
import app.viewmodel.SettingsViewModel
import androidx.fragment.app.Fragment
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentCreateAccountStartBinding
import jp.caldato.sdk.android.model.HomeArgs
import jp.caldato.sdk.android.model.IdVerifyInfo
import jp.caldato.sdk.android.model.ScreenName
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.ToolbarType
import jp.caldato.sdk.android.ui.web.BaseEntryPointFragment
import jp.caldato.sdk.android.ui.web.WebAuthRequest

internal class CreateAccountStartFragment : BaseEntryPointFragment(), CommonToolbarDisplayable, SdkFinisher {

    private lateinit var binding: CaldaToFragmentCreateAccountStartBinding

    private lateinit var viewModel: CreateAccountStartViewModel

    override fun getType(): ToolbarType =
        ToolbarType.HIDE

    override val toolbarId: Int
        get() = R.id.start_create_account_toolbar

    override val toHomeArgs: HomeArgs
        get() = HomeArgs(
        )

    override val toCreateAccountCompleteNavigationId: Int
        get() = R.id.action_open_create_account_complete_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBackPressedFinishSdkDispatcher {
            AnalyticsTracker.instance.logEvent(StartCreateAccountBackKey.INSTANCE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CaldaToFragmentCreateAccountStartBinding.inflate(inflater, container, false)

        // Two view models are scoped to this fragment. The screen's own view model is bound to the
        // layout, and a SettingsViewModel is assigned to the base class's baseEntryPointViewModel.
        viewModel = ViewModelProvider(this).get(CreateAccountStartViewModel::class.java)
        baseEntryPointViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        binding.viewModel = viewModel
        // Setting the view lifecycle owner lets the layout's bindings observe LiveData on
        // viewModel, and they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        // font resource id
        binding.fontId = R.font.noto_sans_cjk

        setUpToolbarParameter(activity)

        // This read happens before the write further down, so on the first display it returns
        // false and the tutorial is shown. The false default also covers a key that is missing.
        val isTutorialCompleted: Boolean = viewModel.securePreferences.readBoolean(StorageKey.TUTORIAL_COMPLETED, false)
        viewModel.tutorialVisible.value = !isTutorialCompleted

        binding.createAccountStartCreateAccountButton.setOnClickListener {
            ViewUtils.startSimpleAuthForResult(
                this,
                WebAuthRequest.EntryPointAuthRequest.CreateAccount
            )
        }
        binding.createAccountStartHasAccountButton.setOnClickListener {
            ViewUtils.startSimpleAuthForResult(
                this,
                WebAuthRequest.EntryPointAuthRequest.Login
            )
        }
        binding.createAccountStartCloseButton.setOnClickListener {
            finishSdk {
                AnalyticsTracker.instance.logEvent(StartCreateAccountTapClose.INSTANCE)
            }
        }
        viewModel.tutorialCompleteEvent.observe(viewLifecycleOwner, EventObserver { _: Unit ->
            AnalyticsTracker.instance.logEvent(TutorialCompleteTap.INSTANCE)
        })

        // On the first display, store the tutorial as completed and send a one-time event
        val securePreferences = viewModel.securePreferences
        // postValue delivers the event to the main thread later instead of setting the value
        // synchronously.
        if (!securePreferences.readBoolean(StorageKey.TUTORIAL_COMPLETED, false)) {
            securePreferences.writeBoolean(StorageKey.TUTORIAL_COMPLETED, true)
            viewModel.tutorialShownEvent.postValue(ValueBox(Unit))
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This is logged on every resume, so coming back to this screen from another one logs the
        // screen view again.
        AnalyticsTracker.instance.logEvent(AnalyticsEventParams(ScreenName.START_CREATE_ACCOUNT))
    }

    override fun actionGoToIdentification(
        verifyInfo: IdVerifyInfo?,
        authorization: String?,
        transitToIdCardUpload: Boolean
    ) {
        transitPresent(
            CreateAccountStartFragmentDirections.actionGoToIdentification(
                info = verifyInfo,
                authorization = authorization,
                transitToIdCardUpload = transitToIdCardUpload
            )
        )
    }

    companion object {
        fun build(): CreateAccountStartFragment {
            return CreateAccountStartFragment()
        }
    }

}
