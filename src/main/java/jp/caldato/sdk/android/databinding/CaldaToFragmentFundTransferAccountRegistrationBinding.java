/*
 * Binds the account registration form layout to a RegistrationViewModel. The static inflate and
 * bind factories resolve that layout through ViewDataBinding, which builds the concrete subclass
 * and hands every view to the constructor, and the constructor stores each view in a public final
 * field. Callers reach widgets directly through those fields. The view model goes in through
 * setViewModel, which is abstract here, so the subclass decides how the value is stored and the
 * views refreshed; getViewModel only reads mViewModel back. Overloads without a component argument
 * fill one in from DataBindingUtil.getDefaultComponent(), so every factory path reaches
 * inflateInternal or bind with the same layout id.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.RegistrationViewModel;

/**
 * Abstract because setViewModel has no body here; the object returned by any inflate or bind
 * method is a subclass that implements it, so callers never construct this type themselves.
 */
public abstract class CaldaToFragmentFundTransferAccountRegistrationBinding extends ViewDataBinding {

    @Bindable
    public RegistrationViewModel mViewModel;

    @NonNull
    public final RelativeLayout accountRegistrationLayout;

    @NonNull
    public final TextView addressAnnotation;

    @NonNull
    public final TextView annotation;

    @NonNull
    public final CommonEditText apartmentAndSuite;

    @NonNull
    public final TextView apartmentAndSuiteErrorTextView;

    @NonNull
    public final TextView apartmentAndSuiteTextView;

    @NonNull
    public final TextView checklistRequired;

    @NonNull
    public final TextView checklistTitle;

    @NonNull
    public final TextView checklistTitleAnnotation;

    @NonNull
    public final TextView checklistTitleTextView;

    @NonNull
    public final CommonEditText city;

    @NonNull
    public final TextView cityErrorTextView;

    @NonNull
    public final TextView cityRequired;

    @NonNull
    public final TextView cityTextView;

    @NonNull
    public final TextView dateOfBirthChangeAnnotation;

    /**
     * The date of birth is entered through three separate CommonEditText inputs (day, month,
     * year), each with its own TextView, but they share the single dateOfBirthErrorTextView
     * declared between them.
     */
    @NonNull
    public final CommonEditText dateOfBirthDay;

    @NonNull
    public final TextView dateOfBirthDayTextView;

    @NonNull
    public final TextView dateOfBirthErrorTextView;

    @NonNull
    public final CommonEditText dateOfBirthMonth;

    @NonNull
    public final TextView dateOfBirthMonthTextView;

    @NonNull
    public final TextView dateOfBirthRequired;

    @NonNull
    public final TextView dateOfBirthTextView;

    @NonNull
    public final CommonEditText dateOfBirthYear;

    @NonNull
    public final TextView dateOfBirthYearTextView;

    /**
     * Each of the three CommonCheckbox fields (domesticResidentCheck, foreignPepsCheck,
     * utilizationPurposeCheck) has an ErrorTextView field with the same name prefix; that pairing
     * exists only in the names, and this class keeps no link between a checkbox and its error
     * view.
     */
    @NonNull
    public final CommonCheckbox domesticResidentCheck;

    @NonNull
    public final TextView domesticResidentErrorTextView;

    @NonNull
    public final LinearLayout ekycFaultReasonArea;

    /**
     * errorTextFrame is typed as LinkLinearLayout while the areas around it are plain
     * LinearLayout, so code using it can call that widget's own methods; errorTextView is held as
     * a separate field, not looked up through the frame.
     */
    @NonNull
    public final LinkLinearLayout errorTextFrame;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final LinearLayout explanationArea;

    @NonNull
    public final CommonCheckbox foreignPepsCheck;

    @NonNull
    public final TextView foreignPepsErrorTextView;

    /**
     * Each of the four AppCompatSpinner fields (gender, job, nationality, prefecture) has a
     * FrameLayout field with the same prefix plus "Frame"; the binding holds both references
     * independently, so showing, hiding or styling one does not touch the other through this
     * class.
     */
    @NonNull
    public final AppCompatSpinner gender;

