/*
 * Maps the registration screen's listener and observer names onto the classes that implement them.
 * It also supplies the focus-loss checks and error-text accessors the screen uses. Each focus
 * action is a no-argument function object that, when invoked, makes one validator call on the view
 * model with a fixed marker or state. The address actions also read the prefecture spinner and the
 * view model's current address values. The FormErrorState properties only forward to the
 * underlying error-text fields, and three of them are writable.
 */
package jp.caldato.sdk.android.ui.view

import app.viewmodel.FormErrorState
import app.viewmodel.RegistrationViewModel
import app.viewmodel.ScreenStateA
import app.viewmodel.SortOptionHolder
import app.viewmodel.StatusMarker
import jp.caldato.sdk.android.databinding.CaldaToFragmentFundTransferAccountRegistrationBinding
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox
import jp.caldato.sdk.android.ui.view.widget.OnCheckboxStateChangedListener

/*
 * The fund transfer account registration screen names its observers, listeners and field checks
 * in two halves. These are the classes each name stands for.
 */

internal typealias BindClickUpdateCheckCustomerButtonObserver = FundTransferAccountRegistrationFragment.BindClickUpdateCheckCustomerButtonHandler
/**
 * Each alias only renames: code may use either name, and both refer to the same class.
 */
internal typealias BindBasicErrorObserver = FundTransferAccountRegistrationFragment.BindBasicErrorHandler
internal typealias BindFundTransferInformationConfirmObserver = FundTransferAccountRegistrationFragment.BindFundTransferInformationConfirmHandler
internal typealias BindPresetAcquiredOnItemSelectedListener = FundTransferAccountRegistrationFragment.BindPresetAcquiredItemSelectedListener
internal typealias BindShouldShowErrorDialogObserver = BindShouldShowErrorDialogFunction
internal typealias BindShowRIdLinkAppealObserver = BindShowRIdLinkAppealFunction
internal typealias BindScrollErrorObjectObserver = BindScrollErrorObserver
internal typealias BindTransitToMasterTopObserver = BindTransitToMasterTopFunction
internal typealias BindShouldShowPreventionDialogObserver = BindShouldShowPreventionDialogFunction
internal typealias BindShouldGoBackObserver = BindShouldGoBackFunction
internal typealias ContinueInputClickListener = FundTransferAccountRegistrationFragment.CancelPreventionDialogDismissListener
internal typealias SuspendInputClickListener = FundTransferAccountRegistrationFragment.CancelPreventionDialogBackListener
internal typealias RIdAppealCloseClickListener = FundTransferAccountRegistrationFragment.RIdAppealCloseListener
internal typealias RIdNotLinkClickListener = FundTransferAccountRegistrationFragment.RIdAppealDismissListener
internal typealias RIdLinkButtonClickListener = FundTransferAccountRegistrationFragment.RIdAppealLinkListener
internal typealias PostalCodeOnChangeListener = PostalCodeTextWatcher
internal typealias CheckboxStateChangedListener = CheckboxStateListener
internal typealias SetupBackPressedHandleRunnable = BackPressedRunnable

/** A checkbox's state change listener. */
internal fun CommonCheckbox.setListener(listener: OnCheckboxStateChangedListener) {
    // Assigning replaces any earlier listener, since the checkbox holds a single listener
    // property.
    this.listener = listener
}

/* Each field is checked when it loses focus. */

internal class FocusActionKanjiLastName(private val viewModel: RegistrationViewModel) : () -> Unit {
    override fun invoke() {
        // For both kanji and katakana, the last-name actions pass MARKER_E and the first-name
        // actions pass MARKER_C to the shared validator of that name pair.
        viewModel.validateNameFields(StatusMarker.MARKER_E)
    }
}

internal class FocusActionKanjiFirstName(private val viewModel: RegistrationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateNameFields(StatusMarker.MARKER_C)
    }
}

internal class FocusActionKatakanaLastName(private val viewModel: RegistrationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateKanaFields(StatusMarker.MARKER_E)
    }
}

internal class FocusActionKatakanaFirstName(private val viewModel: RegistrationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateKanaFields(StatusMarker.MARKER_C)
    }
}

