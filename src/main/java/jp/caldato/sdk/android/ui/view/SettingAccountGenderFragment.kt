/*
 * Shows a screen where the user picks a gender from a spinner, backed by
 * SettingAccountGenderViewModel. onCreateView builds that view model from the navigation argument
 * and binds it to the layout, onViewCreated sets up the toolbar and the spinner, and
 * onActivityCreated attaches the LiveData observers and then starts CustomerGenderLoader. Dialog
 * button presses come back through a SimpleDialogViewModel scoped to the activity and are turned
 * into the phoneValid and emailValid events, which navigate up or start the end intent. viewModel
 * is lateinit, so onCreateView must run before the other callbacks touch it.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.customer.api.CaldaToRepository
import app.viewmodel.CustomerGenderLoader
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import jp.caldato.core.android.event.EventObserver
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.core.android.model.Customer
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountGenderBinding
import jp.caldato.sdk.android.ui.SplashActivity
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable
import app.viewmodel.SettingAccountGenderViewModel
import kotlinx.coroutines.launch

internal class SettingAccountGenderFragment :
    Fragment(),
    CommonToolbarDisplayable,
    SSENotifiableShowingBanner {

    /**
     * A single lazily created instance is reused for every loading cycle, which is why it is
     * guarded by isAdded before show.
     */
    private val loadingDialogFragment by lazy { LoadingDialogFragment() }

    val args: SettingAccountGenderFragmentArgs by navArgs()

    private lateinit var binding: CaldaToFragmentSettingAccountGenderBinding

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: SettingAccountGenderViewModel

    private val apiExceptionDialog: APIExceptionDialog = APIExceptionDialog(this)

    /**
     * The owner is the activity, so every fragment in that activity that asks for this type with
     * the same owner shares one instance and its button state.
     */
    private val simpleDialogViewModel by viewModels<SimpleDialogViewModel>(ownerProducer = {
        requireActivity()
    })

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupSSENotifiable(viewLifecycleOwner)

        // When true, the dialog is shown only if it is not already added. When false,
        // dismissAllowingStateLoss avoids an exception if the activity state has already been
        // saved.
        viewModel.loading.observe(viewLifecycleOwner, { value ->
            if (value) {
                if (!loadingDialogFragment.isAdded) {
                    activity?.supportFragmentManager?.let {
                        loadingDialogFragment.show(
                            it,
                            "loading"
                        )
                    }
                }
            } else loadingDialogFragment.dismissAllowingStateLoss()
        })

        // The event value is indexed at 0 and 1, so it must hold at least two elements or this
        // observer throws IndexOutOfBoundsException.
        viewModel.message.observe(viewLifecycleOwner, EventObserver { value ->
            SimpleDialogFragment.show(
                null,
                value[0],
                getString(R.string.coin_plus_ok),
                null,
                null,
                false,
                childFragmentManager,
                value[1]
            )
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            apiExceptionDialog.show(it)
        })

        // A true value pops one destination off the navigation back stack; false is ignored.
        viewModel.phoneValid.observe(
            viewLifecycleOwner,
            EventObserver { shouldBack ->
                if (shouldBack) findNavController().navigateUp()
            }
        )

        // A true value starts the intent from SplashActivity.createEndIntent, using a
        // left-to-right slide animation.
        viewModel.emailValid.observe(viewLifecycleOwner, EventObserver { shouldBack ->
            if (shouldBack) {
                requireContext().also { context ->
                    SplashActivity.createEndIntent(context).also {
                        activity?.startActivity(it)
                        activity?.overridePendingTransition(
                            R.anim.coin_plus_slide_from_left,
                            R.anim.coin_plus_slide_to_right
                        )
                    }
                }
            }
        })

        // Two observers are registered on the same state, so both run for each POSITIVE_BUTTON.
        // This one reacts only while a child fragment tagged "10044" exists and forwards the press
        // as an emailValid event.
        simpleDialogViewModel.state.observe(viewLifecycleOwner, { state ->
            when (state) {
                SimpleDialogViewModel.Button.POSITIVE_BUTTON -> {
                    val fragmentTag = childFragmentManager.findFragmentByTag("10044")?.tag
                    if (fragmentTag != null) {
                        viewModel.emailValid.value = SingleEvent(true)
                    }
                }
                else -> Unit
            }
        })

        simpleDialogViewModel.state.observe(viewLifecycleOwner, { state ->
            when (state) {
                SimpleDialogViewModel.Button.POSITIVE_BUTTON -> {
                    // An expired-token dialog takes precedence, so the rest of this handler is
                    // skipped.
                    if (apiExceptionDialog.hasAuthenticationTokenExpiredErrorDialog()) return@observe
                    // True when any child fragment is tagged with the name of an
                    // APIExceptionDialog.DialogType value.
                    val isExistApiExceptionDialog =
                        APIExceptionDialog.DialogType.values().any {
                            childFragmentManager.findFragmentByTag(it.name)?.tag != null
                        }
                    if (isExistApiExceptionDialog) {
                        // This acts only while a save is in progress. Clearing isSaving first
                        // means a second press cannot trigger navigateUp again.
                        viewModel
                            .takeIf { it.isSaving }
                            ?.also {
                                it.isSaving = false
                            }?.apply {
                                phoneValid.value = SingleEvent(true)
                            }
                    }
                }
                else -> Unit
            }
        })

        // Shows the loading dialog and resets isSaving before loading begins. The loader runs in
        // viewModelScope, so it is cancelled when the view model is cleared.
        viewModel.apply {
            loading.value = true
            isSaving = false
            viewModelScope.launch { CustomerGenderLoader(this@apply).run() }
        }
    }

    /* ****************************************************************** *
     *  Flow overrides
     * ****************************************************************** */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CaldaToFragmentSettingAccountGenderBinding
            .inflate(inflater, container, false)
        val authorization = args.authorization
        // A factory is needed because the constructor takes arguments. The !! throws if
        // SGCApplication has no application context.
        val factory = viewModelFactory { initializer { SettingAccountGenderViewModel(
            SGCApplication.INSTANCE.applicationContext!!,
            CaldaToRepository(),
            authorization
        ) } }
        // Because the store is the fragment's own, an existing instance is returned after
        // recreation and the factory runs only the first time.
        viewModel =
            ViewModelProvider(viewModelStore, factory)[SettingAccountGenderViewModel::class.java]
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set toolbar
        setUpToolbarParameter(requireActivity())
        // If the activity has no view with toolbarId, this does nothing.
        activity?.findViewById<CommonToolbar>(toolbarId)?.setParameters(
            getType(),
            getTitle(),
            getSubtitle(),
            getNavigationIconId()
        )

        val spinner = binding.genderSpinner
        val genders = Customer.CustomerGenderCode.values()
        // The empty first entry means position 0 is "no choice". For example, position 3 gives
        // index 2, which selects genders[2], while position 0 gives -1, which selects null.
        val genderStrings = arrayOf("") + genders.map { it.text }
        // If the fragment has no context, the adapter is null and the spinner shows nothing.
        val spinnerAdapter: ArrayAdapter<String>? =
            context?.let {
                ArrayAdapter(it, R.layout.coin_plus_item_spinner_view, genderStrings).apply {
                    setDropDownViewResource(R.layout.coin_plus_item_spinner_drop_down_default_view)
                }
            }
        spinner.adapter = spinnerAdapter
        // isFocusable doubles as a flag. The first onItemSelected callback, which the spinner
        // fires for its initial selection, only sets it to true, so later callbacks are the only
        // ones that change genderCode.
        spinner.isFocusable = false
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (spinner.isFocusable) {
                    val index = position - 1
                    viewModel.genderCode = if (index in genders.indices) genders[index] else null
                } else {
                    spinner.isFocusable = true
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /* ****************************************************************** *
     *  Public functions
     * ****************************************************************** */

    override val appCompatActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    /**
     * Supplies the toolbar title that onViewCreated passes to the CommonToolbar.
     */
    override fun getTitle(): String =
        getString(R.string.coin_plus_settings_account_gender_title)

    override val toolbarId: Int
        get() = R.id.toolbar
}
