/*
 * Shows the fund-transfer important notes screen under a settings toolbar, binding a view model to
 * the inflated layout and reacting to its loading, error and dialog signals. onCreateView must run
 * first because it sets the lateinit view model and binding that onViewCreated then observes. Once
 * the observers are attached, a loader is started in the view model's coroutine scope to fill in
 * the notes.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.viewmodel.ImportantNotesLoader
import jp.caldato.core.android.event.EventObserver
import app.viewmodel.OverviewViewModel as SettingImportantNotesFundTransferViewModel
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingImportantNotesFundTransferViewBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.WhiteListLinkMovementMethod
import kotlinx.coroutines.launch

class SettingImportantNotesFundTransferViewFragment : Fragment(),
    CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    private lateinit var viewModel: SettingImportantNotesFundTransferViewModel
    private lateinit var binding: CaldaToFragmentSettingImportantNotesFundTransferViewBinding
    private val apiExceptionDialog = APIExceptionDialog(this)
    private val simpleDialogViewModel: SimpleDialogViewModel by activityViewModels()

    /**
     * A single lazily created instance is reused for every show and hide, so isAdded can tell
     * whether it is already on screen.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy {
        LoadingDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is kept in this fragment's store and cleared with it; the notes load again
        // each time the view is created.
        viewModel = ViewModelProvider(this).get(SettingImportantNotesFundTransferViewModel::class.java)
        binding =
            CaldaToFragmentSettingImportantNotesFundTransferViewBinding.inflate(
                inflater,
                container,
                false
            ).apply {
                this.viewModel = this@SettingImportantNotesFundTransferViewFragment.viewModel
                // Bound LiveData updates reach the views only while the view lifecycle is active.
                this.lifecycleOwner = viewLifecycleOwner
            }

        setUpToolbarParameter(activity)
        // Links inside the notes text are handled by this movement method rather than the default.
        binding.importantNotes.movementMethod = WhiteListLinkMovementMethod()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isLoading.observe(viewLifecycleOwner) { show ->
            if (show) {
                // Repeated true values would otherwise try to show the same dialog instance twice.
                if (!loadingDialogFragment.isAdded) {
                    // The dialog goes on the activity's fragment manager; with no activity
                    // attached nothing is shown.
                    activity?.supportFragmentManager?.let { fm ->
                        loadingDialogFragment.show(fm, "loading")
                    }
                }
            } else {
                // Dismissal still proceeds if the fragment's state has already been saved.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        }

        viewModel.apiExceptionEvent.observe(
            viewLifecycleOwner,
            EventObserver { apiException ->
                apiExceptionDialog.show(apiException)
            }
        )

        viewModel.termsOfServiceErrorEvent.observe(
            viewLifecycleOwner,
            EventObserver { isError ->
                if (isError) {
                    // A false value is ignored; only true shows the terms of service error.
                    apiExceptionDialog.showFailedToGetTermsOfServiceError()
                }
            }
        )

        simpleDialogViewModel.state.observe(viewLifecycleOwner) {
            // State changes are ignored while this fragment has no child fragments; otherwise the
            // change leads to a back navigation.
            if (childFragmentManager.fragments.isEmpty()) {
                return@observe
            }
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        setupSSENotifiable(viewLifecycleOwner)

        // Launched after the observers are set, so loading and error signals from the loader are
        // already watched; the job is tied to the view model, not the view.
        viewModel.viewModelScope.launch {
            ImportantNotesLoader(viewModel).execute()
        }
    }

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun getTitle(): String =
        getString(R.string.coin_plus_settings_important_notes_fund_transfer)

    override val toolbarId: Int
        get() = R.id.setting_toolbar
}
