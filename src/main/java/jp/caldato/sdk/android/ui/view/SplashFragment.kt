/*
 * Drives the splash screen: it builds a session view model by hand, asks it to load the splash
 * state, and turns what the view model reports into navigation, a loading dialog or error dialogs.
 * In onCreate, the view model is made from secure preferences, a dispatching handler and a default
 * API service, which is shared by the repository and the gateway. All observers are registered
 * before loadSplashState is called. Each navigation event starts an activity and then turns off
 * the transition animation. Once the activity exists, a dialog state shared across the activity
 * closes the splash activity when a positive button is reported.
 */
package jp.caldato.sdk.android.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.auth.AuthHolder

import app.customer.api.APIServiceRepository
import app.customer.api.ServiceGateway
import app.dispatch.DispatchingHandler
import app.payment.SessionRepository
import app.storage.SecurePreferences
import app.viewmodel.SessionViewModelFactory
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import util.SdkLogger
import jp.caldato.core.android.data.network.APIService
import app.ui2.SdkFinisher as SdkFinishable
import app.viewmodel.SessionViewModel as SplashViewModel

import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.HomeArgs
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.TutorialActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel

class SplashFragment : Fragment(),
    SdkFinishable {

    /**
     * Created with the fragment itself and reused for both device-code errors and API errors.
     */
    private val apiExceptionDialog = APIExceptionDialog(this)

    /**
     * Scoped to the host activity, so dialogs shown anywhere in that activity report into this
     * same state.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    /**
     * Lazy, so every loading toggle acts on one instance, which is what the isAdded check below
     * depends on.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    private lateinit var viewModel: SplashViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bound to the view lifecycle, so the observer is removed with the view; any state other
        // than "positive_button" is ignored.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                "positive_button" -> {
                    (activity as SplashActivity).finish()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelDependencies = SecurePreferences()
        val clientConfig = DispatchingHandler(13)
        val funClientInfoGetter = APIService.default(
        )
        val viewModelFactory = SessionViewModelFactory(
            viewModelDependencies,
            clientConfig,
            funClientInfoGetter,
            SessionRepository(),
            APIServiceRepository(
                funClientInfoGetter,
                viewModelDependencies
            ),
            ServiceGateway(funClientInfoGetter, 0), AuthHolder.dispatcher,
            SdkLogger()
        )

        // Stored in this fragment's own store, so the factory is only used when no
        // SessionViewModel exists there yet.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(SplashViewModel::class.java)

        // Like the observers below, this uses the fragment lifecycle rather than the view
        // lifecycle.
        viewModel.loading.observe(this, Observer { shouldShow ->
            if (shouldShow) {
                // Showing an instance that is already added would make the fragment manager throw,
                // so repeated true values are skipped.
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(childFragmentManager, null)
                }
            } else {
                // Allowing state loss lets the dismiss go through even after the fragment's state
                // has been saved.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })

        // A false payload is delivered but causes no navigation.
        viewModel.showEntryEvent.observe(this, EventObserver {
            if (it) {
                startActivity(SplashActivity.createDefaultIntent(requireContext()))
                cancelAnimation()
            }
        })

        viewModel.showTutorialEvent.observe(
            this,
            EventObserver {
                if (it) {
                    // If the fragment is detached, no activity starts, but the animation is still
                    // cancelled.
                    context?.let { context -> startActivity(Intent(context, TutorialActivity::class.java)) }
                    cancelAnimation()
                }
            })

        viewModel.showSetupEvent.observe(this, EventObserver {
            if (it) {
                startActivity(SplashActivity.createRetryIntent(requireContext()))
                cancelAnimation()
            }
        })

        viewModel.showHomeEvent.observe(this, EventObserver {
            if (it) {
                // Inside apply, this refers to the activity, which then serves as the intent's
                // context.
                activity?.apply {
                    startActivity(
                        SplashActivity.createHomeIntent(
                            this,
                            HomeArgs(
                                canJudgeShowPromoteRegistration = true
                            )
                        )
                    )
                    cancelAnimation()
                }
            }
        })

        // Any non-null value triggers the dialog; the value itself is not inspected.
        viewModel.deviceCodeError.observe(this, Observer {
            if (it != null) {
                apiExceptionDialog.showDeviceCodeError()
            }
        })

        viewModel.apiError.observe(this, Observer {
            it?.also { e ->
                showSplashErrorDialog(apiExceptionDialog, e)
            }
        })

        // This runs on every onCreate, including recreation, when the retained view model loads
        // again.
        viewModel.loadSplashState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.coin_plus_fragment_splash, container, false)
    }

    private fun showSplashErrorDialog(dialog: APIExceptionDialog, exception: ApiException) {
        // System and network errors get retry dialogs; every other type is shown with the
        // exception itself.
        when (APIExceptionDialog.getDialogType(exception)) {
            APIExceptionDialog.DialogType.SYSTEM_ERROR -> {
                dialog.showSystemErrorRetryDialog()
            }
            APIExceptionDialog.DialogType.NETWORK_ERROR -> {
                dialog.showNetworkErrorRetryDialog()
            }
            else -> {
                dialog.show(exception)
            }
        }
    }

    // Suppresses the activity transition animation.
    private fun cancelAnimation() {
        // Zero for both the enter and exit resources means no animation; this call follows
        // startActivity so that it applies to that transition.
        requireActivity().overridePendingTransition(0, 0)
    }

    enum class DialogType { DEVICE_CODE_SYSTEM_ERROR }
}
