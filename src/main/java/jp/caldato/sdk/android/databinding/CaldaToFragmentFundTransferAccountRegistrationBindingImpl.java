/*
 * Keeps a registration form's views and a RegistrationViewModel in step in both directions. A
 * change to any observed LiveData sets one bit in a dirty mask. executeBindings later reads that
 * mask and pushes only the affected text, error messages, error backgrounds and visibilities into
 * the views. Text typed into eleven fields goes back through inverse listeners, which write each
 * field's string into its LiveData. Clicks on the error frame and the update button reach
 * _internalCallbackOnClick, which raises events on the view model. Every path checks for a null
 * view model, and with none bound the fields show no text and the error views are hidden.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.compat.AppCompatDrawables;

import app.event.ValueBox;

import callback.ClickCallbackHandler;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.CommonEditTextKt;
import jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.FormErrorState;
import app.viewmodel.RegistrationViewModel;

/**
 * Binds the fund transfer account registration form to a RegistrationViewModel. Eleven text fields
 * are bound both ways, the error views follow showErrorMessage, the fault reason area follows
 * shouldShowReason, and two views forward clicks to the view model. Every view model field is read
 * as a LiveData, so each MutableLiveData field here is a LiveData subtype.
 */
public class CaldaToFragmentFundTransferAccountRegistrationBindingImpl extends CaldaToFragmentFundTransferAccountRegistrationBinding implements ClickCallbackHandler {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has no include slots
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views that mapBindings finds by id. Each
     * slot number is the index the constructor later casts out of that array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The id-located views take slots 35 to 76, above slots 0 to 34, which the constructor
        // also reads. Slot 76 is the highest, so the array handed to mapBindings must hold 77
        // entries. Changing or adding an id here means moving the matching cast in the constructor
        // and the 77 in the public constructor to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_registration_layout, 35);
        sViewsWithIds.put(R.id.explanation_area, 36);
        sViewsWithIds.put(R.id.annotation, 37);
        sViewsWithIds.put(R.id.name_text_view, 38);
        sViewsWithIds.put(R.id.name_required, 39);
        sViewsWithIds.put(R.id.name_annotation, 40);
        sViewsWithIds.put(R.id.katakana_text_view, 41);
        sViewsWithIds.put(R.id.katakana_required, 42);
        sViewsWithIds.put(R.id.date_of_birth_text_view, 43);
        sViewsWithIds.put(R.id.date_of_birth_required, 44);
        sViewsWithIds.put(R.id.date_of_birth_year_text_view, 45);
        sViewsWithIds.put(R.id.date_of_birth_month_text_view, 46);
        sViewsWithIds.put(R.id.date_of_birth_day_text_view, 47);
        sViewsWithIds.put(R.id.date_of_birth_change_annotation, 48);
        sViewsWithIds.put(R.id.gender_text_view, 49);
        sViewsWithIds.put(R.id.gender_frame, 50);
        sViewsWithIds.put(R.id.gender_change_annotation, 51);
        sViewsWithIds.put(R.id.postal_code_text_view, 52);
        sViewsWithIds.put(R.id.postal_code_required, 53);
        sViewsWithIds.put(R.id.prefecture_text_view, 54);
        sViewsWithIds.put(R.id.prefecture_required, 55);
        sViewsWithIds.put(R.id.prefecture_frame, 56);
        sViewsWithIds.put(R.id.city_text_view, 57);
        sViewsWithIds.put(R.id.city_required, 58);
        sViewsWithIds.put(R.id.street_number_text_view, 59);
        sViewsWithIds.put(R.id.street_number_required, 60);
        sViewsWithIds.put(R.id.apartment_and_suite_text_view, 61);
        sViewsWithIds.put(R.id.address_annotation, 62);
        sViewsWithIds.put(R.id.nationality_text_view, 63);
        sViewsWithIds.put(R.id.nationality_required, 64);
        sViewsWithIds.put(R.id.nationality_frame, 65);
        sViewsWithIds.put(R.id.job_text_view, 66);
        sViewsWithIds.put(R.id.job_required, 67);
        sViewsWithIds.put(R.id.job_frame, 68);
        sViewsWithIds.put(R.id.checklist_title_text_view, 69);
        sViewsWithIds.put(R.id.checklist_required, 70);
        sViewsWithIds.put(R.id.checklist_title, 71);
        sViewsWithIds.put(R.id.checklist_title_annotation, 72);
        sViewsWithIds.put(R.id.utilization_purpose_check, 73);
        sViewsWithIds.put(R.id.domestic_resident_check, 74);
        sViewsWithIds.put(R.id.foreign_peps_check, 75);
        sViewsWithIds.put(R.id.error_text_view, 76);
    }

    // views
    @NonNull
    private final TextView mboundView2;
    /**
     * Click listener for the update button. It is built with source id 2, the case in
     * _internalCallbackOnClick that clears isEditing and posts updateCustomerEvent.
     */
    @NonNull
    private final View.OnClickListener mCallback11;
    /**
     * Click listener for the error frame. It is built with source id 1, the case in
     * _internalCallbackOnClick that posts errorMessageClickEvent.
     */
    @NonNull
    private final View.OnClickListener mCallback10;
    // listeners
    private InverseBindingListener apartmentAndSuiteandroidTextAttrChanged;
    private InverseBindingListener cityandroidTextAttrChanged;
    private InverseBindingListener dateOfBirthDayandroidTextAttrChanged;
    private InverseBindingListener dateOfBirthMonthandroidTextAttrChanged;
    private InverseBindingListener dateOfBirthYearandroidTextAttrChanged;
    private InverseBindingListener kanjiFirstNameandroidTextAttrChanged;
    private InverseBindingListener kanjiLastNameandroidTextAttrChanged;
    private InverseBindingListener katakanaFirstNameandroidTextAttrChanged;
    private InverseBindingListener katakanaLastNameandroidTextAttrChanged;
    private InverseBindingListener postalCodeandroidTextAttrChanged;
    private InverseBindingListener streetNumberandroidTextAttrChanged;

    /**
     * Bits 0x1 to 0x2000 each stand for one observed LiveData, local field ids 0 to 13 in the
     * order onFieldChange lists them. setViewModel sets 0x4000 and invalidateAll sets 0x8000. The
     * mask starts at -1L, with every bit set, so a pass that runs before anything else still
     * refreshes every view and attaches the listeners.
     */
    private long mDirtyFlags = -1L;
    /**
     * Starts with all bits set, and invalidateAll and executeBindings both zero it. Its only
     * reader is hasPendingBindings, so after the first pass it never makes that method report work
     * on its own.
     */
    private long mDirtyFlags_1 = -1L;

    public CaldaToFragmentFundTransferAccountRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and returns a 77-slot array of views, filling the
        // id-located slots from sViewsWithIds. The private constructor then casts each slot to its
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 77, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentFundTransferAccountRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of LiveData slots this binding observes, matching local field ids 0 to
        // 13 in onFieldChange. Each cast must match the real view type at that slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 14
                , (RelativeLayout) bindings[35]
                , (TextView) bindings[62]
                , (TextView) bindings[37]
                , (CommonEditText) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[61]
                , (TextView) bindings[70]
                , (TextView) bindings[71]
                , (TextView) bindings[72]
                , (TextView) bindings[69]
                , (CommonEditText) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[58]
                , (TextView) bindings[57]
                , (TextView) bindings[48]
                , (CommonEditText) bindings[11]
                , (TextView) bindings[47]
                , (TextView) bindings[12]
                , (CommonEditText) bindings[10]
                , (TextView) bindings[46]
                , (TextView) bindings[44]
                , (TextView) bindings[43]
                , (CommonEditText) bindings[9]
                , (TextView) bindings[45]
                , (CommonCheckbox) bindings[74]
                , (TextView) bindings[30]
                , (LinearLayout) bindings[1]
                , (LinkLinearLayout) bindings[32]
                , (TextView) bindings[76]
                , (LinearLayout) bindings[36]
                , (CommonCheckbox) bindings[75]
                , (TextView) bindings[31]
                , (AppCompatSpinner) bindings[13]
                , (TextView) bindings[51]
                , (TextView) bindings[14]
                , (FrameLayout) bindings[50]
                , (TextView) bindings[49]
                , (AppCompatSpinner) bindings[27]
                , (TextView) bindings[28]
                , (FrameLayout) bindings[68]
                , (TextView) bindings[67]
                , (TextView) bindings[66]
                , (CommonEditText) bindings[4]
                , (CommonEditText) bindings[3]
                , (TextView) bindings[8]
                , (CommonEditText) bindings[7]
                , (CommonEditText) bindings[6]
                , (TextView) bindings[42]
                , (TextView) bindings[41]
                , (TextView) bindings[40]
                , (TextView) bindings[5]
                , (TextView) bindings[39]
                , (TextView) bindings[38]
                , (AppCompatSpinner) bindings[25]
                , (TextView) bindings[26]
                , (FrameLayout) bindings[65]
                , (TextView) bindings[64]
                , (TextView) bindings[63]
                , (CommonEditText) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[53]
                , (TextView) bindings[52]
                , (AppCompatSpinner) bindings[17]
                , (TextView) bindings[18]
                , (FrameLayout) bindings[56]
                , (TextView) bindings[55]
                , (TextView) bindings[54]
                , (ScrollView) bindings[0]
                , (Space) bindings[33]
                , (CommonEditText) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[60]
                , (TextView) bindings[59]
                , (PrimaryColorButton) bindings[34]
                , (CommonCheckbox) bindings[73]
                , (TextView) bindings[29]
        );
        // The inverse listeners fire after the user changes a field's text. Each reads mViewModel
        // when the edit happens instead of capturing it here, so after setViewModel the next edit
        // reaches the new view model. A null view model or a null field drops the edit without
        // error.
        apartmentAndSuiteandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back to viewModel.apartmentAndSuite
                String textString = TextViewBindingAdapter.getTextString(apartmentAndSuite);
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData viewModelApartmentAndSuite = viewModel.apartmentAndSuite;
                    if (viewModelApartmentAndSuite != null) {
                        // setValue reports back through onChangeViewModelApartmentAndSuite as bit
                        // 0x2000. The next pass then calls setText with the text the view already
                        // shows, which the adapter skips, so typing does not loop.
                        viewModelApartmentAndSuite.setValue(textString);
                    }
                }
            }
        };
        cityandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back to viewModel.city
                String textString = TextViewBindingAdapter.getTextString(city);
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData viewModelCity = viewModel.city;
                    if (viewModelCity != null) {
                        viewModelCity.setValue(textString);
                    }
                }
            }
        };
        dateOfBirthDayandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back to viewModel.dateOfBirthDate
                String textString = TextViewBindingAdapter.getTextString(dateOfBirthDay);
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Unlike the other ten fields, this one writes into dateOfBirthDate, whose
                    // name differs from the day view it comes from. Both sides of the day binding
                    // use this one field.
                    MutableLiveData viewModelDateOfBirthDate = viewModel.dateOfBirthDate;
                    if (viewModelDateOfBirthDate != null) {
                        viewModelDateOfBirthDate.setValue(textString);
                    }
                }
            }
        };
        dateOfBirthMonthandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back to viewModel.dateOfBirthMonth
                String textString = TextViewBindingAdapter.getTextString(dateOfBirthMonth);
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData viewModelDateOfBirthMonth = viewModel.dateOfBirthMonth;
                    if (viewModelDateOfBirthMonth != null) {
                        viewModelDateOfBirthMonth.setValue(textString);
                    }
                }
            }
        };
        dateOfBirthYearandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back to viewModel.dateOfBirthYear
                String textString = TextViewBindingAdapter.getTextString(dateOfBirthYear);
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData viewModelDateOfBirthYear = viewModel.dateOfBirthYear;
                    if (viewModelDateOfBirthYear != null) {
                        viewModelDateOfBirthYear.setValue(textString);
                    }
                }
            }
        };
        kanjiFirstNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back to viewModel.kanjiFirstName
                String textString = TextViewBindingAdapter.getTextString(kanjiFirstName);
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData viewModelKanjiFirstName = viewModel.kanjiFirstName;
                    if (viewModelKanjiFirstName != null) {
                        viewModelKanjiFirstName.setValue(textString);
                    }
                }
            }
        };
        kanjiLastNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back to viewModel.kanjiLastName
                String textString = TextViewBindingAdapter.getTextString(kanjiLastName);
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData viewModelKanjiLastName = viewModel.kanjiLastName;
                    if (viewModelKanjiLastName != null) {
                        viewModelKanjiLastName.setValue(textString);
                    }
                }
            }
        };
        katakanaFirstNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back to viewModel.katakanaFirstName
                String textString = TextViewBindingAdapter.getTextString(katakanaFirstName);
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData viewModelKatakanaFirstName = viewModel.katakanaFirstName;
                    if (viewModelKatakanaFirstName != null) {
                        viewModelKatakanaFirstName.setValue(textString);
                    }
                }
            }
        };
        katakanaLastNameandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back to viewModel.katakanaLastName
                String textString = TextViewBindingAdapter.getTextString(katakanaLastName);
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData viewModelKatakanaLastName = viewModel.katakanaLastName;
                    if (viewModelKatakanaLastName != null) {
                        viewModelKatakanaLastName.setValue(textString);
                    }
                }
            }
        };
        postalCodeandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back to viewModel.postalCode
                String textString = TextViewBindingAdapter.getTextString(postalCode);
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The postal code view is tied to the view model's zipCode field.
                    // executeBindings reads the same zipCode LiveData under local field id 2, so
                    // both directions use one field.
                    MutableLiveData viewModelPostalCode = viewModel.zipCode;
                    if (viewModelPostalCode != null) {
                        viewModelPostalCode.setValue(textString);
                    }
                }
            }
        };
        streetNumberandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the edited text back to viewModel.streetNumber
                String textString = TextViewBindingAdapter.getTextString(streetNumber);
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData viewModelStreetNumber = viewModel.streetNumber;
                    if (viewModelStreetNumber != null) {
                        viewModelStreetNumber.setValue(textString);
                    }
                }
            }
        };
        // Each view that this class binds gets its tag set to null once mapBindings has placed it
        // in the array and it is stored in its field.
        this.apartmentAndSuite.setTag(null);
        this.apartmentAndSuiteErrorTextView.setTag(null);
        this.city.setTag(null);
        this.cityErrorTextView.setTag(null);
        this.dateOfBirthDay.setTag(null);
        this.dateOfBirthErrorTextView.setTag(null);
        this.dateOfBirthMonth.setTag(null);
        this.dateOfBirthYear.setTag(null);
        this.domesticResidentErrorTextView.setTag(null);
        this.ekycFaultReasonArea.setTag(null);
        this.errorTextFrame.setTag(null);
        this.foreignPepsErrorTextView.setTag(null);
        this.gender.setTag(null);
        this.genderErrorTextView.setTag(null);
        this.job.setTag(null);
        this.jobErrorTextView.setTag(null);
        this.kanjiFirstName.setTag(null);
        this.kanjiLastName.setTag(null);
        this.katakanaErrorTextView.setTag(null);
        this.katakanaFirstName.setTag(null);
        this.katakanaLastName.setTag(null);
        // mboundView2 is the one view held only by this class. It shows the text of
        // userInformationFaultReason.
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameErrorTextView.setTag(null);
        this.nationality.setTag(null);
        this.nationalityErrorTextView.setTag(null);
        this.postalCode.setTag(null);
        this.postalCodeErrorTextView.setTag(null);
        this.prefecture.setTag(null);
        this.prefectureErrorTextView.setTag(null);
        this.scrollView.setTag(null);
        this.space.setTag(null);
        this.streetNumber.setTag(null);
        this.streetNumberErrorTextView.setTag(null);
        this.updateCustomerButton.setTag(null);
        this.utilizationPurposeErrorTextView.setTag(null);
        // Links the root view to this binding object, so the binding can be looked up from the
        // root later.
        setRootTag(root);
        // listeners
        mCallback11 = new ItemClickListener(2, 7, this);
        mCallback10 = new ItemClickListener(1, 7, this);
        // Sets only the 0x8000 bit and schedules a pass. That bit is the one the text watchers and
        // click listeners wait on, so the constructor's call makes sure they get attached.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both masks are read under the same lock that writers use. A nonzero bit in either means
        // a change has not yet reached the views.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every check in executeBindings uses a mask that includes
            // 0x8000: 0xffff, 0xc001 through 0xc800, 0xd000, 0xe000, and 0x8000 alone. So this one
            // bit already covers whatever bits it overwrites, and the next pass refreshes
            // everything.
            mDirtyFlags = 0x8000L;
            mDirtyFlags_1 = 0x0L;
        }
        // Schedules executeBindings for later instead of running it here, so several invalidations
        // before the next pass are handled by one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 27 is accepted. It is cast to RegistrationViewModel, so a value of
        // another type throws here. Any other id leaves this binding unchanged and returns false,
        // telling the caller that the layout has no such variable.
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegistrationViewModel ViewModel) {
        // The reference is stored before the flag is raised, so the pass that the flag triggers
        // already sees the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4000 appears in every data mask but not in the lone 0x8000 check. For example,
            // 0x4000 & 0xc080 is nonzero, so city is re-read and its observer moved to the new
            // LiveData. But 0x4000 & 0x8000 is zero, so the text watchers and click listeners are
            // not attached again.
            mDirtyFlags |= 0x4000L;
        }
        // Reports a change on the same id 27 that setVariable accepts, for anything observing this
        // binding.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // case casts the changed object and sets that slot's bit. Returning true lets the base
        // class request a rebind, and an unknown id returns false, so nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInformationFaultReason((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelKatakanaLastName((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPostalCode((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDateOfBirthYear((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelShowErrorMessage((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelDateOfBirthDate((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelKanjiFirstName((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelCity((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelKatakanaFirstName((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelKanjiLastName((MutableLiveData) object, fieldId);
            case 10 :
                return onChangeViewModelStreetNumber((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelShouldShowReason((LiveData) object, fieldId);
            case 12 :
                return onChangeViewModelDateOfBirthMonth((MutableLiveData) object, fieldId);
            case 13 :
                return onChangeViewModelApartmentAndSuite((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInformationFaultReason(LiveData ViewModelUserInformationFaultReason, int fieldId) {
        // fieldId 0 is the id reported when a LiveData's whole value changes. Any other id returns
        // false and leaves the mask alone.
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1 drives the fault reason text in mboundView2, through the 0xc001
                    // checks in executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKatakanaLastName(MutableLiveData ViewModelKatakanaLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 drives only the katakana last name text, through 0xc002. The field's
                    // error state comes from showErrorMessage instead.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostalCode(MutableLiveData ViewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4 refreshes the postal code text from zipCode, through 0xc004.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateOfBirthYear(MutableLiveData ViewModelDateOfBirthYear, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowErrorMessage(LiveData ViewModelShowErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x10 is the only LiveData bit that reaches the error block. A new
                    // FormErrorState redraws every error text, visibility, background and field
                    // error flag at once, through 0xc010.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateOfBirthDate(MutableLiveData ViewModelDateOfBirthDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x20 refreshes the day view from dateOfBirthDate, through 0xc020.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKanjiFirstName(MutableLiveData ViewModelKanjiFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(MutableLiveData ViewModelCity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKatakanaFirstName(MutableLiveData ViewModelKatakanaFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKanjiLastName(MutableLiveData ViewModelKanjiLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreetNumber(MutableLiveData ViewModelStreetNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowReason(LiveData ViewModelShouldShowReason, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x800 refreshes only the fault reason area's visibility, through 0xc800.
                    // The reason text itself follows bit 0x1.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateOfBirthMonth(MutableLiveData ViewModelDateOfBirthMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x1000 refreshes the month text, through 0xd000, which is 0x8000 |
                    // 0x4000 | 0x1000.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApartmentAndSuite(MutableLiveData ViewModelApartmentAndSuite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2000 refreshes the apartment text, through 0xe000, which is 0x8000 |
                    // 0x4000 | 0x2000.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Works in three phases: take the dirty bits, compute new values only for the groups whose
        // bits are set, then apply each group to its views under the same mask. Groups whose bits
        // are clear keep placeholder values that are never applied.
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a LiveData change that lands
            // mid-pass sets a fresh bit for the next pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // A local copy keeps one view model for the whole pass, even if setViewModel runs
        // meanwhile.
        RegistrationViewModel viewModel = mViewModel;
        String apartmentAndSuiteText;
        String katakanaLastNameText;
        String postalCodeText;
        String dateOfBirthYearText;
        boolean dateOfBirthMonthError;
        int utilizationPurposeErrorVisibility;
        boolean cityError;
        String dateOfBirthErrorText;
        boolean dateOfBirthYearError;
        int ekycFaultReasonVisibility;
        String prefectureErrorText;
        String utilizationPurposeErrorText;
        String nationalityErrorText;
        String jobErrorText;
        String katakanaFirstNameErrorState;
        String katakanaErrorText;
        String kanjiFirstNameErrorState;
        boolean streetNumberError;
        boolean apartmentAndSuiteError;
        String nameErrorText;
        String cityErrorText;
        String kanjiLastNameErrorState;
        String genderErrorText;
        int postalCodeErrorVisibility;
        Drawable prefectureBackground;
        Drawable nationalityBackground;
        int nationalityErrorVisibility;
        int katakanaErrorVisibility;
        int spaceVisibility;
        int nameErrorVisibility;
        int cityErrorVisibility;
        int streetNumberErrorVisibility;
        Drawable jobBackground;
        int genderErrorVisibility;
        int dateOfBirthErrorVisibility;
        Drawable genderBackground;
        String katakanaLastNameErrorState;
        String dateOfBirthDayText;
        int prefectureErrorVisibility;
        int jobErrorVisibility;
        int apartmentAndSuiteErrorVisibility;
        String kanjiFirstNameText;
        String katakanaFirstNameText;
        String kanjiLastNameText;
        String faultReasonText;
        String dateOfBirthMonthText;
        String cityText;
        String apartmentAndSuiteErrorText;
        int errorTextFrameVisibility;
        int foreignPepsErrorVisibility;
        String streetNumberText;
        String foreignPepsErrorText;
        boolean dateOfBirthDayError;
        int domesticResidentErrorVisibility;
        String domesticResidentErrorText;
        String postalCodeErrorText;
        String streetNumberErrorText;
        // 0xffff covers bits 0x1 to 0x8000, meaning every LiveData bit plus the view model and
        // invalidate bits. When none is set, every value falls to a placeholder and every later
        // apply check fails too, so no view is touched.
        if ((dirtyFlags & 0xffffL) != 0) {
            // Example: if only userInformationFaultReason changed, dirtyFlags is 0x1, and 0x1 &
            // 0xc001 is nonzero, so this group runs. A city-only change gives 0x80 & 0xc001 = 0,
            // so the text stays null here and its apply check skips it as well.
            if ((dirtyFlags & 0xc001L) != 0) {
                LiveData viewModelUserInformationFaultReason;
                if (viewModel != null) {
                    viewModelUserInformationFaultReason = viewModel.userInformationFaultReason;
                } else {
                    viewModelUserInformationFaultReason = null;
                }
                // Points slot 0 at the current LiveData. With a new view model this moves the
                // observer to the new object, and passing null drops the observation.
                updateLiveDataRegistration(0, viewModelUserInformationFaultReason);
                if (viewModelUserInformationFaultReason != null) {
                    // The value is cast to String, so a LiveData holding another type would throw
                    // here. A null value clears the text view.
                    faultReasonText = (String) viewModelUserInformationFaultReason.getValue();
                } else {
                    faultReasonText = null;
                }
            } else {
                faultReasonText = null;
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                LiveData viewModelKatakanaLastName;
                if (viewModel != null) {
                    viewModelKatakanaLastName = viewModel.katakanaLastName;
                } else {
                    viewModelKatakanaLastName = null;
                }
                updateLiveDataRegistration(1, viewModelKatakanaLastName);
                if (viewModelKatakanaLastName != null) {
                    katakanaLastNameText = (String) viewModelKatakanaLastName.getValue();
                } else {
                    katakanaLastNameText = null;
                }
            } else {
                katakanaLastNameText = null;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                LiveData viewModelPostalCode;
                if (viewModel != null) {
                    // The postal code text comes from zipCode, the same field its inverse listener
                    // writes.
                    viewModelPostalCode = viewModel.zipCode;
                } else {
                    viewModelPostalCode = null;
                }
                updateLiveDataRegistration(2, viewModelPostalCode);
                if (viewModelPostalCode != null) {
                    postalCodeText = (String) viewModelPostalCode.getValue();
                } else {
                    postalCodeText = null;
                }
            } else {
                postalCodeText = null;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                LiveData viewModelDateOfBirthYear;
                if (viewModel != null) {
                    viewModelDateOfBirthYear = viewModel.dateOfBirthYear;
                } else {
                    viewModelDateOfBirthYear = null;
                }
                updateLiveDataRegistration(3, viewModelDateOfBirthYear);
                if (viewModelDateOfBirthYear != null) {
                    dateOfBirthYearText = (String) viewModelDateOfBirthYear.getValue();
                } else {
                    dateOfBirthYearText = null;
                }
            } else {
                dateOfBirthYearText = null;
            }
            // Kept in a local because this mask gates both the reading of FormErrorState and,
            // later, every error-related view update.
            long showErrorMessageFlags = dirtyFlags & 0xc010L;
            if (showErrorMessageFlags != 0) {
                LiveData viewModelShowErrorMessage;
                if (viewModel != null) {
                    viewModelShowErrorMessage = viewModel.showErrorMessage;
                } else {
                    viewModelShowErrorMessage = null;
                }
                // Slot 4 watches showErrorMessage, so a new FormErrorState brings back bit 0x10.
                updateLiveDataRegistration(4, viewModelShowErrorMessage);
                FormErrorState messageData;
                if (viewModelShowErrorMessage != null) {
                    // Cast to FormErrorState. A null value, or no view model, takes the branch
                    // below that clears every error.
                    messageData = (FormErrorState) viewModelShowErrorMessage.getValue();
                } else {
                    messageData = null;
                }
                boolean katakanaFirstNameError;
                boolean hasError;
                boolean kanjiFirstNameError;
                boolean kanjiLastNameError;
                boolean katakanaLastNameError;
                if (messageData != null) {
                    dateOfBirthYearError = messageData.isDateOfBirthYearError;
                    prefectureErrorText = messageData.prefectureErrorTextView;
                    utilizationPurposeErrorText = messageData.utilizationPurposeErrorTextView;
                    cityError = messageData.isCityError;
                    katakanaLastNameError = messageData.isKatakanaLastNameError;
                    foreignPepsErrorText = messageData.foreignPepsErrorTextView;
                    postalCodeErrorText = messageData.postalCodeErrorTextView;
                    nationalityErrorText = messageData.nationalityErrorTextView;
                    jobErrorText = messageData.jobErrorTextView;
                    katakanaFirstNameError = messageData.isKatakanaFirstNameError;
                    apartmentAndSuiteErrorText = messageData.apartmentAndSuiteErrorTextView;
                    hasError = messageData.isError;
                    katakanaErrorText = messageData.katakanaErrorTextView;
                    dateOfBirthDayError = messageData.isDateOfBirthDateError;
                    kanjiFirstNameError = messageData.isKanjiFirstNameError;
                    streetNumberError = messageData.isStreetNumberError;
                    apartmentAndSuiteError = messageData.isApartmentAndSuiteError;
                    domesticResidentErrorText = messageData.domesticResidentErrorTextView;
                    nameErrorText = messageData.nameErrorTextView;
                    cityErrorText = messageData.cityErrorTextView;
                    kanjiLastNameError = messageData.isKanjiLastNameError;
                    streetNumberErrorText = messageData.streetNumberErrorTextView;
                    genderErrorText = messageData.genderErrorTextView;
                    dateOfBirthMonthError = messageData.isDateOfBirthMonthError;
                    dateOfBirthErrorText = messageData.dateOfBirthErrorTextView;
                } else {
                    katakanaLastNameError = false;
                    dateOfBirthMonthError = false;
                    foreignPepsErrorText = null;
                    cityError = false;
                    dateOfBirthErrorText = null;
                    dateOfBirthYearError = false;
                    prefectureErrorText = null;
                    utilizationPurposeErrorText = null;
                    postalCodeErrorText = null;
                    nationalityErrorText = null;
                    jobErrorText = null;
                    katakanaFirstNameError = false;
                    apartmentAndSuiteErrorText = null;
                    hasError = false;
                    katakanaErrorText = null;
                    dateOfBirthDayError = false;
                    kanjiFirstNameError = false;
                    streetNumberError = false;
                    apartmentAndSuiteError = false;
                    domesticResidentErrorText = null;
                    nameErrorText = null;
                    cityErrorText = null;
                    kanjiLastNameError = false;
                    streetNumberErrorText = null;
                    genderErrorText = null;
                }
                if (showErrorMessageFlags != 0) {
                    dirtyFlags |= katakanaLastNameError ? 137438953472L : 68719476736L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= katakanaFirstNameError ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= hasError ? 549755944960L : 274877972480L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= kanjiFirstNameError ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= kanjiLastNameError ? 2147483648L : 1073741824L;
                }
                // TextUtils.isEmpty is true for both null and "". So either value hides that error
                // text view and keeps the normal background.
                boolean prefectureErrorEmpty = TextUtils.isEmpty(prefectureErrorText);
                boolean utilizationPurposeErrorEmpty = TextUtils.isEmpty(utilizationPurposeErrorText);
                // The four name fields are told "error" or "" through setError, rather than
                // getting the message text like city or street number.
                if (katakanaLastNameError) {
                    katakanaLastNameErrorState = "error";
                } else {
                    katakanaLastNameErrorState = "";
                }
                boolean foreignPepsErrorEmpty = TextUtils.isEmpty(foreignPepsErrorText);
                boolean postalCodeErrorEmpty = TextUtils.isEmpty(postalCodeErrorText);
                boolean nationalityErrorEmpty = TextUtils.isEmpty(nationalityErrorText);
                boolean jobErrorEmpty = TextUtils.isEmpty(jobErrorText);
                if (katakanaFirstNameError) {
                    katakanaFirstNameErrorState = "error";
                } else {
                    katakanaFirstNameErrorState = "";
                }
                boolean apartmentAndSuiteErrorEmpty = TextUtils.isEmpty(apartmentAndSuiteErrorText);
                // hasError flips two views against each other. When true, the spacer becomes 8
                // (View.GONE) and the error frame 0 (View.VISIBLE); when false, the reverse. One
                // of the two is always showing.
                if (hasError) {
                    spaceVisibility = 8;
                } else {
                    spaceVisibility = 0;
                }
                if (hasError) {
                    errorTextFrameVisibility = 0;
                } else {
                    errorTextFrameVisibility = 8;
                }
                boolean katakanaErrorEmpty = TextUtils.isEmpty(katakanaErrorText);
                if (kanjiFirstNameError) {
                    kanjiFirstNameErrorState = "error";
                } else {
                    kanjiFirstNameErrorState = "";
                }
                boolean domesticResidentErrorEmpty = TextUtils.isEmpty(domesticResidentErrorText);
                boolean nameErrorEmpty = TextUtils.isEmpty(nameErrorText);
                boolean cityErrorEmpty = TextUtils.isEmpty(cityErrorText);
                if (kanjiLastNameError) {
                    kanjiLastNameErrorState = "error";
                } else {
                    kanjiLastNameErrorState = "";
                }
                boolean streetNumberErrorEmpty = TextUtils.isEmpty(streetNumberErrorText);
                boolean genderErrorEmpty = TextUtils.isEmpty(genderErrorText);
                boolean dateOfBirthErrorEmpty = TextUtils.isEmpty(dateOfBirthErrorText);
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= prefectureErrorEmpty ? 136314880L : 68157440L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= utilizationPurposeErrorEmpty ? 562949953421312L : 281474976710656L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= foreignPepsErrorEmpty ? 8388608L : 4194304L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= postalCodeErrorEmpty ? 36028797018963968L : 18014398509481984L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= nationalityErrorEmpty ? 146366987889541120L : 73183493944770560L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= jobErrorEmpty ? 9007207844675584L : 4503603922337792L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= apartmentAndSuiteErrorEmpty ? 140737488355328L : 70368744177664L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= katakanaErrorEmpty ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= domesticResidentErrorEmpty ? 2199023255552L : 1099511627776L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= cityErrorEmpty ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= streetNumberErrorEmpty ? 33554432L : 16777216L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= genderErrorEmpty ? 2305878193585782784L : 1152939096792891392L;
                }
                if ((dirtyFlags & 0xc010L) != 0) {
                    dirtyFlags |= dateOfBirthErrorEmpty ? 536870912L : 268435456L;
                }
                // Same rule as nationality, job and gender below: a non-empty prefecture error
                // picks the error background, and an empty one the normal background. Each
                // drawable is looked up with its own view's context.
                prefectureBackground = AppCompatDrawables.getDrawable(prefecture.getContext(), !prefectureErrorEmpty ? R.drawable.coin_plus_common_edit_text_background_error : R.drawable.coin_plus_common_edit_text_background);
                if (prefectureErrorEmpty) {
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE. Every error text view below
                    // follows this rule: hidden when its text is empty, shown otherwise.
                    prefectureErrorVisibility = 8;
                } else {
                    prefectureErrorVisibility = 0;
                }
                if (utilizationPurposeErrorEmpty) {
                    utilizationPurposeErrorVisibility = 8;
                } else {
                    utilizationPurposeErrorVisibility = 0;
                }
                if (foreignPepsErrorEmpty) {
                    foreignPepsErrorVisibility = 8;
                } else {
                    foreignPepsErrorVisibility = 0;
                }
                if (postalCodeErrorEmpty) {
                    postalCodeErrorVisibility = 8;
                } else {
                    postalCodeErrorVisibility = 0;
                }
                if (nationalityErrorEmpty) {
                    nationalityErrorVisibility = 8;
                } else {
                    nationalityErrorVisibility = 0;
                }
                Context nationalityContext;
                int nationalityDrawableId;
                // Both branches read the same context. Only the drawable id depends on whether the
                // nationality error text is empty.
                if (nationalityErrorEmpty) {
                    nationalityContext = nationality.getContext();
                    nationalityDrawableId = R.drawable.coin_plus_common_edit_text_background;
                } else {
                    nationalityContext = nationality.getContext();
                    nationalityDrawableId = R.drawable.coin_plus_common_edit_text_background_error;
                }
                nationalityBackground = AppCompatDrawables.getDrawable(nationalityContext, nationalityDrawableId);
                if (jobErrorEmpty) {
                    jobErrorVisibility = 8;
                } else {
                    jobErrorVisibility = 0;
                }
                Context jobContext;
                int jobDrawableId;
                if (jobErrorEmpty) {
                    jobContext = job.getContext();
                    jobDrawableId = R.drawable.coin_plus_common_edit_text_background;
                } else {
                    jobContext = job.getContext();
                    jobDrawableId = R.drawable.coin_plus_common_edit_text_background_error;
                }
                jobBackground = AppCompatDrawables.getDrawable(jobContext, jobDrawableId);
                if (apartmentAndSuiteErrorEmpty) {
                    apartmentAndSuiteErrorVisibility = 8;
                } else {
                    apartmentAndSuiteErrorVisibility = 0;
                }
                if (katakanaErrorEmpty) {
                    katakanaErrorVisibility = 8;
                } else {
                    katakanaErrorVisibility = 0;
                }
                if (domesticResidentErrorEmpty) {
                    domesticResidentErrorVisibility = 8;
                } else {
                    domesticResidentErrorVisibility = 0;
                }
                if (nameErrorEmpty) {
                    nameErrorVisibility = 8;
                } else {
                    nameErrorVisibility = 0;
                }
                if (cityErrorEmpty) {
                    cityErrorVisibility = 8;
                } else {
                    cityErrorVisibility = 0;
                }
                if (streetNumberErrorEmpty) {
                    streetNumberErrorVisibility = 8;
                } else {
                    streetNumberErrorVisibility = 0;
                }
                if (genderErrorEmpty) {
                    genderErrorVisibility = 8;
                } else {
                    genderErrorVisibility = 0;
                }
                Context genderContext;
                int genderDrawableId;
                if (genderErrorEmpty) {
                    genderContext = gender.getContext();
                    genderDrawableId = R.drawable.coin_plus_common_edit_text_background;
                } else {
                    genderContext = gender.getContext();
                    genderDrawableId = R.drawable.coin_plus_common_edit_text_background_error;
                }
                genderBackground = AppCompatDrawables.getDrawable(genderContext, genderDrawableId);
                // The three date fields share this single text view, while each gets its own
                // boolean for the field-level highlight.
                if (dateOfBirthErrorEmpty) {
                    dateOfBirthErrorVisibility = 8;
                } else {
                    dateOfBirthErrorVisibility = 0;
                }
            } else {
                // Placeholders for when showErrorMessage is not dirty. The error apply block uses
                // the same 0xc010 mask, so none of these zeros or nulls ever reach a view.
                genderBackground = null;
                katakanaLastNameErrorState = null;
                dateOfBirthMonthError = false;
                utilizationPurposeErrorVisibility = 0;
                foreignPepsErrorText = null;
                cityError = false;
                dateOfBirthErrorText = null;
                dateOfBirthYearError = false;
                prefectureErrorText = null;
                utilizationPurposeErrorText = null;
                postalCodeErrorText = null;
                nationalityErrorText = null;
                jobErrorText = null;
                katakanaFirstNameErrorState = null;
                apartmentAndSuiteErrorText = null;
                errorTextFrameVisibility = 0;
                katakanaErrorText = null;
                dateOfBirthDayError = false;
                kanjiFirstNameErrorState = null;
                streetNumberError = false;
                apartmentAndSuiteError = false;
                domesticResidentErrorText = null;
                nameErrorText = null;
                cityErrorText = null;
                kanjiLastNameErrorState = null;
                streetNumberErrorText = null;
                genderErrorText = null;
                foreignPepsErrorVisibility = 0;
                postalCodeErrorVisibility = 0;
                prefectureBackground = null;
                nationalityBackground = null;
                nationalityErrorVisibility = 0;
                katakanaErrorVisibility = 0;
                spaceVisibility = 0;
                domesticResidentErrorVisibility = 0;
                nameErrorVisibility = 0;
                cityErrorVisibility = 0;
                streetNumberErrorVisibility = 0;
                jobBackground = null;
                genderErrorVisibility = 0;
                dateOfBirthErrorVisibility = 0;
                prefectureErrorVisibility = 0;
                jobErrorVisibility = 0;
                apartmentAndSuiteErrorVisibility = 0;
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData viewModelDateOfBirthDate;
                if (viewModel != null) {
                    // The day view reads dateOfBirthDate, the same field its inverse listener
                    // writes.
                    viewModelDateOfBirthDate = viewModel.dateOfBirthDate;
                } else {
                    viewModelDateOfBirthDate = null;
                }
                updateLiveDataRegistration(5, viewModelDateOfBirthDate);
                if (viewModelDateOfBirthDate != null) {
                    dateOfBirthDayText = (String) viewModelDateOfBirthDate.getValue();
                } else {
                    dateOfBirthDayText = null;
                }
            } else {
                dateOfBirthDayText = null;
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                LiveData viewModelKanjiFirstName;
                if (viewModel != null) {
                    viewModelKanjiFirstName = viewModel.kanjiFirstName;
                } else {
                    viewModelKanjiFirstName = null;
                }
                updateLiveDataRegistration(6, viewModelKanjiFirstName);
                if (viewModelKanjiFirstName != null) {
                    kanjiFirstNameText = (String) viewModelKanjiFirstName.getValue();
                } else {
                    kanjiFirstNameText = null;
                }
            } else {
                kanjiFirstNameText = null;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                LiveData viewModelCity;
                if (viewModel != null) {
                    viewModelCity = viewModel.city;
                } else {
                    viewModelCity = null;
                }
                updateLiveDataRegistration(7, viewModelCity);
                if (viewModelCity != null) {
                    cityText = (String) viewModelCity.getValue();
                } else {
                    cityText = null;
                }
            } else {
                cityText = null;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                LiveData viewModelKatakanaFirstName;
                if (viewModel != null) {
                    viewModelKatakanaFirstName = viewModel.katakanaFirstName;
                } else {
                    viewModelKatakanaFirstName = null;
                }
                updateLiveDataRegistration(8, viewModelKatakanaFirstName);
                if (viewModelKatakanaFirstName != null) {
                    katakanaFirstNameText = (String) viewModelKatakanaFirstName.getValue();
                } else {
                    katakanaFirstNameText = null;
                }
            } else {
                katakanaFirstNameText = null;
            }
            if ((dirtyFlags & 0xc200L) != 0) {
                LiveData viewModelKanjiLastName;
                if (viewModel != null) {
                    viewModelKanjiLastName = viewModel.kanjiLastName;
                } else {
                    viewModelKanjiLastName = null;
                }
                updateLiveDataRegistration(9, viewModelKanjiLastName);
                if (viewModelKanjiLastName != null) {
                    kanjiLastNameText = (String) viewModelKanjiLastName.getValue();
                } else {
                    kanjiLastNameText = null;
                }
            } else {
                kanjiLastNameText = null;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                LiveData viewModelStreetNumber;
                if (viewModel != null) {
                    viewModelStreetNumber = viewModel.streetNumber;
                } else {
                    viewModelStreetNumber = null;
                }
                updateLiveDataRegistration(10, viewModelStreetNumber);
                if (viewModelStreetNumber != null) {
                    streetNumberText = (String) viewModelStreetNumber.getValue();
                } else {
                    streetNumberText = null;
                }
            } else {
                streetNumberText = null;
            }
            long shouldShowReasonFlags = dirtyFlags & 0xc800L;
            if (shouldShowReasonFlags != 0) {
                LiveData viewModelShouldShowReason;
                if (viewModel != null) {
                    viewModelShouldShowReason = viewModel.shouldShowReason;
                } else {
                    viewModelShouldShowReason = null;
                }
                updateLiveDataRegistration(11, viewModelShouldShowReason);
                // Unboxing turns a null Boolean, or a missing LiveData, into false, so the fault
                // reason area stays hidden until the view model reports true.
                boolean shouldShowReason = ViewDataBinding.safeUnbox(viewModelShouldShowReason != null ? (Boolean) viewModelShouldShowReason.getValue() : null);
                if (shouldShowReasonFlags != 0) {
                    dirtyFlags |= shouldShowReason ? Long.MIN_VALUE : 4611686018427387904L;
                }
                // false gives 8 (View.GONE), and true gives 0 (View.VISIBLE) for the fault reason
                // area.
                if (!shouldShowReason) {
                    ekycFaultReasonVisibility = 8;
                } else {
                    ekycFaultReasonVisibility = 0;
                }
            } else {
                ekycFaultReasonVisibility = 0;
            }
            // 0xd000 is the month bit 0x1000 plus the view model and invalidate bits.
            if ((dirtyFlags & 0xd000L) != 0) {
                LiveData viewModelDateOfBirthMonth;
                if (viewModel != null) {
                    viewModelDateOfBirthMonth = viewModel.dateOfBirthMonth;
                } else {
                    viewModelDateOfBirthMonth = null;
                }
                updateLiveDataRegistration(12, viewModelDateOfBirthMonth);
                if (viewModelDateOfBirthMonth != null) {
                    dateOfBirthMonthText = (String) viewModelDateOfBirthMonth.getValue();
                } else {
                    dateOfBirthMonthText = null;
                }
            } else {
                dateOfBirthMonthText = null;
            }
            // 0xe000 is the apartment bit 0x2000 plus the view model and invalidate bits.
            if ((dirtyFlags & 0xe000L) != 0) {
                LiveData viewModelApartmentAndSuite;
                if (viewModel != null) {
                    viewModelApartmentAndSuite = viewModel.apartmentAndSuite;
                } else {
                    viewModelApartmentAndSuite = null;
                }
                updateLiveDataRegistration(13, viewModelApartmentAndSuite);
                if (viewModelApartmentAndSuite != null) {
                    apartmentAndSuiteText = (String) viewModelApartmentAndSuite.getValue();
                } else {
                    apartmentAndSuiteText = null;
                }
            } else {
                apartmentAndSuiteText = null;
            }
        } else {
            // No bit in 0xffff was set, so every apply check below fails and these values are
            // never used.
            apartmentAndSuiteText = null;
            apartmentAndSuiteErrorText = null;
            domesticResidentErrorText = null;
            cityErrorText = null;
            dateOfBirthYearError = false;
            dateOfBirthMonthError = false;
            dateOfBirthErrorVisibility = 0;
            cityError = false;
            dateOfBirthErrorText = null;
            dateOfBirthDayError = false;
            cityErrorVisibility = 0;
            apartmentAndSuiteError = false;
            apartmentAndSuiteErrorVisibility = 0;
            streetNumberText = null;
            faultReasonText = null;
            katakanaFirstNameText = null;
            kanjiLastNameText = null;
            kanjiFirstNameText = null;
            dateOfBirthMonthText = null;
            dateOfBirthDayText = null;
            cityText = null;
            katakanaLastNameErrorState = null;
            genderBackground = null;
            foreignPepsErrorVisibility = 0;
            foreignPepsErrorText = null;
            errorTextFrameVisibility = 0;
            domesticResidentErrorVisibility = 0;
            genderErrorVisibility = 0;
            jobErrorVisibility = 0;
            katakanaErrorVisibility = 0;
            nameErrorVisibility = 0;
            nationalityErrorVisibility = 0;
            postalCodeErrorVisibility = 0;
            prefectureErrorVisibility = 0;
            spaceVisibility = 0;
            streetNumberError = false;
            streetNumberErrorVisibility = 0;
            utilizationPurposeErrorVisibility = 0;
            ekycFaultReasonVisibility = 0;
            katakanaLastNameText = null;
            postalCodeText = null;
            dateOfBirthYearText = null;
            prefectureErrorText = null;
            utilizationPurposeErrorText = null;
            postalCodeErrorText = null;
            nationalityErrorText = null;
            jobErrorText = null;
            katakanaFirstNameErrorState = null;
            katakanaErrorText = null;
            kanjiFirstNameErrorState = null;
            nameErrorText = null;
            kanjiLastNameErrorState = null;
            streetNumberErrorText = null;
            genderErrorText = null;
            prefectureBackground = null;
            nationalityBackground = null;
            jobBackground = null;
        }
        // setText leaves the view alone when its text already matches. That stops an echo from a
        // field's own write-back from resetting what the user is typing.
        if ((dirtyFlags & 0xe000L) != 0) {
            TextViewBindingAdapter.setText(this.apartmentAndSuite, apartmentAndSuiteText);
        }
        // Fields get different treatment here. Apartment, city and street number get both the
        // message through setError and a highlight flag through showError. The date fields get
        // only the flag. Postal code gets only the message. Gender, job, nationality and
        // prefecture get a background swap instead.
        if ((dirtyFlags & 0xc010L) != 0) {
            apartmentAndSuite.setError(apartmentAndSuiteErrorText);
            // showError receives the apartmentAndSuite flag from FormErrorState, which is false
            // when no state is set.
            CommonEditTextKt.showError(apartmentAndSuite, apartmentAndSuiteError);
            TextViewBindingAdapter.setText(this.apartmentAndSuiteErrorTextView, apartmentAndSuiteErrorText);
            this.apartmentAndSuiteErrorTextView.setVisibility(apartmentAndSuiteErrorVisibility);
            city.setError(cityErrorText);
            CommonEditTextKt.showError(city, cityError);
            TextViewBindingAdapter.setText(this.cityErrorTextView, cityErrorText);
            this.cityErrorTextView.setVisibility(cityErrorVisibility);
            // Each date part is highlighted on its own flag, while the shared date error text goes
            // to one text view.
            CommonEditTextKt.showError(dateOfBirthDay, dateOfBirthDayError);
            TextViewBindingAdapter.setText(this.dateOfBirthErrorTextView, dateOfBirthErrorText);
            this.dateOfBirthErrorTextView.setVisibility(dateOfBirthErrorVisibility);
            CommonEditTextKt.showError(dateOfBirthMonth, dateOfBirthMonthError);
            CommonEditTextKt.showError(dateOfBirthYear, dateOfBirthYearError);
            TextViewBindingAdapter.setText(this.domesticResidentErrorTextView, domesticResidentErrorText);
            this.domesticResidentErrorTextView.setVisibility(domesticResidentErrorVisibility);
            // errorTextFrame and space come from the same hasError value, so exactly one of them
            // is visible after this block.
            this.errorTextFrame.setVisibility(errorTextFrameVisibility);
            TextViewBindingAdapter.setText(this.foreignPepsErrorTextView, foreignPepsErrorText);
            this.foreignPepsErrorTextView.setVisibility(foreignPepsErrorVisibility);
            ViewBindingAdapter.setBackground(this.gender, genderBackground);
            TextViewBindingAdapter.setText(this.genderErrorTextView, genderErrorText);
            this.genderErrorTextView.setVisibility(genderErrorVisibility);
            ViewBindingAdapter.setBackground(this.job, jobBackground);
            TextViewBindingAdapter.setText(this.jobErrorTextView, jobErrorText);
            this.jobErrorTextView.setVisibility(jobErrorVisibility);
            // These setError calls pass the "error" or "" state worked out above, not a message.
            // The message for the name pair goes to nameErrorTextView.
            kanjiFirstName.setError(kanjiFirstNameErrorState);
            kanjiLastName.setError(kanjiLastNameErrorState);
            TextViewBindingAdapter.setText(this.katakanaErrorTextView, katakanaErrorText);
            this.katakanaErrorTextView.setVisibility(katakanaErrorVisibility);
            katakanaFirstName.setError(katakanaFirstNameErrorState);
            katakanaLastName.setError(katakanaLastNameErrorState);
            TextViewBindingAdapter.setText(this.nameErrorTextView, nameErrorText);
            this.nameErrorTextView.setVisibility(nameErrorVisibility);
            ViewBindingAdapter.setBackground(this.nationality, nationalityBackground);
            TextViewBindingAdapter.setText(this.nationalityErrorTextView, nationalityErrorText);
            this.nationalityErrorTextView.setVisibility(nationalityErrorVisibility);
            // The postal code field shows its message through setError only. Its separate text
            // view gets the same string.
            postalCode.setError(postalCodeErrorText);
            TextViewBindingAdapter.setText(this.postalCodeErrorTextView, postalCodeErrorText);
            this.postalCodeErrorTextView.setVisibility(postalCodeErrorVisibility);
            ViewBindingAdapter.setBackground(this.prefecture, prefectureBackground);
            TextViewBindingAdapter.setText(this.prefectureErrorTextView, prefectureErrorText);
            this.prefectureErrorTextView.setVisibility(prefectureErrorVisibility);
            this.space.setVisibility(spaceVisibility);
            streetNumber.setError(streetNumberErrorText);
            CommonEditTextKt.showError(streetNumber, streetNumberError);
            TextViewBindingAdapter.setText(this.streetNumberErrorTextView, streetNumberErrorText);
            this.streetNumberErrorTextView.setVisibility(streetNumberErrorVisibility);
            TextViewBindingAdapter.setText(this.utilizationPurposeErrorTextView, utilizationPurposeErrorText);
            this.utilizationPurposeErrorTextView.setVisibility(utilizationPurposeErrorVisibility);
        }
        // Only the 0x8000 bit set by invalidateAll, or the initial all-set mask, reaches this
        // block. A view model swap does not attach the watchers and click listeners again.
        if ((dirtyFlags & 0x8000L) != 0) {
            // Only the after-change listener slot that notifies the inverse binding is filled. The
            // null before, during and after callbacks add nothing else.
            TextViewBindingAdapter.setTextWatcher(this.apartmentAndSuite, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, apartmentAndSuiteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.city, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, cityandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.dateOfBirthDay, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, dateOfBirthDayandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.dateOfBirthMonth, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, dateOfBirthMonthandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.dateOfBirthYear, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, dateOfBirthYearandroidTextAttrChanged);
            // Clicks on the error frame go to source id 1, which raises errorMessageClickEvent.
            this.errorTextFrame.setOnClickListener(mCallback10);
            TextViewBindingAdapter.setTextWatcher(this.kanjiFirstName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, kanjiFirstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.kanjiLastName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, kanjiLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.katakanaFirstName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, katakanaFirstNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.katakanaLastName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, katakanaLastNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.postalCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, postalCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.streetNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, streetNumberandroidTextAttrChanged);
            // Clicks on the update button go to source id 2, which ends editing and posts
            // updateCustomerEvent.
            this.updateCustomerButton.setOnClickListener(mCallback11);
        }
        // Each field's text is applied only when its own bit, 0x4000 or 0x8000 is set, so a change
        // to one field leaves the others alone.
        if ((dirtyFlags & 0xc080L) != 0) {
            TextViewBindingAdapter.setText(this.city, cityText);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.dateOfBirthDay, dateOfBirthDayText);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            TextViewBindingAdapter.setText(this.dateOfBirthMonth, dateOfBirthMonthText);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            TextViewBindingAdapter.setText(this.dateOfBirthYear, dateOfBirthYearText);
        }
        // The fault reason area shows only when shouldShowReason is true.
        if ((dirtyFlags & 0xc800L) != 0) {
            this.ekycFaultReasonArea.setVisibility(ekycFaultReasonVisibility);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.kanjiFirstName, kanjiFirstNameText);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            TextViewBindingAdapter.setText(this.kanjiLastName, kanjiLastNameText);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.katakanaFirstName, katakanaFirstNameText);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.katakanaLastName, katakanaLastNameText);
        }
        // mboundView2 shows the fault reason text.
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, faultReasonText);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.postalCode, postalCodeText);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.streetNumber, streetNumberText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the first argument given to each ItemClickListener in the constructor, 1 for
        // the error frame and 2 for the update button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Raised on every click, even when the value is already true. setValue still
                    // notifies the observers each time.
                    viewModel.errorMessageClickEvent.setValue(true);
                }
                break;
            }
            case 2: {
                // viewModel
                RegistrationViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // isEditing is cleared before the event is posted. setValue notifies active
                    // observers inside this call, so they already see editing as ended.
                    viewModel.isEditing = false;
                    // A new ValueBox is created on each click, so every press posts a distinct
                    // value even though the Boolean inside is always TRUE.
                    viewModel.updateCustomerEvent.setValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
        }
    }
}
