/*
 * Keeps the account-name form's views in step with a CustomerRegistrationViewModel in both
 * directions. Twelve LiveData fields of the view model are observed, and each change reaches
 * onFieldChange, which sets one bit in mDirtyFlags. A later executeBindings pass reads the bits,
 * pulls fresh values for only the dirty groups and pushes them into the matching views: text,
 * visibility and error markers. Four inverse listeners carry the user's edits in the four name
 * fields back into the view model's MutableLiveData. The flags are shared by the observer
 * callbacks, setViewModel, invalidateAll and executeBindings, so every read and write of
 * mDirtyFlags happens under this object's lock.
 */
package jp.caldato.sdk.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;
import app.viewmodel.CustomerRegistrationViewModel;

/**
 * Bit layout of mDirtyFlags: bits 0x1 through 0x800 stand for the twelve observed LiveData in
 * local-field order 0 to 11, 0x1000 for a new view model, and 0x2000 for a full invalidation. Each
 * update block in executeBindings tests its own field bit together with 0x1000 and 0x2000. For
 * example, mask 0x3001 reacts to a kanjiLastName change, a new view model or invalidateAll, and to
 * nothing else.
 */
public class CaldaToFragmentSettingAccountNameBindingImpl extends CaldaToFragmentSettingAccountNameBinding  {