internal class FocusActionDateOfBirthYear(private val viewModel: RegistrationViewModel) : () -> Unit {
    override fun invoke() {
        // The three birth-date parts go through validateAddress, with STATE_E for the year,
        // STATE_D for the month and STATE_C for the day.
        viewModel.validateAddress(ScreenStateA.STATE_E)
    }
}

internal class FocusActionDateOfBirthMonth(private val viewModel: RegistrationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateAddress(ScreenStateA.STATE_D)
    }
}

internal class FocusActionDateOfBirthDay(private val viewModel: RegistrationViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.validateAddress(ScreenStateA.STATE_C)
    }
}

internal class FocusActionPostalCode(private val viewModel: RegistrationViewModel) : () -> Unit {
    override fun invoke() {
        // Passes the current zipCode value, which is null if the LiveData holds no value.
        viewModel.validatePostalCode(viewModel.zipCode.value)
    }
}

/** The address parts are checked with the prefecture chosen in the spinner. */
internal open class AddressFocusAction(
    private val viewModel: RegistrationViewModel,
    private val binding: CaldaToFragmentFundTransferAccountRegistrationBinding,
    private val type: SortOptionHolder
) : () -> Unit {
    override fun invoke() {
        // All address parts are checked together. The call passes the spinner's selected item as
        // text (null when nothing is selected), the current city, street number and apartment
        // values, the SortOptionHolder fixed by the subclass, and true as the last flag.
        viewModel.validateAddressFields(
            binding.prefecture.selectedItem?.toString(),
            viewModel.city.value,
            viewModel.streetNumber.value,
            viewModel.apartmentAndSuite.value,
            type,
            true
        )
    }
}

/**
 * City uses THIRD, street number FOURTH and apartment SECOND as the SortOptionHolder for the
 * shared address check.
 */
internal class CityFocusAction(
    viewModel: RegistrationViewModel,
    binding: CaldaToFragmentFundTransferAccountRegistrationBinding,
    @Suppress("UNUSED_PARAMETER") fragment: FundTransferAccountRegistrationFragment
) : AddressFocusAction(viewModel, binding, SortOptionHolder.THIRD)

internal class StreetNumberFocusAction(
    viewModel: RegistrationViewModel,
    binding: CaldaToFragmentFundTransferAccountRegistrationBinding,
    @Suppress("UNUSED_PARAMETER") fragment: FundTransferAccountRegistrationFragment
) : AddressFocusAction(viewModel, binding, SortOptionHolder.FOURTH)

internal class ApartmentAndSuiteFocusAction(
    viewModel: RegistrationViewModel,
    binding: CaldaToFragmentFundTransferAccountRegistrationBinding,
    @Suppress("UNUSED_PARAMETER") fragment: FundTransferAccountRegistrationFragment
) : AddressFocusAction(viewModel, binding, SortOptionHolder.SECOND)

/* The form's messages under the field names the screen scrolls to and clears. */

internal val FormErrorState.name: String? get() = nameErrorTextView
/**
 * Each of these returns the stored error text unchanged, null included.
 */
internal val FormErrorState.katakana: String? get() = katakanaErrorTextView
internal val FormErrorState.dateOfBirth: String? get() = dateOfBirthErrorTextView
internal val FormErrorState.gender: String? get() = genderErrorTextView
internal val FormErrorState.postalCode: String? get() = postalCodeErrorTextView
internal val FormErrorState.prefecture: String? get() = prefectureErrorTextView
internal val FormErrorState.city: String? get() = cityErrorTextView
internal val FormErrorState.streetNumber: String? get() = streetNumberErrorTextView
internal val FormErrorState.apartmentAndSuite: String? get() = apartmentAndSuiteErrorTextView
internal val FormErrorState.nationality: String? get() = nationalityErrorTextView
internal val FormErrorState.job: String? get() = jobErrorTextView

/**
 * These last three can also be written, so the screen can set or clear those messages through the
 * short names.
 */
internal var FormErrorState.utilizationPurpose: String?
    get() = utilizationPurposeErrorTextView
    set(value) {
        utilizationPurposeErrorTextView = value
    }

internal var FormErrorState.domesticResident: String?
    get() = domesticResidentErrorTextView
    set(value) {
        domesticResidentErrorTextView = value
    }

internal var FormErrorState.foreignPeps: String?
    get() = foreignPepsErrorTextView
    set(value) {
        foreignPepsErrorTextView = value
    }
