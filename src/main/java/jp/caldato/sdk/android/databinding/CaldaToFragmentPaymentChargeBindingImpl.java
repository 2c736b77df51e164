/*
 * Binds the payment charge screen to a PaymentChargeViewModel. Four LiveData values (selected bank
 * account, its title, the charge value and the error message) and the plain layoutId field feed
 * the text, typeface and background of the views. Six click listeners and an inverse text listener
 * send user input back to the view model. Each change, whether a new view model, a LiveData update
 * or invalidateAll, only ORs a bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes all bits at once, re-reads only the groups whose bits are set and
 * pushes the results into the views.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import font.FontLoader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.compat.AppCompatDrawables;

import callback.ClickCallbackHandler;

import jp.caldato.core.android.model.BankAccount;

import app.viewmodel.PaymentChargeViewModel;
import jp.caldato.sdk.android.R;

public class CaldaToFragmentPaymentChargeBindingImpl extends CaldaToFragmentPaymentChargeBinding implements ClickCallbackHandler {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback29;
    /**
     * Inverse side of the two-way binding on paymentChargeEditText: each edit copies the current
     * text into the view model's charge value LiveData. It does nothing while no view model is set
     * or getChargeValue() returns null, so the typed text then stays only in the view. If that
     * LiveData is registered in slot 2, the write sets flag 0x4 and a rebind sets the same text
     * back, which TextViewBindingAdapter.setText skips because the text is unchanged.
     */
    private InverseBindingListener paymentChargeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.chargeValue
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(paymentChargeEditText);
            // viewModel.chargeValue
            MutableLiveData viewModelChargeValue = null;
            // viewModel
            PaymentChargeViewModel viewModel = mViewModel;
            boolean viewModelIsNotNull = viewModel != null;
            // viewModel.chargeValue != null
            boolean viewModelChargeValueJavaLangObjectNull = false;



            viewModelIsNotNull = viewModel != null;
            if (viewModelIsNotNull) {


                // The LiveData is looked up on every edit rather than cached, so it follows
                // whichever view model is set when the text changes.
                viewModelChargeValue = viewModel.bankAccountChargeExecUseCase.getChargeValue();

                viewModelChargeValueJavaLangObjectNull = (viewModelChargeValue) != (null);
                if (viewModelChargeValueJavaLangObjectNull) {




                    viewModelChargeValue.setValue(text);
                }
            }
        }
    };

    static {
        sIncludes = null;
        // Maps the IDs of views that have no bound value to their index in the bindings array, 14
        // to 20; these are the header, titles, bank icon, spinner and source view cast for the
        // superclass constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_charge_header, 14);
        sViewsWithIds.put(R.id.payment_charge_input_title, 15);
        sViewsWithIds.put(R.id.payment_charge_input_yen, 16);
        sViewsWithIds.put(R.id.payment_charge_select_charge_source_view, 17);
        sViewsWithIds.put(R.id.payment_charge_select_charge_source_title, 18);
        sViewsWithIds.put(R.id.bank_icon, 19);
        sViewsWithIds.put(R.id.payment_charge_bank_account_select_spinner, 20);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton mboundView13;
    @NonNull
    private final android.widget.TextView mboundView5;

    public CaldaToFragmentPaymentChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 21 views from root, one per index 0 to 20, and the private
        // constructor then casts each slot to the type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentPaymentChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots; it matches the LiveData registrations 0
        // to 3 made in executeBindings and the four cases of onFieldChange.
        super(bindingComponent, root, 4
            , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[19]
            , (jp.caldato.sdk.android.ui.view.widget.ButtonTextView) bindings[9]
            , (jp.caldato.sdk.android.ui.view.widget.ButtonTextView) bindings[6]
            , (jp.caldato.sdk.android.ui.view.widget.ButtonTextView) bindings[7]
            , (jp.caldato.sdk.android.ui.view.widget.ButtonTextView) bindings[8]
            , (jp.caldato.sdk.android.ui.view.widget.ChargeBankAccountSelectSpinner) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[1]
            , (jp.caldato.sdk.android.ui.view.widget.AmountEditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (jp.caldato.sdk.android.ui.view.widget.ButtonTextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (jp.caldato.sdk.android.ui.view.widget.LinkRelativeLayout) bindings[17]
            );
        // Indexes 10, 11, 13 and 5 receive bound values or listeners but are not exposed by the
        // superclass, so they are kept here as private fields.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.paymentCharge10000View.setTag(null);
        this.paymentCharge1000View.setTag(null);
        this.paymentCharge3000View.setTag(null);
        this.paymentCharge5000View.setTag(null);
        this.paymentChargeBaseView.setTag(null);
        this.paymentChargeCloseView.setTag(null);
        this.paymentChargeEditText.setTag(null);
        this.paymentChargeInputClearView.setTag(null);
        this.paymentChargeInputView.setTag(null);
        this.paymentChargeSelectChargeSourceDropDown.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new ItemClickListener(3, 7, this);
        // Each listener carries a number from 1 to 6, the same numbers _internalCallbackOnClick
        // switches on; executeBindings puts 1 on the clear view, 2 to 5 on the 1000, 3000, 5000
        // and 10000 views, and 6 on mboundView13.
        mCallback28 = new ItemClickListener(1, 7, this);
        mCallback32 = new ItemClickListener(5, 7, this);
        mCallback31 = new ItemClickListener(4, 7, this);
        mCallback33 = new ItemClickListener(6, 7, this);
        mCallback29 = new ItemClickListener(2, 7, this);
        // invalidateAll sets only flag 0x20, so the first executeBindings reads every group and
        // also attaches the listeners and text watcher, which no other flag does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every group mask tested in
                // executeBindings (0x31, 0x32, 0x30, 0x34, 0x38 and 0x20 alone), so this one bit
                // redoes all of them and any older bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initializer fills mDirtyFlags with all ones, but the constructor's invalidateAll
            // replaces that with 0x20, so this stays true until the first executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27 is the variable id this binding accepts for the view model; any other id changes
        // nothing and returns false so the caller can tell the variable was not applied.
        if (27 == variableId) {
            setViewModel((PaymentChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentChargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 is in every group mask except the 0x20 one, so a new view model makes the
            // next pass re-read all four LiveData values and layoutId and move the registrations
            // to its objects; click listeners are not reattached, as they read mViewModel only
            // when clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // selected bank account, 1 its title, 2 charge value, 3 error message; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedBankAccount((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedBankAccountTitle((MediatorLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelChargeValue((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedBankAccount(androidx.lifecycle.LiveData ViewModelSelectedBankAccount, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData value and sets this slot's bit 0x1;
        // any other fieldId returns false and marks nothing. The three methods below follow the
        // same rule with bits 0x2, 0x4 and 0x8.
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

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one locked step means a change arriving while views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        boolean viewModelErrorMessageViewModelErrorMessageJavaLangStringBoolean = false;
        boolean viewModelErrorMessageEmpty = false;
        boolean viewModelErrorMessageNullOrEmpty = false;
        java.lang.String viewModelChargeValueJavaLangStringGetViewModelChargeValue = null;
        android.graphics.Typeface viewModelLayoutIdViewModelLayoutIdViewModelLayoutId = null;
        androidx.lifecycle.LiveData viewModelErrorMessage = null;
        androidx.lifecycle.LiveData viewModelChargeValue = null;
        java.lang.String viewModelSelectedBankAccountTitleViewModelSelectedBankAccountTitleJavaLangString = null;
        java.lang.String viewModelErrorMessageViewModelErrorMessageJavaLangString = null;
        androidx.lifecycle.LiveData viewModelSelectedBankAccountTitle = null;
        androidx.lifecycle.LiveData viewModelSelectedBankAccount = null;
        int viewModelLayoutId = 0;
        java.lang.String viewModelSelectedBankAccountGetViewTitle = null;
        android.graphics.drawable.Drawable paymentChargeSelectedBankInfoViewPaymentChargeInputViewAndroidDrawableViewError = null;
        BankAccount viewModelSelectedBankAccountGetValue = null;

        // 0x3f covers bits 0x1 to 0x20; the result bits 0x40 to 0x200 are only ever set on the
        // local copy below, never in mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Example: only the selected account LiveData changed, so dirtyFlags is 0x1; 0x1 &
                // 0x31 is nonzero while 0x32, 0x30, 0x34 and 0x38 all give 0, so only mboundView11
                // is rewritten.
                if ((dirtyFlags & 0x31L) != 0) {



                        if (mViewModel != null) {
                            // read viewModel.selectedBankAccount
                            viewModelSelectedBankAccount = mViewModel.bankAccountChargeExecUseCase.getSelectedBankAccount();
                        }
                        // Registering the current LiveData, or none when it is null, keeps slot 0
                        // tied to the current view model's object rather than to one from a
                        // previous view model.
                        updateLiveDataRegistration(0, viewModelSelectedBankAccount);


                        if (viewModelSelectedBankAccount != null) {
                            // read viewModel.selectedBankAccount.getValue()
                            viewModelSelectedBankAccountGetValue = (BankAccount) viewModelSelectedBankAccount.getValue();
                        }


                        // With no view model, no LiveData or no selected account the account
                        // number stays null, and mboundView11 then shows no text instead of an old
                        // number.
                        if (viewModelSelectedBankAccountGetValue != null) {
                            // read viewModel.selectedBankAccount.getValue().getAccountNumber()
                            viewModelSelectedBankAccountGetViewTitle = viewModelSelectedBankAccountGetValue.getAccountNumber();
                        }
                }
                // Same pattern for the account title, mask 0x32, registered in slot 1 and shown in
                // mboundView10.
                if ((dirtyFlags & 0x32L) != 0) {



                        if (mViewModel != null) {
                            // read viewModel.selectedBankAccountTitle
                            viewModelSelectedBankAccountTitle = mViewModel.bankAccountChargeExecUseCase.getSelectedBankAccountTitle();
                        }
                        updateLiveDataRegistration(1, viewModelSelectedBankAccountTitle);


                        if (viewModelSelectedBankAccountTitle != null) {
                            // read viewModel.selectedBankAccountTitle.getValue()
                            viewModelSelectedBankAccountTitleViewModelSelectedBankAccountTitleJavaLangString = (java.lang.String) viewModelSelectedBankAccountTitle.getValue();
                        }
                }
                // layoutId is a plain field, not LiveData, so only invalidateAll or setViewModel
                // (mask 0x30) reloads the typeface; with no view model the load is given 0.
                if ((dirtyFlags & 0x30L) != 0) {



                        if (mViewModel != null) {
                            // read viewModel.layoutId
                            viewModelLayoutId = mViewModel.layoutId;
                        }


                        // read FontLoader.load(viewModel.layoutId)
                        viewModelLayoutIdViewModelLayoutIdViewModelLayoutId = FontLoader.load(getRoot().getContext(), viewModelLayoutId);
                }
                // Charge value group, mask 0x34, registered in slot 2; its string goes into
                // paymentChargeEditText further down.
                if ((dirtyFlags & 0x34L) != 0) {



                        if (mViewModel != null) {
                            // read viewModel.chargeValue
                            viewModelChargeValue = mViewModel.bankAccountChargeExecUseCase.getChargeValue();
                        }
                        updateLiveDataRegistration(2, viewModelChargeValue);


                        if (viewModelChargeValue != null) {
                            // read viewModel.chargeValue.getValue()
                            viewModelChargeValueJavaLangStringGetViewModelChargeValue = (java.lang.String) viewModelChargeValue.getValue();
                        }
                }
                // Error message group, mask 0x38; the one message decides both the text in
                // mboundView5 and the background of paymentChargeInputView.
                if ((dirtyFlags & 0x38L) != 0) {



                        if (mViewModel != null) {
                            // read viewModel.errorMessage
                            viewModelErrorMessage = mViewModel.chargeShowErrorMessageImpl.getErrorMessage();
                        }
                        updateLiveDataRegistration(3, viewModelErrorMessage);


                        if (viewModelErrorMessage != null) {
                            // read viewModel.errorMessage.getValue()
                            viewModelErrorMessageViewModelErrorMessageJavaLangString = (java.lang.String) viewModelErrorMessage.getValue();
                        }





                        // read viewModel.errorMessage.getValue() == null
                        viewModelErrorMessageViewModelErrorMessageJavaLangStringBoolean = viewModelErrorMessageViewModelErrorMessageJavaLangString == null;
                    // Records the null test on the local copy as 0x200 for null or 0x100 for a
                    // string, so the emptiness check below can rely on 0x100 meaning getValue()
                    // returned a non-null string.
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelErrorMessageViewModelErrorMessageJavaLangStringBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // the empty check only runs when the message is not null
                    viewModelErrorMessageEmpty = (dirtyFlags & 0x100L) != 0 && viewModelErrorMessageViewModelErrorMessageJavaLangString.isEmpty();
                    // Example: a null message gives 0x200 and true at once; "" gives 0x100 and
                    // isEmpty true, so also true; "x" gives false. True selects
                    // R.drawable.coin_plus_common_edit_text_background and false its _error
                    // variant, with 0x80 or 0x40 recording which.
                    viewModelErrorMessageNullOrEmpty = viewModelErrorMessageViewModelErrorMessageJavaLangStringBoolean ? true : viewModelErrorMessageEmpty;
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewModelErrorMessageNullOrEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read viewModel.errorMessage is null or empty ? drawable 2131231017 : drawable 2131231018
                    paymentChargeSelectedBankInfoViewPaymentChargeInputViewAndroidDrawableViewError = AppCompatDrawables.getDrawable(paymentChargeInputView.getContext(), viewModelErrorMessageNullOrEmpty ? R.drawable.coin_plus_common_edit_text_background : R.drawable.coin_plus_common_edit_text_background_error);
                }
        }
        // Background and message text change in the same pass, so a message that becomes null or
        // empty clears mboundView5 and swaps the background back together.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.paymentChargeInputView, paymentChargeSelectedBankInfoViewPaymentChargeInputViewAndroidDrawableViewError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelErrorMessageViewModelErrorMessageJavaLangString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelSelectedBankAccountTitleViewModelSelectedBankAccountTitleJavaLangString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelSelectedBankAccountGetViewTitle);
        }
        // All seven ButtonTextView views share the one typeface loaded from layoutId.
        if ((dirtyFlags & 0x30L) != 0) {

            this.paymentCharge10000View.setTypeface(viewModelLayoutIdViewModelLayoutIdViewModelLayoutId);
            this.paymentCharge1000View.setTypeface(viewModelLayoutIdViewModelLayoutIdViewModelLayoutId);
            this.paymentCharge3000View.setTypeface(viewModelLayoutIdViewModelLayoutIdViewModelLayoutId);
            this.paymentCharge5000View.setTypeface(viewModelLayoutIdViewModelLayoutIdViewModelLayoutId);
            this.paymentChargeCloseView.setTypeface(viewModelLayoutIdViewModelLayoutIdViewModelLayoutId);
            this.paymentChargeInputClearView.setTypeface(viewModelLayoutIdViewModelLayoutIdViewModelLayoutId);
            this.paymentChargeSelectChargeSourceDropDown.setTypeface(viewModelLayoutIdViewModelLayoutIdViewModelLayoutId);
        }
        // Only the 0x20 bit from invalidateAll reaches this block, so listeners and the text
        // watcher are attached on the first pass and after later invalidateAll calls, not on
        // setViewModel or LiveData changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView13.setOnClickListener(mCallback33);
            this.paymentCharge10000View.setOnClickListener(mCallback32);
            this.paymentCharge1000View.setOnClickListener(mCallback29);
            this.paymentCharge3000View.setOnClickListener(mCallback30);
            this.paymentCharge5000View.setOnClickListener(mCallback31);
            // Only the text-changed listener is given, so every edit of paymentChargeEditText is
            // reported to paymentChargeEditTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.paymentChargeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, paymentChargeEditTextandroidTextAttrChanged);
            this.paymentChargeInputClearView.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // This runs after the watcher is attached in the same pass, so text set here is also
            // reported through the watcher to the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentChargeEditText, viewModelChargeValueJavaLangStringGetViewModelChargeValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each case copies mViewModel into a local before the null test so the test and the call
        // use the same reference; a click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                PaymentChargeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Number 1 comes from paymentChargeInputClearView and clears the charge value
                    // through the use case.
                    viewModel.bankAccountChargeExecUseCase.clearChargeValue();
                }
                break;
            }
            case 2: {
                // viewModel
                PaymentChargeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Cases 2 to 5 differ only in the amount given to addChargeAmount: 1000L,
                    // 3000L, 5000L and 10000L, from the matching views wired in executeBindings.
                    viewModel.bankAccountChargeExecUseCase.addChargeAmount(1000L);
                }
                break;
            }
            case 3: {
                // viewModel
                PaymentChargeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.bankAccountChargeExecUseCase.addChargeAmount(3000L);
                }
                break;
            }
            case 4: {
                // viewModel
                PaymentChargeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.bankAccountChargeExecUseCase.addChargeAmount(5000L);
                }
                break;
            }
            case 5: {
                // viewModel
                PaymentChargeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.bankAccountChargeExecUseCase.addChargeAmount(10000L);
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                PaymentChargeViewModel viewModel = mViewModel;




                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Number 6 belongs only to the button at mboundView13, which asks the use case
                    // to validate the charge input.
                    viewModel.bankAccountChargeExecUseCase.validateChargeInput();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedBankAccount
        flag 1 (0x2L): viewModel.selectedBankAccountTitle
        flag 2 (0x4L): viewModel.chargeValue
        flag 3 (0x8L): viewModel.errorMessage
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.errorMessage is null or empty == false
        flag 7 (0x80L): viewModel.errorMessage is null or empty == true
        flag 8 (0x100L): viewModel.errorMessage == null == false
        flag 9 (0x200L): viewModel.errorMessage == null == true
    flag mapping end*/
    //end
}