    /**
     * Stays null because this layout has no included layouts to hand to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by resource id and placed at slots 9 to
        // 12 of the bindings array. The views with bindings occupy the lower slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_edit_top, 9);
        sViewsWithIds.put(R.id.kanji_last_name_title, 10);
        sViewsWithIds.put(R.id.kanji_first_name_title, 11);
        sViewsWithIds.put(R.id.kanji_name_error, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private InverseBindingListener kanaFirstNameTextandroidTextAttrChanged = new InverseBindingListener() {
        // Fires on each text change in kanaFirstNameText. The current text is read at call time,
        // so the listener needs no state of its own.
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.katakanaFirstName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(kanaFirstNameText);
            // localize variables for thread safety
            CustomerRegistrationViewModel viewModel = mViewModel;
            // With no view model, or a view model whose katakanaFirstName is null, the edit stays
            // only in the view and is not stored.
            if (viewModel != null) {
                MutableLiveData viewModelKatakanaFirstName = viewModel.katakanaFirstName;
                if (viewModelKatakanaFirstName != null) {
                    // LiveData.setValue must run on the main thread, which holds here because text
                    // watchers fire there. The new value comes back through the observer as dirty
                    // bit 0x400. TextViewBindingAdapter.setText leaves the view alone when the
                    // text is already equal, which keeps this round trip from looping.
                    viewModelKatakanaFirstName.setValue((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Does the same write-back for kanaLastNameText into katakanaLastName; the stored value
     * returns through dirty bit 0x4.
     */
    private InverseBindingListener kanaLastNameTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.katakanaLastName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(kanaLastNameText);
            // localize variables for thread safety
            CustomerRegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelKatakanaLastName = viewModel.katakanaLastName;
                if (viewModelKatakanaLastName != null) {
                    viewModelKatakanaLastName.setValue((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Does the same write-back for kanjiFirstNameText into kanjiFirstName; the stored value
     * returns through dirty bit 0x40.
     */
    private InverseBindingListener kanjiFirstNameTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.kanjiFirstName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(kanjiFirstNameText);
            // localize variables for thread safety
            CustomerRegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelKanjiFirstName = viewModel.kanjiFirstName;
                if (viewModelKanjiFirstName != null) {
                    viewModelKanjiFirstName.setValue((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Does the same write-back for kanjiLastNameText into kanjiLastName; the stored value returns
     * through dirty bit 0x1.
     */
    private InverseBindingListener kanjiLastNameTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.kanjiLastName
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(kanjiLastNameText);
            // localize variables for thread safety
            CustomerRegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData viewModelKanjiLastName = viewModel.kanjiLastName;
                if (viewModelKanjiLastName != null) {
                    viewModelKanjiLastName.setValue((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the 13 views under root into an array, with slot 0 as the root LinearLayout, and
     * hands it to the private constructor.
     */
    public CaldaToFragmentSettingAccountNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingAccountNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 here is the count of observed local fields, matching ids 0 to 11 in onFieldChange
        // and updateLiveDataRegistration. Each array slot is cast to the type the parent binding's
        // field expects, so a layout change that moves or retypes a view must keep these slots
        // aligned or construction fails with a ClassCastException.
        super(bindingComponent, root, 12
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (CommonEditText) bindings[6]
            , (CommonEditText) bindings[5]
            , (CommonEditText) bindings[3]
            , (CommonEditText) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (PrimaryColorButton) bindings[8]
            , (ScrollView) bindings[9]
            );
        // Clears the tags that marked the bound views for lookup by mapBindings, now that the
        // views are held in fields.
        this.descText.setTag(null);
        this.errorKanaName.setTag(null);
        this.errorKanjiName.setTag(null);
        this.kanaFirstNameText.setTag(null);
        this.kanaLastNameText.setTag(null);
        this.kanjiFirstNameText.setTag(null);
        this.kanjiLastNameText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        // Links the root view back to this binding, so the binding can be found from the view
        // later.
        setRootTag(root);
        // mDirtyFlags starts with every bit set, so hasPendingBindings is already true before this
        // call. invalidateAll narrows the flags to 0x2000 and schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned here, not ORed, so any pending field bits are dropped.
                // Nothing is lost, because 0x2000 is part of every update mask and forces every
                // block to run. It is also the only bit that attaches the four text watchers.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is set, whether it came from a LiveData change, a new
            // view model or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 27, the same id setViewModel announces, is accepted. A value of another
        // type under that id fails at the cast with a ClassCastException. Any other id returns
        // false, so the caller can tell the variable is not part of this layout.
        if (27 == variableId) {
            setViewModel((CustomerRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CustomerRegistrationViewModel ViewModel) {
        // The field is assigned before the flag is set, so the next executeBindings reads the new
        // model. Bit 0x1000 is in every update mask, so all twelve LiveData are read again from
        // the new model and their observations moved to it. With a null model, each registration
        // is given null and each view gets the empty default.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that the view model property changed, then schedules a
        // rebind.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from local field localFieldId to the handler that sets that field's
        // dirty bit. The ids match those passed to updateLiveDataRegistration in executeBindings;
        // for example, field 4 is kanjiNameValidationErrorText and maps to bit 0x10. An unknown id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKanjiLastName((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSaveButtonLabel((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelKatakanaLastName((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDescriptionVisibility((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelKanjiNameValidationErrorText((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelKanaNameValidationErrorText((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelKanjiFirstName((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelKatakanaFirstNameInValid((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelKanjiLastNameInValid((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelKanjiFirstNameInValid((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onChangeViewModelKatakanaFirstName((MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelKatakanaLastNameInValid((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows one rule. Only fieldId 0, the id a LiveData change arrives with,
     * sets the bit and returns true, and a true result is what makes the base class schedule a
     * rebind. Any other fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelKanjiLastName(MutableLiveData ViewModelKanjiLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A saveButtonLabel change sets bit 0x2, which drives both the button's text and its
     * visibility.
     */
    private boolean onChangeViewModelSaveButtonLabel(androidx.lifecycle.LiveData ViewModelSaveButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKatakanaLastName(MutableLiveData ViewModelKatakanaLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A descriptionVisibility change sets bit 0x8, which only affects descText's visibility.
     */
    private boolean onChangeViewModelDescriptionVisibility(androidx.lifecycle.LiveData ViewModelDescriptionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKanjiNameValidationErrorText(androidx.lifecycle.LiveData ViewModelKanjiNameValidationErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKanaNameValidationErrorText(androidx.lifecycle.LiveData ViewModelKanaNameValidationErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKanjiFirstName(MutableLiveData ViewModelKanjiFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each of the four InValid flags has its own bit (0x80, 0x100, 0x200, 0x800), so one field's
     * error marker can change without touching the others.
     */
    private boolean onChangeViewModelKatakanaFirstNameInValid(androidx.lifecycle.LiveData ViewModelKatakanaFirstNameInValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKanjiLastNameInValid(androidx.lifecycle.LiveData ViewModelKanjiLastNameInValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKanjiFirstNameInValid(androidx.lifecycle.LiveData ViewModelKanjiFirstNameInValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKatakanaFirstName(MutableLiveData ViewModelKatakanaFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKatakanaLastNameInValid(androidx.lifecycle.LiveData ViewModelKatakanaLastNameInValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being updated then sets a fresh bit and causes another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so all groups in this pass use the same instance,
        // even if setViewModel runs meanwhile.
        CustomerRegistrationViewModel viewModel = mViewModel;
        // Strings default to null and booleans to false. Inside each block, a null view model or
        // LiveData leaves these defaults, so setText receives null and TextUtils.isEmpty(null) is
        // true.
        java.lang.String viewModelKanjiLastNameGet = null;
        java.lang.String viewModelSaveButtonLabelGet = null;
        int viewModelKanaNameValidationErrorTextValueIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelSaveButtonLabelValueIsEmpty = false;
        int viewModelSaveButtonLabelValueIsEmptyViewGONEViewVISIBLE = 0;
        int viewModelKanjiNameValidationErrorTextValueIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelKanjiNameValidationErrorTextValueIsEmpty = false;
        java.lang.String viewModelKanjiFirstNameGet = null;
        java.lang.String viewModelKatakanaFirstNameInValidErrorViewModelKatakanaFirstNameInValidAndroidStringEmpty = null;
        java.lang.String viewModelKanjiLastNameInValidErrorViewModelKanjiLastNameInValidAndroidStringEmpty = null;
        java.lang.String viewModelKanjiFirstNameInValidErrorViewModelKanjiFirstNameInValidAndroidStringEmpty = null;
        boolean viewModelKanaNameValidationErrorTextValueIsEmpty = false;
        java.lang.String viewModelKatakanaLastNameGet = null;
        java.lang.String viewModelKanaNameValidationErrorTextValue = null;
        java.lang.String viewModelKatakanaLastNameInValidErrorViewModelKatakanaLastNameInValidAndroidStringEmpty = null;
        int viewModelDescriptionVisibilityBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelKanjiNameValidationErrorTextValue = null;
        java.lang.String viewModelKanjiLastNameGet_ = null;
        java.lang.String viewModelKatakanaFirstNameGet = null;
        boolean viewModelDescriptionVisibilityBooleanTrue = false;

        // 0x3fff covers the twelve field bits plus 0x1000 and 0x2000. The higher bits set further
        // down live only in the local copy.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Example: after kanjiLastName changes, the flags are 0x1. 0x1 & 0x3001 is nonzero, so
            // this block runs; 0x1 & 0x3002 is zero, so the save button block is skipped.
            if ((dirtyFlags & 0x3001L) != 0) {
                    androidx.lifecycle.LiveData viewModelKanjiLastName = null;
                    if (viewModel != null) {
                        // read viewModel.kanjiLastName
                        viewModelKanjiLastName = viewModel.kanjiLastName;
                    }
                    // Observes the current LiveData under local field 0 and drops any earlier
                    // observation in that slot, so a swapped view model or LiveData instance is
                    // followed. Passing null only removes the observation.
                    updateLiveDataRegistration(0, viewModelKanjiLastName);

                    if (viewModelKanjiLastName != null) {
                        viewModelKanjiLastNameGet = (java.lang.String) viewModelKanjiLastName.getValue();
                    }


                    viewModelKanjiLastNameGet_ = viewModelKanjiLastNameGet;
            }
            // Example: a label of null or "" makes isEmpty true, so the button is set to GONE; any
            // non-empty label, such as "Save", makes it VISIBLE.
            if ((dirtyFlags & 0x3002L) != 0) {
                    androidx.lifecycle.LiveData viewModelSaveButtonLabel = null;
                    if (viewModel != null) {
                        // read viewModel.saveButtonLabel
                        viewModelSaveButtonLabel = viewModel.saveButtonLabel;
                    }
                    updateLiveDataRegistration(1, viewModelSaveButtonLabel);

                    if (viewModelSaveButtonLabel != null) {
                        viewModelSaveButtonLabelGet = (java.lang.String) viewModelSaveButtonLabel.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.saveButtonLabel)
                    viewModelSaveButtonLabelValueIsEmpty = TextUtils.isEmpty(viewModelSaveButtonLabelGet);
                // Records which branch was taken (0x800000 for an empty label, 0x400000 otherwise)
                // in the local flags copy only; mDirtyFlags itself is not touched.
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelSaveButtonLabelValueIsEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.saveButtonLabel) ? View.GONE : View.VISIBLE
                    viewModelSaveButtonLabelValueIsEmptyViewGONEViewVISIBLE = ((viewModelSaveButtonLabelValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                    androidx.lifecycle.LiveData viewModelKatakanaLastName = null;
                    if (viewModel != null) {
                        // read viewModel.katakanaLastName
                        viewModelKatakanaLastName = viewModel.katakanaLastName;
                    }
                    updateLiveDataRegistration(2, viewModelKatakanaLastName);

                    if (viewModelKatakanaLastName != null) {
                        viewModelKatakanaLastNameGet = (java.lang.String) viewModelKatakanaLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                androidx.lifecycle.LiveData viewModelDescriptionVisibility = null;
                if (viewModel != null) {
                    // read viewModel.descriptionVisibility
                    viewModelDescriptionVisibility = viewModel.descriptionVisibility;
                }
                updateLiveDataRegistration(3, viewModelDescriptionVisibility);

                // safeUnbox turns a null Boolean into false. A missing LiveData or an unset value
                // therefore hides descText with GONE instead of failing on unboxing.
                viewModelDescriptionVisibilityBooleanTrue = ViewDataBinding.safeUnbox(viewModelDescriptionVisibility != null ? (java.lang.Boolean) viewModelDescriptionVisibility.getValue() : null);
                if((dirtyFlags & 0x3008L) != 0) {
                    if(viewModelDescriptionVisibilityBooleanTrue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.descriptionVisibility ? View.VISIBLE : View.GONE
                    viewModelDescriptionVisibilityBooleanTrueViewVISIBLEViewGONE = ((viewModelDescriptionVisibilityBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The kanji error label is shown only when it has text: "" or null gives GONE, and any
            // other text gives VISIBLE. The same text is written into the label.
            if ((dirtyFlags & 0x3010L) != 0) {
                    androidx.lifecycle.LiveData viewModelKanjiNameValidationErrorText = null;
                    if (viewModel != null) {
                        // read viewModel.kanjiNameValidationErrorText
                        viewModelKanjiNameValidationErrorText = viewModel.kanjiNameValidationErrorText;
                    }
                    updateLiveDataRegistration(4, viewModelKanjiNameValidationErrorText);

                    if (viewModelKanjiNameValidationErrorText != null) {
                        viewModelKanjiNameValidationErrorTextValue = (java.lang.String) viewModelKanjiNameValidationErrorText.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.kanjiNameValidationErrorText)
                    viewModelKanjiNameValidationErrorTextValueIsEmpty = TextUtils.isEmpty(viewModelKanjiNameValidationErrorTextValue);
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelKanjiNameValidationErrorTextValueIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.kanjiNameValidationErrorText) ? View.GONE : View.VISIBLE
                    viewModelKanjiNameValidationErrorTextValueIsEmptyViewGONEViewVISIBLE = ((viewModelKanjiNameValidationErrorTextValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Follows the same show-only-when-non-empty rule for the kana error label, through
            // local field 5 and bit 0x20.
            if ((dirtyFlags & 0x3020L) != 0) {
                    androidx.lifecycle.LiveData viewModelKanaNameValidationErrorText = null;
                    if (viewModel != null) {
                        // read viewModel.kanaNameValidationErrorText
                        viewModelKanaNameValidationErrorText = viewModel.kanaNameValidationErrorText;
                    }
                    updateLiveDataRegistration(5, viewModelKanaNameValidationErrorText);

                    if (viewModelKanaNameValidationErrorText != null) {
                        viewModelKanaNameValidationErrorTextValue = (java.lang.String) viewModelKanaNameValidationErrorText.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.kanaNameValidationErrorText)
                    viewModelKanaNameValidationErrorTextValueIsEmpty = TextUtils.isEmpty(viewModelKanaNameValidationErrorTextValue);
                if((dirtyFlags & 0x3020L) != 0) {
                    if(viewModelKanaNameValidationErrorTextValueIsEmpty) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.kanaNameValidationErrorText) ? View.GONE : View.VISIBLE
                    viewModelKanaNameValidationErrorTextValueIsEmptyViewGONEViewVISIBLE = ((viewModelKanaNameValidationErrorTextValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                androidx.lifecycle.LiveData viewModelKanjiFirstName = null;
                if (viewModel != null) {
                    // read viewModel.kanjiFirstName
                    viewModelKanjiFirstName = viewModel.kanjiFirstName;
                }
                updateLiveDataRegistration(6, viewModelKanjiFirstName);

                if (viewModelKanjiFirstName != null) {
                    viewModelKanjiFirstNameGet = (java.lang.String) viewModelKanjiFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                androidx.lifecycle.LiveData viewModelKatakanaFirstNameInValid = null;
                if (viewModel != null) {
                    // read viewModel.katakanaFirstNameInValid
                    viewModelKatakanaFirstNameInValid = viewModel.katakanaFirstNameInValid;
                }
                updateLiveDataRegistration(7, viewModelKatakanaFirstNameInValid);

                // A true flag becomes the string "error" for setError on kanaFirstNameText; false
                // or null becomes "".
                boolean viewModelKatakanaFirstNameInValidBooleanTrue = ViewDataBinding.safeUnbox(viewModelKatakanaFirstNameInValid != null ? (java.lang.Boolean) viewModelKatakanaFirstNameInValid.getValue() : null);

                if((dirtyFlags & 0x3080L) != 0) {
                    if(viewModelKatakanaFirstNameInValidBooleanTrue) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.katakanaFirstNameInValid ? "error" : ""
                    viewModelKatakanaFirstNameInValidErrorViewModelKatakanaFirstNameInValidAndroidStringEmpty = ((viewModelKatakanaFirstNameInValidBooleanTrue) ? ("error") : (""));
            }
            // Applies the same true-to-"error" rule for kanjiLastNameText, through local field 8
            // and bit 0x100.
            if ((dirtyFlags & 0x3100L) != 0) {
                androidx.lifecycle.LiveData viewModelKanjiLastNameInValid = null;
                if (viewModel != null) {
                    // read viewModel.kanjiLastNameInValid
                    viewModelKanjiLastNameInValid = viewModel.kanjiLastNameInValid;
                }
                updateLiveDataRegistration(8, viewModelKanjiLastNameInValid);

                boolean viewModelKanjiLastNameInValidBooleanTrue = ViewDataBinding.safeUnbox(viewModelKanjiLastNameInValid != null ? (java.lang.Boolean) viewModelKanjiLastNameInValid.getValue() : null);

                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewModelKanjiLastNameInValidBooleanTrue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.kanjiLastNameInValid ? "error" : ""
                    viewModelKanjiLastNameInValidErrorViewModelKanjiLastNameInValidAndroidStringEmpty = ((viewModelKanjiLastNameInValidBooleanTrue) ? ("error") : (""));
            }
            // Applies the same rule for kanjiFirstNameText, through local field 9 and bit 0x200.
            if ((dirtyFlags & 0x3200L) != 0) {
                androidx.lifecycle.LiveData viewModelKanjiFirstNameInValid = null;
                if (viewModel != null) {
                    // read viewModel.kanjiFirstNameInValid
                    viewModelKanjiFirstNameInValid = viewModel.kanjiFirstNameInValid;
                }
                updateLiveDataRegistration(9, viewModelKanjiFirstNameInValid);

                boolean viewModelKanjiFirstNameInValidBooleanTrue = ViewDataBinding.safeUnbox(viewModelKanjiFirstNameInValid != null ? (java.lang.Boolean) viewModelKanjiFirstNameInValid.getValue() : null);

                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewModelKanjiFirstNameInValidBooleanTrue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.kanjiFirstNameInValid ? "error" : ""
                    viewModelKanjiFirstNameInValidErrorViewModelKanjiFirstNameInValidAndroidStringEmpty = ((viewModelKanjiFirstNameInValidBooleanTrue) ? ("error") : (""));
            }
            // Reads katakanaFirstName through local field 10; its text reaches kanaFirstNameText
            // in the write phase.
            if ((dirtyFlags & 0x3400L) != 0) {
                    androidx.lifecycle.LiveData viewModelKatakanaFirstName = null;
                    if (viewModel != null) {
                        // read viewModel.katakanaFirstName
                        viewModelKatakanaFirstName = viewModel.katakanaFirstName;
                    }
                    updateLiveDataRegistration(10, viewModelKatakanaFirstName);

                    if (viewModelKatakanaFirstName != null) {
                        viewModelKatakanaFirstNameGet = (java.lang.String) viewModelKatakanaFirstName.getValue();
                    }
            }
            // Applies the same true-to-"error" rule for kanaLastNameText, through local field 11
            // and bit 0x800.
            if ((dirtyFlags & 0x3800L) != 0) {
                androidx.lifecycle.LiveData viewModelKatakanaLastNameInValid = null;
                if (viewModel != null) {
                    // read viewModel.katakanaLastNameInValid
                    viewModelKatakanaLastNameInValid = viewModel.katakanaLastNameInValid;
                }
                updateLiveDataRegistration(11, viewModelKatakanaLastNameInValid);

                boolean viewModelKatakanaLastNameInValidBooleanTrue = ViewDataBinding.safeUnbox(viewModelKatakanaLastNameInValid != null ? (java.lang.Boolean) viewModelKatakanaLastNameInValid.getValue() : null);

                if((dirtyFlags & 0x3800L) != 0) {
                    if(viewModelKatakanaLastNameInValidBooleanTrue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.katakanaLastNameInValid ? "error" : ""
                    viewModelKatakanaLastNameInValidErrorViewModelKatakanaLastNameInValidAndroidStringEmpty = ((viewModelKatakanaLastNameInValidBooleanTrue) ? ("error") : (""));
            }
        }
        // Write phase: each view is touched only when its group's mask matches. A change to one
        // LiveData therefore never rewrites text the user is typing in another field.
        if ((dirtyFlags & 0x3008L) != 0) {

            this.descText.setVisibility(viewModelDescriptionVisibilityBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Text is set before visibility, from values read together above, so the label never
            // shows with text from an older pass.
            TextViewBindingAdapter.setText(this.errorKanaName, viewModelKanaNameValidationErrorTextValue);
            this.errorKanaName.setVisibility(viewModelKanaNameValidationErrorTextValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            TextViewBindingAdapter.setText(this.errorKanjiName, viewModelKanjiNameValidationErrorTextValue);
            this.errorKanjiName.setVisibility(viewModelKanjiNameValidationErrorTextValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            TextViewBindingAdapter.setText(this.kanaFirstNameText, viewModelKatakanaFirstNameGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.kanaFirstNameText.setError(viewModelKatakanaFirstNameInValidErrorViewModelKatakanaFirstNameInValidAndroidStringEmpty);
        }
        // The watchers are attached only on a full invalidation (0x2000), not on field or view
        // model changes. The listener objects last for the binding's life and read mViewModel each
        // time they fire, so they need no update when the model changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.kanaFirstNameText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, kanaFirstNameTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.kanaLastNameText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, kanaLastNameTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.kanjiFirstNameText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, kanjiFirstNameTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.kanjiLastNameText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, kanjiLastNameTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // Receives katakanaLastName's value, or null when the model or LiveData is absent,
            // which empties the field.
            TextViewBindingAdapter.setText(this.kanaLastNameText, viewModelKatakanaLastNameGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.kanaLastNameText.setError(viewModelKatakanaLastNameInValidErrorViewModelKatakanaLastNameInValidAndroidStringEmpty);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            TextViewBindingAdapter.setText(this.kanjiFirstNameText, viewModelKanjiFirstNameGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.kanjiFirstNameText.setError(viewModelKanjiFirstNameInValidErrorViewModelKanjiFirstNameInValidAndroidStringEmpty);
        }
        // Writes the copy of kanjiLastName's value made in the read phase; it runs on the same
        // mask, 0x3001.
        if ((dirtyFlags & 0x3001L) != 0) {

            TextViewBindingAdapter.setText(this.kanjiLastNameText, viewModelKanjiLastNameGet_);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.kanjiLastNameText.setError(viewModelKanjiLastNameInValidErrorViewModelKanjiLastNameInValidAndroidStringEmpty);
        }
        // Label text and visibility come from the same read, so they are always updated together.
        if ((dirtyFlags & 0x3002L) != 0) {

            TextViewBindingAdapter.setText(this.saveButton, viewModelSaveButtonLabelGet);
            this.saveButton.setVisibility(viewModelSaveButtonLabelValueIsEmptyViewGONEViewVISIBLE);
        }
    }
}