    @NonNull
    public final TextView genderChangeAnnotation;

    @NonNull
    public final TextView genderErrorTextView;

    @NonNull
    public final FrameLayout genderFrame;

    @NonNull
    public final TextView genderTextView;

    @NonNull
    public final AppCompatSpinner job;

    @NonNull
    public final TextView jobErrorTextView;

    @NonNull
    public final FrameLayout jobFrame;

    @NonNull
    public final TextView jobRequired;

    @NonNull
    public final TextView jobTextView;

    /**
     * The four name inputs (kanji first and last, katakana first and last) share two error
     * TextView fields, nameErrorTextView and katakanaErrorTextView, rather than having one per
     * input.
     */
    @NonNull
    public final CommonEditText kanjiFirstName;

    @NonNull
    public final CommonEditText kanjiLastName;

    @NonNull
    public final TextView katakanaErrorTextView;

    @NonNull
    public final CommonEditText katakanaFirstName;

    @NonNull
    public final CommonEditText katakanaLastName;

    @NonNull
    public final TextView katakanaRequired;

    @NonNull
    public final TextView katakanaTextView;

    @NonNull
    public final TextView nameAnnotation;

    @NonNull
    public final TextView nameErrorTextView;

    @NonNull
    public final TextView nameRequired;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final AppCompatSpinner nationality;

    @NonNull
    public final TextView nationalityErrorTextView;

    @NonNull
    public final FrameLayout nationalityFrame;

    @NonNull
    public final TextView nationalityRequired;

    @NonNull
    public final TextView nationalityTextView;

    @NonNull
    public final CommonEditText postalCode;

    @NonNull
    public final TextView postalCodeErrorTextView;

    @NonNull
    public final TextView postalCodeRequired;

    @NonNull
    public final TextView postalCodeTextView;

    @NonNull
    public final AppCompatSpinner prefecture;

    @NonNull
    public final TextView prefectureErrorTextView;

    @NonNull
    public final FrameLayout prefectureFrame;

    @NonNull
    public final TextView prefectureRequired;

    @NonNull
    public final TextView prefectureTextView;

