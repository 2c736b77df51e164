/*
 * Shows a screen that stops the SDK: it inflates a data-bound layout, starts the view model's
 * state load and lets the user close the SDK. View-model LiveData drives a loading dialog, an
 * API-exception dialog and an unexpected-error dialog. An activity-scoped dialog view model ends
 * the SDK on any state it emits. onCreateView must run before onViewCreated, because the view
 * model is first assigned there.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import jp.caldato.core.android.event.EventObserver
import app.ui2.SdkFinisher as SdkFinishable
import app.viewmodel.loadState
import app.viewmodel.ShowDialogViewModel as ForcedStopViewModel
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentForcedStopBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.WhiteListLinkMovementMethod
import kotlinx.coroutines.launch

class ForcedStopFragment : Fragment(), SdkFinishable {
    private lateinit var viewModel: ForcedStopViewModel
    private lateinit var binding: CaldaToFragmentForcedStopBinding
    /**
     * Created lazily and reused, so every show and dismiss acts on the same dialog instance.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy { LoadingDialogFragment() }
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so this fragment shares one instance with the dialogs that report
     * into it.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentForcedStopBinding.inflate(inflater, container, false)

        // Scoped to this fragment, so the same instance survives recreation of the fragment's
        // view.
        viewModel = ViewModelProvider(this).get(ForcedStopViewModel::class.java)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        binding.forcedStopMessage.movementMethod = WhiteListLinkMovementMethod()

        // Runs in viewModelScope, so the load is cancelled when the view model is cleared rather
        // than when the view is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.loadState()
        }

        binding.fontId = R.raw.coin_plus_coin_regular

        // The close control ends the SDK directly, without asking for confirmation.
        binding.forcedStopCloseView.setOnClickListener {
            finishSdk()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Observed with viewLifecycleOwner, so the observers stop when the view is destroyed
            // and are registered again for a new view.
            shouldShowLoading.observe(viewLifecycleOwner, Observer { shouldShow ->
                if (shouldShow) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            })

            apiExceptionEvent.observe(
                viewLifecycleOwner,
                EventObserver { apiException -> apiExceptionDialog.show(apiException) }
            )

            unexpectedErrorEvent.observe(
                viewLifecycleOwner,
                EventObserver { showUnexpectedErrorDialog() }
            )
        }
        // Any emitted state value ends the SDK, whatever the value is, including the reply to the
        // unexpected-error dialog.
        simpleDialogViewModel.state.observe(viewLifecycleOwner) {
            finishSdk()
        }
    }

    private fun showLoading() {
        // Skipped if the dialog is already added, so repeated true values never show it twice.
        if (!loadingDialogFragment.isAdded) {
            loadingDialogFragment.show(childFragmentManager, null)
        }
    }

    private fun dismissLoading() {
        // Allows state loss so dismissing still works after the fragment's state has been saved.
        loadingDialogFragment.dismissAllowingStateLoss()
    }

    /**
     * Tagged "unexpected_error" in the child fragment manager.
     */
    private fun showUnexpectedErrorDialog() {
        SimpleDialogFragment.show(
            getString(R.string.coin_plus_dialog_system_error_title),
            null,
            getString(R.string.coin_plus_dialog_quit_sdk),
            null,
            null,
            false,
            childFragmentManager,
            "unexpected_error"
        )
    }
}
