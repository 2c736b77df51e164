/*
 * Binds an address-editing screen to a CustomerViewModel. Seven LiveData values drive the
 * postal-code and address fields, three validation-error labels, the prefecture spinner
 * background, the save button and the visibility of a description text. A change arrives either
 * through setViewModel or through a LiveData observer registered in executeBindings. Both only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * updates only the views whose bits were set. The two inverse listeners write user edits of the
 * two text fields back into the view model, which closes the two-way loop. LiveData updates are
 * only observed once a lifecycle owner has been set on the binding.
 */
package jp.caldato.sdk.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.compat.AppCompatDrawables;
import app.viewmodel.CustomerViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

/**
 * The view fields and mViewModel are inherited, since only mboundView0 is declared here; this
 * class adds the dirty-bit bookkeeping and turns view-model values into view state.
 */
public class CaldaToFragmentSettingAccountAddressBindingImpl extends CaldaToFragmentSettingAccountAddressBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no bound expression to slots 9–13 of the bindings
        // array. The nine views whose tags the constructor clears fill slots 0–8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_scroll_view, 9);
        sViewsWithIds.put(R.id.postal_code_label, 10);
        sViewsWithIds.put(R.id.prefecture_label, 11);
        sViewsWithIds.put(R.id.prefecture_frame, 12);
        sViewsWithIds.put(R.id.address_label, 13);
    }
    /**
     * Reverse half of the address binding: it reads the field's current text and stores it in
     * viewModel.address.
     */
    private InverseBindingListener addressTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.getValue()
            String newAddress = TextViewBindingAdapter.getTextString(addressText);
            // mViewModel is read when the edit happens, not when the listener was attached, so the
            // listener follows a view model that was swapped later.
            CustomerViewModel viewModel = mViewModel;
            // With no view model, or a null address LiveData, the edit stays only in the view.
            if (viewModel != null) {
                MutableLiveData<String> address = viewModel.address;
                if (address != null) {
                    // setValue must run on the main thread, which is where text-change callbacks
                    // arrive. The observer registered in slot 3 then marks bit 0x8 and the text is
                    // bound back.
                    address.setValue(newAddress);
                }
            }
        }
    };
    /**
     * Same reverse flow as the address listener, but from postalCodeText into
     * viewModel.postalCode, which is observed in slot 5 (bit 0x20).
     */
    private InverseBindingListener postalCodeTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.postalCode.getValue()
            String newPostalCode = TextViewBindingAdapter.getTextString(postalCodeText);
            CustomerViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> postalCode = viewModel.postalCode;
                if (postalCode != null) {
                    postalCode.setValue(newPostalCode);
                }
            }
        }
    };
    // views
    private final LinearLayout mboundView0;

    public CaldaToFragmentSettingAccountAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 14-element array. The size must exceed 13,
        // the largest slot used by the constructor or sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingAccountAddressBindingImpl(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 7 is the number of observer slots, one for each LiveData registered in
        // executeBindings (slots 0–6), matching the cases of onFieldChange. Each cast assumes the
        // view type at that slot, so moving a view in the layout means changing these indexes.
        super(bindingComponent, root, 7
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (ScrollView) bindings[9]
            , (CommonEditText) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (CommonEditText) bindings[2]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[12]
            , (TextView) bindings[11]
            , (AppCompatSpinner) bindings[4]
            , (PrimaryColorButton) bindings[8]
            , (TextView) bindings[1]
            );
        // Clears the binding tags by which mapBindings located these views.
        this.addressErrorLabel.setTag(null);
        this.addressText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postalCodeErrorLabel.setTag(null);
        this.postalCodeText.setTag(null);
        this.prefectureErrorLabel.setTag(null);
        this.prefectureSpinner.setTag(null);
        this.saveButton.setTag(null);
        this.updateAddressDesc.setTag(null);
        // Stores this binding on the root view so that later lookups on that view return the same
        // binding.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x100 and schedules the first
        // executeBindings, which reads every value and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. That is enough because 0x100 is part of every mask in
                // executeBindings, so every value is re-read, and by itself it guards the
                // attaching of the watchers.
                mDirtyFlags = 0x100L;
        }
        // Only schedules the rebind; the views change when executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 27 is handled, and its value must be a CustomerViewModel or the cast throws. Any
        // other id returns false so the caller knows this layout has no such variable.
        if (27 == variableId) {
            setViewModel((CustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CustomerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every per-property mask, so a new view model makes executeBindings
            // re-read all seven LiveData and move each observer to the new model's objects. The
            // text watchers are guarded by 0x100 alone and stay attached.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners of this binding that its property 27 has changed.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // handler sets bit 1 << localFieldId, and a true return makes the base class request a
        // rebind. Example: the postal code in slot 5 changes, bit 0x20 is set, and only the 0x1a0
        // steps run.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddressValidationErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSaveButtonLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPostalCodeValidationErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescriptionVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPostalCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPrefectureValidationErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot leaves the flags unchanged and asks for no rebind.
        return false;
    }
    /**
     * A LiveData observer reports fieldId 0. Only that id marks bit 0x1; any other id is ignored
     * and returns false. The six handlers below follow the same pattern with bits 0x2 through
     * 0x40.
     */
    private boolean onChangeViewModelAddressValidationErrorText(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressValidationErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelSaveButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostalCodeValidationErrorText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPostalCodeValidationErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 also fires after the address inverse listener writes an edit, so the typed text is
     * bound back into the field.
     */
    private boolean onChangeViewModelAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDescriptionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPostalCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrefectureValidationErrorText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPrefectureValidationErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Two phases. First it reads the dirty LiveData values and derives visibilities and a drawable
     * from them; then it writes those values into the views. Both phases test the same masks, so a
     * view is written only when its value was read in this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while the views
        // are being written sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every step in this pass uses the same view model, even if setViewModel runs
        // at the same time.
        CustomerViewModel viewModel = mViewModel;
        // These defaults stand only when a step runs with a null view model or a null LiveData.
        // Then the texts stay null, and the error labels and save button get GONE because
        // TextUtils.isEmpty(null) is true.
        String viewModelAddressValidationErrorTextGetValue = null;
        int addressErrorLabelVisibility = 0;
        String viewModelSaveButtonLabelGetValue = null;
        int saveButtonVisibility = 0;
        String viewModelPostalCodeValidationErrorTextGetValue = null;
        int postalCodeErrorLabelVisibility = 0;
        String viewModelAddressGetValue = null;
        int updateAddressDescVisibility = 0;
        String viewModelPostalCodeGetValue = null;
        String viewModelPrefectureValidationErrorTextGetValue = null;
        int prefectureErrorLabelVisibility = 0;
        Drawable prefectureSpinnerBackground = null;

        // 0x1ff is the union of bits 0–8. When none is set, no value is read and no view below is
        // written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 combines this value's own bit 0x1 with 0x80 (new view model) and 0x100 (full
            // invalidation). The other masks are built the same way.
            if ((dirtyFlags & 0x181L) != 0) {
                    LiveData<String> viewModelAddressValidationErrorText = null;
                    if (viewModel != null) {
                        // read viewModel.addressValidationErrorText
                        viewModelAddressValidationErrorText = viewModel.addressValidationErrorText;
                    }
                    // Observes this LiveData in slot 0 and replaces whatever object was observed
                    // there before. Passing null drops the registration, for example after the
                    // view model is set to null.
                    updateLiveDataRegistration(0, viewModelAddressValidationErrorText);


                    if (viewModelAddressValidationErrorText != null) {
                        // read viewModel.addressValidationErrorText.getValue()
                        viewModelAddressValidationErrorTextGetValue = viewModelAddressValidationErrorText.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.addressValidationErrorText.getValue())
                    boolean addressErrorEmpty = TextUtils.isEmpty(viewModelAddressValidationErrorTextGetValue);
                if((dirtyFlags & 0x181L) != 0) {
                    if(addressErrorEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // An error text that is null or "" gives GONE; a text such as "Required" gives
                    // VISIBLE.
                    addressErrorLabelVisibility = addressErrorEmpty ? View.GONE : View.VISIBLE;
            }
            // The save button shows only while its label LiveData holds a non-empty string, so the
            // view model hides the button by clearing the label.
            if ((dirtyFlags & 0x182L) != 0) {
                    LiveData<String> viewModelSaveButtonLabel = null;
                    if (viewModel != null) {
                        // read viewModel.saveButtonLabel
                        viewModelSaveButtonLabel = viewModel.saveButtonLabel;
                    }
                    updateLiveDataRegistration(1, viewModelSaveButtonLabel);


                    if (viewModelSaveButtonLabel != null) {
                        // read viewModel.saveButtonLabel.getValue()
                        viewModelSaveButtonLabelGetValue = viewModelSaveButtonLabel.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.saveButtonLabel.getValue())
                    boolean saveButtonLabelEmpty = TextUtils.isEmpty(viewModelSaveButtonLabelGetValue);
                if((dirtyFlags & 0x182L) != 0) {
                    if(saveButtonLabelEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    saveButtonVisibility = saveButtonLabelEmpty ? View.GONE : View.VISIBLE;
            }
            // Same pattern as the address error, in slot 2 with bit 0x4, for the postal-code error
            // label and field error.
            if ((dirtyFlags & 0x184L) != 0) {
                    LiveData<String> viewModelPostalCodeValidationErrorText = null;
                    if (viewModel != null) {
                        // read viewModel.postalCodeValidationErrorText
                        viewModelPostalCodeValidationErrorText = viewModel.postalCodeValidationErrorText;
                    }
                    updateLiveDataRegistration(2, viewModelPostalCodeValidationErrorText);


                    if (viewModelPostalCodeValidationErrorText != null) {
                        // read viewModel.postalCodeValidationErrorText.getValue()
                        viewModelPostalCodeValidationErrorTextGetValue = viewModelPostalCodeValidationErrorText.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.postalCodeValidationErrorText.getValue())
                    boolean postalCodeErrorEmpty = TextUtils.isEmpty(viewModelPostalCodeValidationErrorTextGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(postalCodeErrorEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    postalCodeErrorLabelVisibility = postalCodeErrorEmpty ? View.GONE : View.VISIBLE;
            }
            // Only the text is read here and nothing is derived from it. The observer in slot 3
            // matters because the inverse listener writes into this LiveData.
            if ((dirtyFlags & 0x188L) != 0) {
                    LiveData<String> viewModelAddress = null;
                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    updateLiveDataRegistration(3, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    LiveData<Boolean> viewModelDescriptionVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.descriptionVisibility
                        viewModelDescriptionVisibility = viewModel.descriptionVisibility;
                    }
                    updateLiveDataRegistration(4, viewModelDescriptionVisibility);


                    // read ViewDataBinding.safeUnbox(viewModel.descriptionVisibility.getValue())
                    boolean descriptionVisible = ViewDataBinding.safeUnbox(viewModelDescriptionVisibility != null ? viewModelDescriptionVisibility.getValue() : null);
                if((dirtyFlags & 0x190L) != 0) {
                    if(descriptionVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // true gives VISIBLE; false or null gives GONE.
                    updateAddressDescVisibility = !descriptionVisible ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData<String> viewModelPostalCode = null;
                    if (viewModel != null) {
                        // read viewModel.postalCode
                        viewModelPostalCode = viewModel.postalCode;
                    }
                    updateLiveDataRegistration(5, viewModelPostalCode);


                    if (viewModelPostalCode != null) {
                        // read viewModel.postalCode.getValue()
                        viewModelPostalCodeGetValue = viewModelPostalCode.getValue();
                    }
            }
            // A prefecture error drives both its label and the spinner background, because the
            // spinner is not a text field and so gets no setError.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    LiveData<String> viewModelPrefectureValidationErrorText = null;
                    if (viewModel != null) {
                        // read viewModel.prefectureValidationErrorText
                        viewModelPrefectureValidationErrorText = viewModel.prefectureValidationErrorText;
                    }
                    updateLiveDataRegistration(6, viewModelPrefectureValidationErrorText);


                    if (viewModelPrefectureValidationErrorText != null) {
                        // read viewModel.prefectureValidationErrorText.getValue()
                        viewModelPrefectureValidationErrorTextGetValue = viewModelPrefectureValidationErrorText.getValue();
                    }


                    // read TextUtils.isEmpty(viewModel.prefectureValidationErrorText.getValue())
                    boolean prefectureErrorEmpty = TextUtils.isEmpty(viewModelPrefectureValidationErrorTextGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(prefectureErrorEmpty) {
                            dirtyFlags |= 0x11000L;
                    }
                    else {
                            dirtyFlags |= 0x8800L;
                    }
                }
                    // spinner background switches between the normal and the error drawable
                    prefectureSpinnerBackground = AppCompatDrawables.getDrawable(prefectureSpinner.getContext(), prefectureErrorEmpty ? R.drawable.coin_plus_common_edit_text_background : R.drawable.coin_plus_common_edit_text_background_error);
                    // As with the other error texts, an empty or null value hides the label.
                    prefectureErrorLabelVisibility = prefectureErrorEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // Write phase. Each block repeats the mask of its read step, so it never writes the
        // defaults from a step that did not run.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.addressErrorLabel, viewModelAddressValidationErrorTextGetValue);
            this.addressErrorLabel.setVisibility(addressErrorLabelVisibility);
            // The same text goes to the label and to the field's own error; a null text clears the
            // field error.
            this.addressText.setError(viewModelAddressValidationErrorTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged. That
            // stops an edit that the inverse listener pushed into the LiveData from being written
            // back and disturbing the cursor.
            TextViewBindingAdapter.setText(this.addressText, viewModelAddressGetValue);
        }
        // Runs only on a full invalidation and not when the view model changes, because the
        // listeners read mViewModel each time they fire.
        if ((dirtyFlags & 0x100L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((androidx.databinding.InverseBindingListener)addressTextandroidTextAttrChanged));
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postalCodeText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((androidx.databinding.InverseBindingListener)postalCodeTextandroidTextAttrChanged));
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.postalCodeErrorLabel, viewModelPostalCodeValidationErrorTextGetValue);
            this.postalCodeErrorLabel.setVisibility(postalCodeErrorLabelVisibility);
            this.postalCodeText.setError(viewModelPostalCodeValidationErrorTextGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.postalCodeText, viewModelPostalCodeGetValue);
        }
        // Applies the prefecture error text, its visibility and the spinner background chosen in
        // the read step.
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.prefectureErrorLabel, viewModelPrefectureValidationErrorTextGetValue);
            this.prefectureErrorLabel.setVisibility(prefectureErrorLabelVisibility);
            ViewBindingAdapter.setBackground(this.prefectureSpinner, prefectureSpinnerBackground);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.saveButton, viewModelSaveButtonLabelGetValue);
            this.saveButton.setVisibility(saveButtonVisibility);
        }
        // Only visibility is bound for the description; its text is not set here.
        if ((dirtyFlags & 0x190L) != 0) {

            this.updateAddressDesc.setVisibility(updateAddressDescVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addressValidationErrorText
        flag 1 (0x2L): viewModel.saveButtonLabel
        flag 2 (0x4L): viewModel.postalCodeValidationErrorText
        flag 3 (0x8L): viewModel.address
        flag 4 (0x10L): viewModel.descriptionVisibility
        flag 5 (0x20L): viewModel.postalCode
        flag 6 (0x40L): viewModel.prefectureValidationErrorText
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
