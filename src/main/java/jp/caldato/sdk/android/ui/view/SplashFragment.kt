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

import common.extension.android.lifecycle.observeLiveData

import shared.lib.core.main.FunClientInfoHolder
import shared.lib.core.main.data.client.FunClientInfoGetterAdapter
import shared.lib.core.main.data.local.ViewModelDependencies
import shared.lib.core.main.data.repository.ViewModelDependencyGraph
import shared.lib.core.main.domain.model.ClientConfig
import shared.lib.core.main.domain.model.RequestOptions
import shared.lib.core.main.event.EventObserver
import shared.lib.sdk.main.R
import shared.lib.sdk.main.retry.RetryPolicy
import shared.lib.sdk.main.tracking.analytics.Analytics
import shared.lib.sdk.main.ui.finish.SdkFinishable
import shared.lib.sdk.main.ui.splash.SplashViewModel

import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.HomeArgs
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.TutorialActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel

class SplashFragment : Fragment(),
    SdkFinishable {

    private val apiExceptionDialog = APIExceptionDialog(this)

    /**
     * Scoped to the activity, so dialog button results arrive here through a shared model.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })

    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    private lateinit var viewModel: SplashViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Uses the view lifecycle because the view exists by this point. The cast assumes the host
        // is always SplashActivity.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                "positive_button" -> {
                    (activity as SplashActivity).finishSdk()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelDependencies = ViewModelDependencies()
        val clientConfig = ClientConfig()
        val funClientInfoGetter = FunClientInfoGetterAdapter(
            FunClientInfoHolder.funClientInfoGetter
        )
        val viewModelFactory = SplashViewModel.Factory(
            viewModelDependencies = viewModelDependencies,
            clientConfig = clientConfig,
            funClientInfoGetter = funClientInfoGetter,
            requestOptions = RequestOptions(),
            asyncRequest = ViewModelDependencyGraph(
                funClientInfoGetter,
                viewModelDependencies
            ),
            analytics = Analytics.instance,
            retryPolicy = RetryPolicy()
        )

        // Keyed to this fragment's own store, so the model survives configuration changes and the
        // factory only builds it when none exists yet.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get(SplashViewModel::class.java)

        viewModel.loading.observeLiveData(this, Observer { shouldShow ->
            if (shouldShow) {
                // Guards against showing the same dialog instance twice when loading is reported
                // true repeatedly.
                if (!loadingDialogFragment.isAdded) {
                    loadingDialogFragment.show(childFragmentManager, null)
                }
            } else {
                // Allows state loss because loading may turn false after the fragment's state is
                // saved.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })

        viewModel.showEntryEvent.observe(this, EventObserver {
            if (it) {
                startActivity(SplashActivity.createEntryIntent(requireContext()))
                // Must follow startActivity, since overridePendingTransition only affects the
                // transition just started.
                cancelAnimation()
            }
        })

        viewModel.showTutorialEvent.observe(
            this,
            EventObserver {
                if (it) {
                    startActivity(context?.let { context -> Intent(context, TutorialActivity::class.java) })
                    cancelAnimation()
                }
            })

        viewModel.showSetupEvent.observe(this, EventObserver {
            if (it) {
                startActivity(SplashActivity.createSetupIntent(requireContext()))
                cancelAnimation()
            }
        })

        viewModel.showHomeEvent.observe(this, EventObserver {
            if (it) {
                // Inside apply, startActivity and the intent's context are the activity's. If the
                // fragment is detached, nothing runs.
                activity?.apply {
                    startActivity(
                        SplashActivity.createHomeIntent(
                            this,
                            HomeArgs(
                                openHelpInquiry = true
                            )
                        )
                    )
                    cancelAnimation()
                }
            }
        })

        viewModel.deviceCodeError.observe(this, Observer {
            // Any non-null error value shows the device code dialog. Its contents are not
            // inspected.
            if (it != null) {
                apiExceptionDialog.showDeviceCodeError()
            }
        })

        viewModel.apiError.observe(this, Observer {
            it?.also { e ->
                showSplashErrorDialog(apiExceptionDialog, e)
            }
        })

        // Runs on every onCreate, including recreation, after all observers are attached.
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
        // System and network errors get dialogs that offer a retry. Every other type falls back to
        // the generic dialog for the exception.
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
        requireActivity().overridePendingTransition(0, 0)
    }

    enum class DialogType { DEVICE_CODE_SYSTEM_ERROR }
}
