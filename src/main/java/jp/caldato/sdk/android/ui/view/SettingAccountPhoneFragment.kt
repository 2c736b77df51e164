/*
 * Lets the user enter a phone number and request SMS authorization for it, then opens the SMS
 * authorization screen with the number and the returned ID. onCreateView creates and binds the
 * view model. onActivityCreated then subscribes to its loading, error, API error and authorization
 * events. The next button either reuses the last stored authorization ID or validates the number
 * and launches a new request. The view model must be assigned in onCreateView before
 * onActivityCreated reads it.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.customer.api.CaldaToRepository as ViewModelDependencies
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountPhoneBinding
import app.util2.hideSoftwareKeyboard as hideKeyboard
import jp.caldato.sdk.android.extension.hideSoftInput
import jp.caldato.sdk.android.extension.normalized
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import app.viewmodel.SettingsWebViewModel as SettingAccountPhoneViewModel
import app.viewmodel.requestSmsAuthorization
import repository.CustomerRepository
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.validation.MultiFormValidator
import app.validation.Validator as ValidatorItem
import kotlinx.coroutines.launch

class SettingAccountPhoneFragment : Fragment(), CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CaldaToFragmentSettingAccountPhoneBinding
    lateinit var viewModel: SettingAccountPhoneViewModel

    // Loading
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    // Error
    private val apiExceptionDialog = APIExceptionDialog(this)

    override val toolbarId: Int
        get() = R.id.toolbar
    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity
    override fun getTitle(): String =
        getString(R.string.coin_plus_settings_account_phone_title)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to the view lifecycle, so the subscription ends when the view is destroyed.
        setupSSENotifiable(viewLifecycleOwner)

        viewModel.shouldShowLoading.observe(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow) {
                // The same lazily created dialog instance is reused, so it is only shown when not
                // already added.
                if (!loadingDialogFragment.isAdded) {
                    // Hosted by the activity's fragment manager rather than childFragmentManager,
                    // and skipped when the fragment is detached.
                    activity?.supportFragmentManager?.let { loadingDialogFragment.show(it, "loading") }
                }
            } else {
                // Allows state loss so the dialog can still be dismissed after the activity has
                // saved its state.
                loadingDialogFragment.dismissAllowingStateLoss()
            }
        })
        viewModel.shouldShowErrorDialog.observe(viewLifecycleOwner, EventObserver {
            // An empty message produces no dialog.
            if (it.isNotEmpty()) {
                SimpleDialogFragment.show(
                    null, it, getString(R.string.coin_plus_ok), null, null, false,
                    childFragmentManager, "error_dialog"
                )
            }
        })
        viewModel.basicError.observe(viewLifecycleOwner, EventObserver {
            apiExceptionDialog.show(it)
        })
        viewModel.shouldShowSmsAuthorization.observe(viewLifecycleOwner, EventObserver {
            if (it.isNotEmpty()) {
                // Passes the entered number, or an empty string when none, plus the authorization
                // ID carried by the event.
                findNavController().navigate(
                    SettingAccountPhoneFragmentDirections.actionPhoneToSmsAuth(
                        viewModel.phoneNumber.value ?: "",
                        it
                    )
                )
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container because the fragment manager adds the returned root
        // itself.
        binding = CaldaToFragmentSettingAccountPhoneBinding.inflate(inflater, container, false)
        val deps = ViewModelDependencies()
        // The provider uses this fragment's own store, so the factory runs only when no view model
        // exists yet; later calls return the stored one and ignore the fresh deps.
        val factory = viewModelFactory { initializer { SettingAccountPhoneViewModel(
            SGCApplication.INSTANCE.applicationContext!!, deps) } }
        viewModel = ViewModelProvider(viewModelStore, factory)
            .get(SettingAccountPhoneViewModel::class.java)

        binding.viewModel = viewModel
        // Lets data-bound LiveData expressions update the layout while the view is alive.
        binding.lifecycleOwner = this.viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbarParameter(requireActivity())
        activity?.findViewById<CommonToolbar>(toolbarId)?.let { toolbar ->
            toolbar.setParameters(getType(), getTitle(), getSubtitle(), getNavigationIconId())
        }

        // Tapping outside the input moves focus and hides the keyboard on press, and reports a
        // click on release.
        view.setOnTouchListener { touchView, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    view.requestFocus()
                    activity?.let {
                        it.hideKeyboard(touchView)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    touchView.performClick()
                }
            }
            // Returns the view's own touch handling result, or true if the view is null.
            touchView?.onTouchEvent(event) ?: true
        }

        binding.nextButton.setOnClickListener {
            binding.phoneNoText.hideSoftInput()
            val mobileNumber = viewModel.phoneNumber.value?.normalized() ?: ""
            // An already requested authorization is reused instead of sending a new request
            if (!viewModel.repository.canRequestSms(mobileNumber)) {
                // Falls through to validation and a new request when no previous ID is stored.
                val lastSmsAuthorization = CustomerRepository.lastSmsAuthenticationId
                if (lastSmsAuthorization != null) {
                    viewModel.shouldShowSmsAuthorization.value = SingleEvent(lastSmsAuthorization)
                    return@setOnClickListener
                }
            }

            //Validation
            val text = viewModel.phoneNumber.value?.normalized() ?: ""
            // Each validator returns a list of messages, which are flattened into one list; an
            // empty list means the number is valid.
            val errorText = listOf<ValidatorItem>(MultiFormValidator(requireContext(), 0))
                .flatMap { it.validate(text) }
                .toMutableList()
            if (errorText.isEmpty()) {
                // Clears any earlier message and turns on the loading dialog before the request
                // starts.
                viewModel.validationError.value = ""
                viewModel.shouldShowLoading.value = true
                // Runs in the view model's scope, so the request is tied to the view model's
                // lifetime rather than this view.
                viewModel.viewModelScope.launch {
                    viewModel.requestSmsAuthorization(mobileNumber)
                }
            } else {
                // For example, two messages are shown on two separate lines.
                viewModel.validationError.value = errorText.joinToString(System.lineSeparator())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the fragment stops, such as when moving to the next screen.
        view?.let { activity?.hideKeyboard(it) }
    }
}
