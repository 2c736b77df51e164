/*
 * Shows the prepaid important-notes settings screen. onCreateView builds a data-bound layout tied
 * to the view model, sets up the toolbar and gives the notes text a whitelist link movement
 * method. onViewCreated then observes the view model's loading flag, API errors and terms errors,
 * and reacts by showing or hiding a loading dialog or error dialogs. An activity-scoped dialog
 * view model triggers a back navigation. The notice load starts only after all observers are
 * registered, and it depends on viewModel having been assigned in onCreateView.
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
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import app.viewmodel.AuthViewModel as SettingImportantNotesPrepaidViewModel
import app.viewmodel.loadImportantNotice
import kotlinx.coroutines.launch
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingImportantNotesPrepaidViewBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import jp.caldato.sdk.android.ui.view.widget.WhiteListLinkMovementMethod

class SettingImportantNotesPrepaidViewFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    override val toolbarId: Int get() = R.id.setting_toolbar
    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity
    override fun getTitle(): String =
        getString(R.string.coin_plus_settings_important_notes_prepaid)

    /**
     * Built with the fragment instance itself, so every error shown by this screen goes through
     * this one dialog helper.
     */
    private val errorDialog = APIExceptionDialog(this)
    private val simpleDialogViewModel by activityViewModels<SimpleDialogViewModel>()
    /**
     * One loading dialog instance is reused for the fragment's lifetime, which is why its added
     * state is checked before showing it.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SettingImportantNotesPrepaidViewModel
    private lateinit var binding: CaldaToFragmentSettingImportantNotesPrepaidViewBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is kept in this fragment's store and cleared with it; the notes are loaded
        // again each time the view is created.
        viewModel = ViewModelProvider(this).get(SettingImportantNotesPrepaidViewModel::class.java)
        binding =
            CaldaToFragmentSettingImportantNotesPrepaidViewBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Bound LiveData follows the view's lifecycle, so the layout stops updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        setUpToolbarParameter(activity)
        binding.importantNotes.movementMethod = WhiteListLinkMovementMethod()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.shouldShowLoading.observe(viewLifecycleOwner, { shouldShow ->
            when {
                shouldShow -> {
                    // Showing a dialog fragment that is already added would throw, so repeated
                    // true values are ignored.
                    if (!loadingDialogFragment.isAdded) {
                        activity?.supportFragmentManager?.let {
                            loadingDialogFragment.show(it, "loading")
                        }
                    }
                }
                else -> {
                    // Allows state loss so that dismissing after the state has been saved does not
                    // throw.
                    loadingDialogFragment.dismissAllowingStateLoss()
                }
            }
        })
        viewModel.apiError.observe(viewLifecycleOwner, EventObserver {
            errorDialog.show(it)
        })
        viewModel.termsOfServiceError.observe(viewLifecycleOwner, EventObserver {
            // Only a true value shows the error; a false event is consumed and does nothing.
            if (it) {
                errorDialog.showFailedToGetTermsOfServiceError()
            }
        })
        // The state is shared through the activity's view model store, so a dialog elsewhere in
        // the activity can trigger this observer.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, {
            // 子フラグメントがある場合だけ前の画面に戻る。
            if (childFragmentManager.fragments.isEmpty()) {
                return@observe
            }

            activity?.onBackPressedDispatcher?.onBackPressed()
        })
        setupSSENotifiable(viewLifecycleOwner)

        // Runs in the view model's scope, so the load is not cancelled when the view is destroyed.
        // It is started again each time the view is created.
        viewModel.viewModelScope.launch { viewModel.loadImportantNotice() }
    }
}
