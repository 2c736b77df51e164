/*
 * Binds a bank-account charge screen to an InnerTabBankAccountChargeViewModel. It shows the charge
 * amount, the selected account's title and number, an error message with a matching input
 * background and a fee-free hint link, and it turns taps into view-model calls. Each observed
 * LiveData change, and each new view model, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose masks
 * match. Text typed into the amount field flows back into the use case's charge LiveData through
 * an inverse listener.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import font.FontLoader;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.compat.AppCompatDrawables;
import app.event.ValueBox;

import callback.ClickCallbackHandler;

import jp.caldato.core.android.model.BankAccount;

import app.viewmodel.InnerTabBankAccountChargeViewModel;
import jp.caldato.sdk.android.R;

/**
 * Also a ClickCallbackHandler: each ItemClickListener built in the constructor receives this
 * object as its third argument, and _internalCallbackOnClick holds one case per listener number.
 */
public class CaldaToFragmentInnerTabBankAccountChargeBindingImpl extends CaldaToFragmentInnerTabBankAccountChargeBinding implements ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by resource id and given the fixed slots 15
        // to 25 of the bindings array; slots 0 to 14 are not listed here and are matched by
        // mapBindings through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charge_input_title, 15);
        sViewsWithIds.put(R.id.charge_input_yen, 16);
        sViewsWithIds.put(R.id.space_before_charge1000, 17);
        sViewsWithIds.put(R.id.space_after_charge1000, 18);
        sViewsWithIds.put(R.id.space_after_charge3000, 19);
        sViewsWithIds.put(R.id.space_after_charge5000, 20);
        sViewsWithIds.put(R.id.space_after_charge10000, 21);
        sViewsWithIds.put(R.id.select_charge_account, 22);
        sViewsWithIds.put(R.id.charge_select_charge_source_title, 23);
        sViewsWithIds.put(R.id.bunk_icon, 24);
        sViewsWithIds.put(R.id.charge_bank_account_select_spinner, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.LinkTextView mboundView6;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // listeners
    private InverseBindingListener chargeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the charge value of the view model's use case
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(chargeEditText);
            // localize variables for thread safety
            InnerTabBankAccountChargeViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // With no view model, or with a null charge LiveData, the typed text is dropped
                // and the LiveData keeps its old value.
                MutableLiveData chargeValue = viewModel.bankAccountChargeExecUseCase.getCharge();
                if (chargeValue != null) {
                    chargeValue.setValue(text);
                }
            }
        }
    };

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x40.
     * Bits 0x1 to 0x10 mirror local fields 0 to 4, 0x20 marks a new view model and 0x40 a full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    public CaldaToFragmentInnerTabBankAccountChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, one slot for each index 0 to 25 read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentInnerTabBankAccountChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[24]
            , (jp.caldato.sdk.android.ui.view.widget.ButtonTextView) bindings[10]
            , (jp.caldato.sdk.android.ui.view.widget.ButtonTextView) bindings[7]
            , (jp.caldato.sdk.android.ui.view.widget.ButtonTextView) bindings[8]
            , (jp.caldato.sdk.android.ui.view.widget.ButtonTextView) bindings[9]
            , (jp.caldato.sdk.android.ui.view.widget.ChargeBankAccountSelectSpinner) bindings[25]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[14]
            , (jp.caldato.sdk.android.ui.view.widget.AmountEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout) bindings[5]
            , (jp.caldato.sdk.android.ui.view.widget.ButtonTextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (jp.caldato.sdk.android.ui.view.widget.LinkRelativeLayout) bindings[22]
            , (android.widget.Space) bindings[18]
            , (android.widget.Space) bindings[21]
            , (android.widget.Space) bindings[19]
            , (android.widget.Space) bindings[20]
            , (android.widget.Space) bindings[17]
            );
        // Clears the tags that mapBindings read to find these views.
        this.charge10000View.setTag(null);
        this.charge1000View.setTag(null);
        this.charge3000View.setTag(null);
        this.charge5000View.setTag(null);
        this.chargeButton.setTag(null);
        this.chargeEditText.setTag(null);
        this.chargeErrorTextView.setTag(null);
        this.chargeFeeFreeHintLink.setTag(null);
        this.chargeInputClearView.setTag(null);
        this.chargeInputView.setTag(null);
        this.chargeSelectChargeSourceDropDown.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new ItemClickListener(6, 7, this);
        mCallback19 = new ItemClickListener(2, 7, this);
        mCallback24 = new ItemClickListener(7, 7, this);
        mCallback21 = new ItemClickListener(4, 7, this);
        mCallback20 = new ItemClickListener(3, 7, this);
        mCallback22 = new ItemClickListener(5, 7, this);
        mCallback18 = new ItemClickListener(1, 7, this);
        // Queues the first full pass, which is also the pass that attaches the click listeners and
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so other pending bits are dropped; nothing is lost,
                // because every mask tested in executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the binding id of the viewModel variable
        if (27 == variableId) {
            setViewModel((InnerTabBankAccountChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InnerTabBankAccountChargeViewModel ViewModel) {
        // Sets only 0x20, which rereads every value but skips the 0x40 listener block; the
        // listeners read mViewModel at tap time, so they need no rewiring.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id is the slot passed to updateLiveDataRegistration in executeBindings;
        // an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedBankAccount((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedBankAccountTitle((MediatorLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelChargeValue((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelShouldShowHint((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedBankAccount(androidx.lifecycle.LiveData ViewModelSelectedBankAccount, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the field dirty; any
        // other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedBankAccountTitle(MediatorLiveData ViewModelSelectedBankAccountTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeValue(MutableLiveData ViewModelChargeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.LiveData ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is registered to the view model's feeFreeState in executeBindings, so this
     * sets bit 0x10 when that value changes.
     */
    private boolean onChangeViewModelShouldShowHint(androidx.lifecycle.LiveData ViewModelShouldShowHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InnerTabBankAccountChargeViewModel viewModel = mViewModel;
        String viewModelSelectedBankAccountAccountNumber = null;
        String viewModelSelectedBankAccountTitle = null;
        Typeface viewModelJavaLangObjectNullGetLocalizedFont = null;
        String viewModelChargeValue = null;
        String viewModelChargeErrorMessage = null;
        boolean viewModelErrorMessageIsNull = false;
        int viewModelErrorMessageJavaLangStringEmptyViewVISIBLEViewGONE = 0;
        int viewModelFeeFreeStateVisibility = 0;
        Drawable chargeInputViewBackground = null;

        // 0x7f covers all seven state bits; if none is set, no LiveData is read and the later
        // blocks find no matching bits.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask joins one field bit with 0x20 and 0x40, so a new view model or a full
            // rebind rereads every value; for example 0x61 = 0x40 | 0x20 | 0x1.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.LiveData viewModelSelectedBankAccount = null;
                if (viewModel != null) {
                    viewModelSelectedBankAccount = viewModel.bankAccountChargeExecUseCase.getSelectedBankAccount();
                }
                // Re-registers slot 0 on the current LiveData, so after a view-model swap the old
                // one no longer drives this binding; a null argument just unregisters the slot.
                updateLiveDataRegistration(0, viewModelSelectedBankAccount);

                BankAccount selectedBankAccount = null;
                if (viewModelSelectedBankAccount != null) {
                    selectedBankAccount = (BankAccount) viewModelSelectedBankAccount.getValue();
                }

                // With no account selected the number stays null, and mboundView12 is later given
                // null text.
                if (selectedBankAccount != null) {
                    viewModelSelectedBankAccountAccountNumber = selectedBankAccount.getAccountNumber();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.LiveData viewModelSelectedBankAccountTitle1 = null;
                if (viewModel != null) {
                    viewModelSelectedBankAccountTitle1 = viewModel.bankAccountChargeExecUseCase.getSelectedBankAccountTitle();
                }
                updateLiveDataRegistration(1, viewModelSelectedBankAccountTitle1);

                if (viewModelSelectedBankAccountTitle1 != null) {
                    viewModelSelectedBankAccountTitle = (String) viewModelSelectedBankAccountTitle1.getValue();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // Without a view model the font is looked up with layout id 0.
                int viewModelLayoutId = viewModel != null ? viewModel.layoutId : 0;
                viewModelJavaLangObjectNullGetLocalizedFont = FontLoader.getFont(getRoot().getContext(), viewModelLayoutId);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.LiveData viewModelChargeValue1 = null;
                if (viewModel != null) {
                    viewModelChargeValue1 = viewModel.bankAccountChargeExecUseCase.getCharge();
                }
                updateLiveDataRegistration(2, viewModelChargeValue1);

                if (viewModelChargeValue1 != null) {
                    viewModelChargeValue = (String) viewModelChargeValue1.getValue();
                }
            }
            long errorMessageFlags = dirtyFlags & 0x68L;
            if (errorMessageFlags != 0) {
                androidx.lifecycle.LiveData viewModelErrorMessage1 = null;
                if (viewModel != null) {
                    viewModelErrorMessage1 = viewModel.chargeShowErrorMessageImpl.getErrorMessage();
                }
                updateLiveDataRegistration(3, viewModelErrorMessage1);

                if (viewModelErrorMessage1 != null) {
                    viewModelChargeErrorMessage = (String) viewModelErrorMessage1.getValue();
                }

                // isEmpty treats null and "" alike for visibility, while the separate null check
                // feeds the background choice below.
                boolean errorMessageEmpty = TextUtils.isEmpty(viewModelChargeErrorMessage);
                viewModelErrorMessageIsNull = viewModelChargeErrorMessage == null;
                if (errorMessageFlags != 0) {
                    // Bits 0x2000 and 0x4000 are set only on this local copy and record which
                    // branch was taken.
                    dirtyFlags |= errorMessageEmpty ? 0x4000L : 0x2000L;
                }
                // 0x1000 marks a null error message, 0x800 a non-null one
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelErrorMessageIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Example: a message "Amount too large" gives VISIBLE; null or "" gives GONE.
                viewModelErrorMessageJavaLangStringEmptyViewVISIBLEViewGONE = errorMessageEmpty ? View.GONE : View.VISIBLE;
            }
            long hintFlags = dirtyFlags & 0x70L;
            if (hintFlags != 0) {
                androidx.lifecycle.LiveData viewModelFeeFreeState = null;
                if (viewModel != null) {
                    viewModelFeeFreeState = viewModel.feeFreeState;
                }
                updateLiveDataRegistration(4, viewModelFeeFreeState);

                // safeUnbox turns a null LiveData or a null value into false, so the hint link
                // stays GONE until the state is true.
                boolean viewModelFeeFreeStateGetValue = ViewDataBinding.safeUnbox(viewModelFeeFreeState != null ? (Boolean) viewModelFeeFreeState.getValue() : null);
                if (hintFlags != 0) {
                    dirtyFlags |= viewModelFeeFreeStateGetValue ? 0x100L : 0x80L;
                }
                viewModelFeeFreeStateVisibility = viewModelFeeFreeStateGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // a null or empty error message picks the first background
        boolean errorMessageBlank = (dirtyFlags & 0x800L) != 0 && "".equals(viewModelChargeErrorMessage);
        long backgroundFlags = dirtyFlags & 0x68L;
        if (backgroundFlags != 0) {
            if (viewModelErrorMessageIsNull) {
                errorMessageBlank = true;
            }
            if (backgroundFlags != 0) {
                dirtyFlags |= errorMessageBlank ? 0x400L : 0x200L;
            }
            chargeInputViewBackground = AppCompatDrawables.getDrawable(chargeInputView.getContext(), errorMessageBlank ? R.drawable.coin_plus_common_edit_text_background : R.drawable.coin_plus_common_edit_text_background_error);
        }
        // Runs only on a full rebind (bit 0x40, set by invalidateAll), so the listeners and the
        // text watcher are attached once, not on every value change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.charge10000View.setOnClickListener(mCallback23);
            this.charge1000View.setOnClickListener(mCallback20);
            this.charge3000View.setOnClickListener(mCallback21);
            this.charge5000View.setOnClickListener(mCallback22);
            this.chargeButton.setOnClickListener(mCallback24);
            // Only the after-change inverse listener is installed; it writes typed text into the
            // charge LiveData, and that change comes back through bit 0x4.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.chargeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, chargeEditTextandroidTextAttrChanged);
            this.chargeFeeFreeHintLink.setOnClickListener(mCallback19);
            this.chargeInputClearView.setOnClickListener(mCallback18);
        }
        // The same font goes to all eight text views whenever the view model is new or everything
        // is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {
            this.charge10000View.setTypeface(viewModelJavaLangObjectNullGetLocalizedFont);
            this.charge1000View.setTypeface(viewModelJavaLangObjectNullGetLocalizedFont);
            this.charge3000View.setTypeface(viewModelJavaLangObjectNullGetLocalizedFont);
            this.charge5000View.setTypeface(viewModelJavaLangObjectNullGetLocalizedFont);
            this.chargeEditText.setTypeface(viewModelJavaLangObjectNullGetLocalizedFont);
            this.chargeInputClearView.setTypeface(viewModelJavaLangObjectNullGetLocalizedFont);
            this.chargeSelectChargeSourceDropDown.setTypeface(viewModelJavaLangObjectNullGetLocalizedFont);
            this.mboundView6.setTypeface(viewModelJavaLangObjectNullGetLocalizedFont);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged,
            // which keeps the edit-to-LiveData-to-setText round trip from looping or moving the
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeEditText, viewModelChargeValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chargeErrorTextView, viewModelChargeErrorMessage);
            this.chargeErrorTextView.setVisibility(viewModelErrorMessageJavaLangStringEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.chargeInputView, chargeInputViewBackground);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.chargeFeeFreeHintLink.setVisibility(viewModelFeeFreeStateVisibility);
        }
        // Title and account number come from separate LiveData with bits 0x2 and 0x1, so each can
        // refresh on its own.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelSelectedBankAccountTitle);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelSelectedBankAccountAccountNumber);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each case reads mViewModel at tap time; with no view model the tap does nothing.
        switch(sourceId) {
            // Cases 3 to 6 set the preset amounts 1000, 3000, 5000 and 10000, coming from
            // charge1000View, charge3000View, charge5000View and charge10000View.
            case 6: {
                // localize variables for thread safety
                InnerTabBankAccountChargeViewModel viewModel = mViewModel;

                if ((viewModel) != (null)) {
                    viewModel.bankAccountChargeExecUseCase.setCharge(10000L);
                }
                break;
            }
            // Case 2 comes from the fee-free hint link; postValue hands the boxed true to the
            // LiveData from any thread.
            case 2: {
                // localize variables for thread safety
                InnerTabBankAccountChargeViewModel viewModel = mViewModel;

                if ((viewModel) != (null)) {
                    viewModel.showHintState.postValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            // Case 7 comes from chargeButton.
            case 7: {
                // localize variables for thread safety
                InnerTabBankAccountChargeViewModel viewModel = mViewModel;

                if ((viewModel) != (null)) {
                    viewModel.bankAccountChargeExecUseCase.charge();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                InnerTabBankAccountChargeViewModel viewModel = mViewModel;

                if ((viewModel) != (null)) {
                    viewModel.bankAccountChargeExecUseCase.setCharge(3000L);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                InnerTabBankAccountChargeViewModel viewModel = mViewModel;

                if ((viewModel) != (null)) {
                    viewModel.bankAccountChargeExecUseCase.setCharge(1000L);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                InnerTabBankAccountChargeViewModel viewModel = mViewModel;

                if ((viewModel) != (null)) {
                    viewModel.bankAccountChargeExecUseCase.setCharge(5000L);
                }
                break;
            }
            // Case 1 comes from chargeInputClearView.
            case 1: {
                // localize variables for thread safety
                InnerTabBankAccountChargeViewModel viewModel = mViewModel;

                if ((viewModel) != (null)) {
                    viewModel.bankAccountChargeExecUseCase.selectChargeSource();
                }
                break;
            }
        }
    }
}
