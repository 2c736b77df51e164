/*
 * Drives the screen where the user types the SMS code for a phone number carried in navigation
 * arguments. The fragment lifecycle sets the order: onCreateView builds the binding and view model
 * from those arguments, then onViewCreated sets up the toolbar, the description text and the
 * buttons, and onActivityCreated connects the view model's LiveData to dialogs and navigation.
 * Both lateinit fields must be set in onCreateView before the other two callbacks read them.
 * Dialog results come back through an activity-scoped SimpleDialogViewModel, and dialog tags tell
 * which dialog was answered.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import repository.CustomerRepository as SmsAuthRepository
import app.customer.api.CaldaToRepository
import app.util2.hideSoftwareKeyboard as hideKeyboard
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.viewmodel.resendAuthCode
import app.viewmodel.update
import app.viewmodel.setUpKeyboardListeners
import jp.caldato.core.android.event.EventObserver
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountSmsAuthBinding
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import app.viewmodel.SmsVerificationViewModel as SettingAccountSmsAuthViewModel

class SettingAccountSmsAuthFragment :
    Fragment(),
    CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    /**
     * The constant names serve as fragment tags for the dialogs, so the positive-button handler
     * can tell which dialog is open.
     */
    enum class DialogType {
        API_ERROR_DIALOG,
        API_ERROR_TO_RETURN_TO_BACK
    }

    override fun getTitle(): String = getString(R.string.coin_plus_passcode_reset_input_auth_code_header_text)

    private val args: SettingAccountSmsAuthFragmentArgs by navArgs()

    override val toolbarId: Int get() = R.id.toolbar

    override val appCompatActivity: AppCompatActivity? get() = activity as? AppCompatActivity

    private lateinit var binding: CaldaToFragmentSettingAccountSmsAuthBinding

    /**
     * Hides the keyboard when the screen leaves the foreground, but only while a view exists.
     */
    override fun onStop() {
        super.onStop()
        view?.let {
            activity?.hideKeyboard(it)
        }
    }

    private lateinit var viewModel: SettingAccountSmsAuthViewModel

    /**
     * Created lazily and then reused, so the loading observer always shows and dismisses the same
     * instance.
     */
    private val loadingDialogFragment: LoadingDialogFragment by lazy {
        LoadingDialogFragment()
    }
    private val apiExceptionDialog: APIExceptionDialog =
        APIExceptionDialog(this)

    /**
     * The owner lambda returns the activity, so this instance is shared with any code that asks
     * the activity for the same class.
     */
    private val simpleDialogViewModel: SimpleDialogViewModel by viewModels(
        { requireActivity() },
        null
    )
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupSSENotifiable(viewLifecycleOwner)

        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer<Boolean> { shouldShow ->
                if (shouldShow) {
                    // A repeated true value must not show a dialog that is already added.
                    if (!loadingDialogFragment.isAdded) {
                        activity?.supportFragmentManager?.let {
                            loadingDialogFragment.show(it, "loading")
                        }
                    }
                } else {
                    // Allowing state loss lets the dismissal run even after the activity has saved
                    // its state.
                    loadingDialogFragment.dismissAllowingStateLoss()
                }
            }
        )

        // An empty message means nothing to report, so no dialog is shown.
        viewModel.codeError.observe(
            viewLifecycleOwner,
            EventObserver { alertMessage ->
                if (alertMessage.isNotEmpty()) {
                    SimpleDialogFragment.show(
                        null,
                        alertMessage,
                        getString(R.string.coin_plus_ok),
                        null,
                        null,
                        false,
                        childFragmentManager,
                        DialogType.API_ERROR_DIALOG.name
                    )
                }
            }
        )
        // Each event carries an exception object, and apiExceptionDialog shows it.
        viewModel.verified.observe(
            viewLifecycleOwner,
            EventObserver { apiException ->
                apiExceptionDialog.show(apiException)
            }
        )

        viewModel.resultState.observe(
            viewLifecycleOwner,
            EventObserver {
                if (it) {
                    // The pop includes settingAccountPhoneFragment itself, so the user returns
                    // past both the phone screen and this one. A false value leaves the screen as
                    // it is.
                    findNavController().popBackStack(R.id.settingAccountPhoneFragment, true)
                }
            }
        )

        // This dialog uses the return-to-back tag, so pressing OK leaves the screen through the
        // handler below.
        viewModel.phoneError.observe(
            viewLifecycleOwner,
            EventObserver { alertMessage ->
                if (alertMessage.isNotEmpty()) {
                    SimpleDialogFragment.show(
                        null,
                        alertMessage,
                        getString(R.string.coin_plus_ok),
                        null,
                        null,
                        false,
                        childFragmentManager,
                        DialogType.API_ERROR_TO_RETURN_TO_BACK.name
                    )
                }
            }
        )
        // Clear the entered code and any previous validation message
        viewModel.smsCode.postValue("")
        // The code is posted, so it may apply after these two values, which are set at once.
        viewModel.smsErrorMessage.value = ""
        viewModel.isShowErrorFrameDisplayed.value = false
        // Focus and touch handling of the code input, which hides the keyboard
        viewModel.setUpKeyboardListeners(activity, binding)
        simpleDialogViewModel.state.observe(
            viewLifecycleOwner,
            Observer<String> {
                // Only "positive_button" is handled, and any other state value is ignored.
                when (it) {
                    "positive_button" -> {
                        // The tag lookup makes OK on the plain error dialog stay on this screen.
                        // Only the return-to-back dialog, while it is still attached, clears the
                        // stored id and pops back.
                        if (childFragmentManager.findFragmentByTag(DialogType.API_ERROR_TO_RETURN_TO_BACK.name) != null) {
                            // Drop the stored SMS auth state before leaving this screen
                            SmsAuthRepository.lastSmsAuthenticationId = null
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = CaldaToFragmentSettingAccountSmsAuthBinding.inflate(inflater, group, false)
        val smsAuthId = args.smsAuthId
        val phoneNumber = args.phoneNumber
        // The !! throws if the application context is null.
        val applicationContext = SGCApplication.INSTANCE.applicationContext!!
        val smsAuthRepository = CaldaToRepository()
        // The view model store keeps an instance across recreation, so the initializer runs only
        // the first time. Later calls return the view model that already holds the first
        // arguments.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory { initializer { SettingAccountSmsAuthViewModel(applicationContext, smsAuthRepository, smsAuthId, phoneNumber) } }
        ).get(SettingAccountSmsAuthViewModel::class.java)
        binding.viewModel = viewModel
        // With a lifecycle owner set, the layout's bindings follow LiveData changes while the view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        setUpToolbarParameter(requireActivity())

        activity?.let { activity ->
            val toolbar =
                activity.findViewById<CommonToolbar>(toolbarId)
            toolbar?.setParameters(
                getType(),
                getTitle(),
                getSubtitle(),
                getNavigationIconId()
            )
        }

        binding.smsAuthDesc.text =
            getString(
                R.string.coin_plus_sms_auth_description_with_phone_number,
                args.phoneNumber
            )

        // A press on the background takes focus from the code field and hides the keyboard. The
        // event is then passed on to the view's normal handling.
        view.setOnTouchListener { eventView, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                view.requestFocus()
                activity?.hideKeyboard(eventView)
            }
            // The view's own result is returned, and true is returned only if the view is null.
            eventView?.onTouchEvent(event) ?: true
        }

        // Both buttons call extension functions of the view model, which carry out the actual
        // resend and verification.
        binding.resendAuthCodeButton.setOnClickListener {
            viewModel.resendAuthCode()
        }
        binding.goToNextButton.setOnClickListener {
            viewModel.update()
        }
    }
}