    /**
     * scrollView is a platform ScrollView, while the confirmation screen's binding uses a
     * NestedScrollView; code moved between the two screens must allow for the different type.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Space space;

    @NonNull
    public final CommonEditText streetNumber;

    @NonNull
    public final TextView streetNumberErrorTextView;

    @NonNull
    public final TextView streetNumberRequired;

    @NonNull
    public final TextView streetNumberTextView;

    @NonNull
    public final PrimaryColorButton updateCustomerButton;

    @NonNull
    public final CommonCheckbox utilizationPurposeCheck;

    @NonNull
    public final TextView utilizationPurposeErrorTextView;

    public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

    @Nullable
    public RegistrationViewModel getViewModel() {
        // Returns the stored field unchanged; before any setViewModel call, or after
        // setViewModel(null), the result is null.
        return mViewModel;
    }

    @NonNull
    public static CaldaToFragmentFundTransferAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the process-wide default binding component so callers need not pass one, then
        // delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentFundTransferAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params for the inflated view and, when attachToRoot is true, also
        // receives it as a child; the explicit type argument makes inflateInternal return this
        // binding type without a cast.
        return ViewDataBinding.<CaldaToFragmentFundTransferAccountRegistrationBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_fund_transfer_account_registration, root, attachToRoot, component);
    }

    @NonNull
    public static CaldaToFragmentFundTransferAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the view is left detached and gets no parent layout params, so
        // the caller must add binding.getRoot() to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentFundTransferAccountRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false attachToRoot, so this matches the four-argument form called
        // with those values; the explicit cast replaces the type argument used there.
        return (CaldaToFragmentFundTransferAccountRegistrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_fund_transfer_account_registration, null, false, component);
    }

    public static CaldaToFragmentFundTransferAccountRegistrationBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout in a binding, instead of
        // inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentFundTransferAccountRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
        // Unlike the inflate methods this result carries no @NonNull; the cast is applied to
        // whatever ViewDataBinding.bind returns for this layout id, so the view passed in should
        // be the root of this same layout resource.
        return (CaldaToFragmentFundTransferAccountRegistrationBinding)bind(component, view, R.layout.coin_plus_fragment_fund_transfer_account_registration);
    }

    /**
     * The arguments are positional, and many of them share the TextView type, so their order must
     * match the field list exactly: swapping two TextView arguments would still compile but bind
     * the wrong widgets.
     */
    public CaldaToFragmentFundTransferAccountRegistrationBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , RelativeLayout accountRegistrationLayout
        , TextView addressAnnotation
        , TextView annotation
        , CommonEditText apartmentAndSuite
        , TextView apartmentAndSuiteErrorTextView
        , TextView apartmentAndSuiteTextView
        , TextView checklistRequired
        , TextView checklistTitle
        , TextView checklistTitleAnnotation
        , TextView checklistTitleTextView
        , CommonEditText city
        , TextView cityErrorTextView
        , TextView cityRequired
        , TextView cityTextView
        , TextView dateOfBirthChangeAnnotation
        , CommonEditText dateOfBirthDay
        , TextView dateOfBirthDayTextView
        , TextView dateOfBirthErrorTextView
        , CommonEditText dateOfBirthMonth
        , TextView dateOfBirthMonthTextView
        , TextView dateOfBirthRequired
        , TextView dateOfBirthTextView
        , CommonEditText dateOfBirthYear
        , TextView dateOfBirthYearTextView
        , CommonCheckbox domesticResidentCheck
        , TextView domesticResidentErrorTextView
        , LinearLayout ekycFaultReasonArea
        , LinkLinearLayout errorTextFrame
        , TextView errorTextView
        , LinearLayout explanationArea
        , CommonCheckbox foreignPepsCheck
        , TextView foreignPepsErrorTextView
        , AppCompatSpinner gender
        , TextView genderChangeAnnotation
        , TextView genderErrorTextView
        , FrameLayout genderFrame
        , TextView genderTextView
        , AppCompatSpinner job
        , TextView jobErrorTextView
        , FrameLayout jobFrame
        , TextView jobRequired
        , TextView jobTextView
        , CommonEditText kanjiFirstName
        , CommonEditText kanjiLastName
        , TextView katakanaErrorTextView
        , CommonEditText katakanaFirstName
        , CommonEditText katakanaLastName
        , TextView katakanaRequired
        , TextView katakanaTextView
        , TextView nameAnnotation
        , TextView nameErrorTextView
        , TextView nameRequired
        , TextView nameTextView
        , AppCompatSpinner nationality
        , TextView nationalityErrorTextView
        , FrameLayout nationalityFrame
        , TextView nationalityRequired
        , TextView nationalityTextView
        , CommonEditText postalCode
        , TextView postalCodeErrorTextView
        , TextView postalCodeRequired
        , TextView postalCodeTextView
        , AppCompatSpinner prefecture
        , TextView prefectureErrorTextView
        , FrameLayout prefectureFrame
        , TextView prefectureRequired
        , TextView prefectureTextView
        , ScrollView scrollView
        , Space space
        , CommonEditText streetNumber
        , TextView streetNumberErrorTextView
        , TextView streetNumberRequired
        , TextView streetNumberTextView
        , PrimaryColorButton updateCustomerButton
        , CommonCheckbox utilizationPurposeCheck
        , TextView utilizationPurposeErrorTextView
    ) {
        // The super call must come first; it records the binding component and the root view, and
        // _localFieldCount sets how many observable values the subclass's expressions can track.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment stores its argument as passed, with no validation, so a null argument
        // would leave a @NonNull field holding null.
        this.accountRegistrationLayout = accountRegistrationLayout;
        this.addressAnnotation = addressAnnotation;
        this.annotation = annotation;
        this.apartmentAndSuite = apartmentAndSuite;
        this.apartmentAndSuiteErrorTextView = apartmentAndSuiteErrorTextView;
        this.apartmentAndSuiteTextView = apartmentAndSuiteTextView;
        this.checklistRequired = checklistRequired;
        this.checklistTitle = checklistTitle;
        this.checklistTitleAnnotation = checklistTitleAnnotation;
        this.checklistTitleTextView = checklistTitleTextView;
        this.city = city;
        this.cityErrorTextView = cityErrorTextView;
        this.cityRequired = cityRequired;
        this.cityTextView = cityTextView;
        this.dateOfBirthChangeAnnotation = dateOfBirthChangeAnnotation;
        this.dateOfBirthDay = dateOfBirthDay;
        this.dateOfBirthDayTextView = dateOfBirthDayTextView;
        this.dateOfBirthErrorTextView = dateOfBirthErrorTextView;
        this.dateOfBirthMonth = dateOfBirthMonth;
        this.dateOfBirthMonthTextView = dateOfBirthMonthTextView;
        this.dateOfBirthRequired = dateOfBirthRequired;
        this.dateOfBirthTextView = dateOfBirthTextView;
        this.dateOfBirthYear = dateOfBirthYear;
        this.dateOfBirthYearTextView = dateOfBirthYearTextView;
        this.domesticResidentCheck = domesticResidentCheck;
        this.domesticResidentErrorTextView = domesticResidentErrorTextView;
        this.ekycFaultReasonArea = ekycFaultReasonArea;
        this.errorTextFrame = errorTextFrame;
        this.errorTextView = errorTextView;
        this.explanationArea = explanationArea;
        this.foreignPepsCheck = foreignPepsCheck;
        this.foreignPepsErrorTextView = foreignPepsErrorTextView;
        this.gender = gender;
        this.genderChangeAnnotation = genderChangeAnnotation;
        this.genderErrorTextView = genderErrorTextView;
        this.genderFrame = genderFrame;
        this.genderTextView = genderTextView;
        this.job = job;
        this.jobErrorTextView = jobErrorTextView;
        this.jobFrame = jobFrame;
        this.jobRequired = jobRequired;
        this.jobTextView = jobTextView;
        this.kanjiFirstName = kanjiFirstName;
        this.kanjiLastName = kanjiLastName;
        this.katakanaErrorTextView = katakanaErrorTextView;
        this.katakanaFirstName = katakanaFirstName;
        this.katakanaLastName = katakanaLastName;
        this.katakanaRequired = katakanaRequired;
        this.katakanaTextView = katakanaTextView;
        this.nameAnnotation = nameAnnotation;
        this.nameErrorTextView = nameErrorTextView;
        this.nameRequired = nameRequired;
        this.nameTextView = nameTextView;
        this.nationality = nationality;
        this.nationalityErrorTextView = nationalityErrorTextView;
        this.nationalityFrame = nationalityFrame;
        this.nationalityRequired = nationalityRequired;
        this.nationalityTextView = nationalityTextView;
        this.postalCode = postalCode;
        this.postalCodeErrorTextView = postalCodeErrorTextView;
        this.postalCodeRequired = postalCodeRequired;
        this.postalCodeTextView = postalCodeTextView;
        this.prefecture = prefecture;
        this.prefectureErrorTextView = prefectureErrorTextView;
        this.prefectureFrame = prefectureFrame;
        this.prefectureRequired = prefectureRequired;
        this.prefectureTextView = prefectureTextView;
        this.scrollView = scrollView;
        this.space = space;
        this.streetNumber = streetNumber;
        this.streetNumberErrorTextView = streetNumberErrorTextView;
        this.streetNumberRequired = streetNumberRequired;
        this.streetNumberTextView = streetNumberTextView;
        this.updateCustomerButton = updateCustomerButton;
        this.utilizationPurposeCheck = utilizationPurposeCheck;
        this.utilizationPurposeErrorTextView = utilizationPurposeErrorTextView;
    }

}
