/*
 * Lets the user view and edit the account's date of birth. onCreateView builds a fragment-scoped
 * view model from the navigation argument's authorization and binds it to the layout, and
 * onActivityCreated attaches every observer before it starts loadDateOfBirth. The view model's
 * LiveData drive a loading dialog, a result dialog, an API error dialog, the error text on all
 * three fields and two navigation events: monthState navigates up, and yearState starts
 * SplashActivity's end intent. Positive-button presses reported through the activity-shared
 * SimpleDialogViewModel post into those same two events. Losing focus on any field validates the
 * whole date at that field's precision.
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
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.customer.api.CaldaToRepository as ApiClient
import app.viewmodel.DatePrecision
import app.viewmodel.loadDateOfBirth
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.sdk.android.R
import app.viewmodel.DateInputViewModel as SettingAccountDateOfBirthViewModel
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountDateOfBirthBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import kotlinx.coroutines.launch

class SettingAccountDateOfBirthFragment : Fragment(), CommonToolbarDisplayable, SSENotifiableShowingBanner {

    private val args: SettingAccountDateOfBirthFragmentArgs by navArgs()

    private val loadingDialogFragment by lazy {
        LoadingDialogFragment()
    }
    private val apiExceptionDialog = APIExceptionDialog(this)
    /**
     * Scoped to the activity, so the same instance is shared with dialogs in other fragments; this
     * fragment only reads its state.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels({ requireActivity() })
    private lateinit var binding: CaldaToFragmentSettingAccountDateOfBirthBinding
    private lateinit var viewModel: SettingAccountDateOfBirthViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CaldaToFragmentSettingAccountDateOfBirthBinding.inflate(inflater, container, false)
        val viewModelFactory =
            viewModelFactory { initializer { SettingAccountDateOfBirthViewModel(SGCApplication.INSTANCE.applicationContext!!, ApiClient(), args.authorization) } }
        // Stored in this fragment's own viewModelStore, so the instance outlives view recreation,
        // and the factory runs only when no instance is stored yet.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(SettingAccountDateOfBirthViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupSSENotifiable(viewLifecycleOwner)

        viewModel.loading.observe(
            viewLifecycleOwner,
            {
                if (it) {
                    // Showing a DialogFragment that is already added throws, so repeated true
                    // values while it is visible are ignored.
                    if (!loadingDialogFragment.isAdded) {
                        // When the fragment has no activity, the dialog is not shown and this
                        // value is dropped.
                        loadingDialogFragment.show(activity?.supportFragmentManager ?: return@observe, "loading")
                    }
                } else {
                    // Unlike dismiss(), this does not throw if the activity has already saved its
                    // state.
                    loadingDialogFragment.dismissAllowingStateLoss()
                }
            }
        )

        viewModel.result.observe(
            viewLifecycleOwner,
            EventObserver {
                // The event's payload is indexed by position, so it must hold at least two
                // elements; index 0 is passed as the second argument and index 1 as the last.
                SimpleDialogFragment.show(
                    null,
                    it[0],
                    getString(R.string.coin_plus_ok),
                    null,
                    null,
                    false,
                    childFragmentManager,
                    it[1]
                )
            }
        )

        viewModel.error.observe(
            viewLifecycleOwner,
            EventObserver {
                apiExceptionDialog.show(it)
            }
        )

        viewModel.monthState.observe(
            viewLifecycleOwner,
            EventObserver { shouldNavigateBack ->
                if (shouldNavigateBack) {
                    findNavController().navigateUp()
                }
            }
        )

        viewModel.yearState.observe(
            viewLifecycleOwner,
            EventObserver { shouldBackToMasterTop ->
                if (shouldBackToMasterTop) {
                    // The end intent replaces this screen with SplashActivity, and the slide
                    // animations run on that transition.
                    val intent = SplashActivity.createEndIntent(this.requireContext())
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.coin_plus_slide_from_left, R.anim.coin_plus_slide_to_right)
                }
            }
        )

        // タグ 10044 のダイアログで OK 押下時はトップへ戻る
        simpleDialogViewModel.state.observe(
            viewLifecycleOwner,
            Observer {
                when (it) {
                    "positive_button" -> {
                        // Reacts only while a child fragment tagged "10044" is present, so
                        // positive buttons from other dialogs do not trigger this.
                        childFragmentManager.findFragmentByTag("10044")?.tag?.let {
                            viewModel.yearState.postValue(SingleEvent(true))
                        }
                    }
                    else -> {
                    }
                }
            }
        )

        // Each field validates on focus loss and passes the current values of all three fields, so
        // a month change can produce an error that involves the year or day.
        binding.yearText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.validateInputs(
                viewModel.year.value,
                viewModel.month.value,
                viewModel.day.value,
                DatePrecision.YEAR
            )
        }

        binding.monthText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.validateInputs(
                viewModel.year.value,
                viewModel.month.value,
                viewModel.day.value,
                DatePrecision.MONTH
            )
        }

        binding.dateText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.validateInputs(
                viewModel.year.value,
                viewModel.month.value,
                viewModel.day.value,
                DatePrecision.DAY
            )
        }

        viewModel.monthErrorMessage.observe(viewLifecycleOwner) {
            // An empty message clears earlier errors; a non-empty one marks all three fields
            // because the date is checked as a whole.
            if (it.isNotEmpty()) {
                binding.yearText.error = it
                binding.monthText.error = it
                binding.dateText.error = it
            } else {
                binding.yearText.error = null
                binding.monthText.error = null
                binding.dateText.error = null
            }
        }

        // API エラーダイアログで遷移する場合離脱時の処理
        simpleDialogViewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                "positive_button" -> {
                    // A positive press on the expired-token dialog returns without navigating
                    // here.
                    if (apiExceptionDialog.hasAuthenticationTokenExpiredErrorDialog()) return@Observer
                    if (!hasApiExceptionDialog()) return@Observer
                    // isValid is a one-shot guard: it is cleared before posting, so a second
                    // positive press does not navigate up a second time.
                    if (viewModel.isValid) {
                        viewModel.isValid = false
                        viewModel.monthState.postValue(SingleEvent(true))
                    }
                }
                else -> {
                }
            }
        })

        // postValue is delivered later on the main thread, so the loading dialog appears through
        // the observer above while loadDateOfBirth runs.
        viewModel.loading.postValue(true)
        // Cleared before each load, so the positive-button handler above cannot navigate up until
        // the view model sets it again.
        viewModel.isValid = false
        // Launched in the view model's scope, so the load is not cancelled when this view is
        // destroyed.
        viewModel.viewModelScope.launch {
            viewModel.loadDateOfBirth()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbarParameter(requireActivity())
        // Nothing is configured when the activity has no view with toolbarId.
        activity?.findViewById<CommonToolbar>(toolbarId)?.setParameters(getType(), getTitle(), getSubtitle(), getNavigationIconId())
        setUpHideSoftwareKeyBoard(view)
    }

    override val toolbarId get() = R.id.toolbar

    override fun getTitle() = getString(R.string.coin_plus_settings_account_date_of_birth_title)

    /**
     * Null when the host activity is not an AppCompatActivity.
     */
    override val appCompatActivity: AppCompatActivity? get() {
        return activity as? AppCompatActivity
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden only when both the view and the activity are still present.
        view?.let {
            activity?.let { it1 ->
                it1.hideKeyboard(it)
            }
        }
    }

    /**
     * Looks up a child fragment tagged with each DialogType name and returns true at the first
     * match; false means no API error dialog is showing.
     */
    private fun hasApiExceptionDialog(): Boolean {
        APIExceptionDialog.DialogType.values().forEach {
            childFragmentManager.findFragmentByTag(it.name)?.tag?.let {
                return true
            }
        }
        return false
    }

    /**
     * Declared as a member extension, so it can only be called inside this fragment; the views are
     * forwarded unchanged to SoftKeyboard.hideOnTouch.
     */
    fun Fragment.setUpHideSoftwareKeyBoard(vararg views: View) =
        SoftKeyboard.hideOnTouch(this, *views)
}
