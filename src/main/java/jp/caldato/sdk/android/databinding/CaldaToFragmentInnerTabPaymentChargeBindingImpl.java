/*
 * Binds the payment charge screen's views to a ChargeViewModel, pushing LiveData values into the
 * views and sending clicks and typed text back to the view model. Each observed LiveData and the
 * view model itself owns one bit in mDirtyFlags, and its change callback sets that bit.
 * executeBindings takes and clears the bits, then refreshes only the views tied to them. The
 * amount field is two-way: chargeValue fills the EditText, and the inverse listener writes edits
 * back. Preset amount buttons, the clear view and the submit button all go through one click
 * dispatcher keyed by source id.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import font.FontLoader;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ClickCallbackHandler;

import app.compat.AppCompatDrawables;

import jp.caldato.core.android.model.BankAccount;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.AmountEditText;
import jp.caldato.sdk.android.ui.view.widget.ButtonTextView;
import jp.caldato.sdk.android.ui.view.widget.ChargeBankAccountSelectSpinner;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;
import jp.caldato.sdk.android.ui.view.widget.LinkRelativeLayout;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.ChargeViewModel;

public class CaldaToFragmentInnerTabPaymentChargeBindingImpl extends CaldaToFragmentInnerTabPaymentChargeBinding implements ClickCallbackHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expression to their slots, 13 to 18, in the
     * bindings array, so mapBindings can place them beside the views that carry binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_charge_input_title, 13);
        sViewsWithIds.put(R.id.payment_charge_input_yen, 14);
        sViewsWithIds.put(R.id.payment_charge_select_charge_source_view, 15);
        sViewsWithIds.put(R.id.payment_charge_select_charge_source_title, 16);
        sViewsWithIds.put(R.id.bank_icon, 17);
        sViewsWithIds.put(R.id.payment_charge_bank_account_select_spinner, 18);
    }
    // views
    private final TextView mboundView10;
    private final PrimaryColorButton mboundView12;
    /**
     * Shows the error message text; mboundView9 and mboundView10 show the selected account's title
     * and account number.
     */
    private final TextView mboundView4;
    private final TextView mboundView9;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final View.OnClickListener mCallback69;
    /**
     * Each listener forwards clicks to _internalCallbackOnClick with its own source id: 1 for the
     * clear view, 2 to 5 for the 1000, 3000, 5000 and 10000 buttons, and 6 for the submit button.
     */
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback73;
    private final View.OnClickListener mCallback71;


    public CaldaToFragmentInnerTabPaymentChargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array must have 19 slots, indices 0 to 18, covering the tagged views and the extra
        // ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentInnerTabPaymentChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observer slots, one for each LiveData registered in
        // executeBindings, ids 0 to 3.
        super(bindingComponent, root, 4
            , (DownloadIconImageView) bindings[17]
            , (ButtonTextView) bindings[8]
            , (ButtonTextView) bindings[5]
            , (ButtonTextView) bindings[6]
            , (ButtonTextView) bindings[7]
            , (ChargeBankAccountSelectSpinner) bindings[18]
            , (RelativeLayout) bindings[0]
            , (AmountEditText) bindings[2]
            , (ButtonTextView) bindings[3]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[14]
            , (LinkTextView) bindings[11]
            , (TextView) bindings[16]
            , (LinkRelativeLayout) bindings[15]
            );
        // Tags are cleared once each view is mapped, so later binding of the same root finds no
        // stale layout tags.
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (PrimaryColorButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.paymentCharge10000View.setTag(null);
        this.paymentCharge1000View.setTag(null);
        this.paymentCharge3000View.setTag(null);
        this.paymentCharge5000View.setTag(null);
        this.paymentChargeBaseView.setTag(null);
        this.paymentChargeEditText.setTag(null);
        this.paymentChargeInputClearView.setTag(null);
        this.paymentChargeInputView.setTag(null);
        this.paymentChargeSelectChargeSourceDropDown.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new ItemClickListener(2, 7, this);
        mCallback72 = new ItemClickListener(5, 7, this);
        mCallback70 = new ItemClickListener(3, 7, this);
        mCallback68 = new ItemClickListener(1, 7, this);
        mCallback73 = new ItemClickListener(6, 7, this);
        mCallback71 = new ItemClickListener(4, 7, this);
        // Marks everything dirty and schedules the first bind, so the listeners and initial values
        // are applied even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x8 are the four LiveData fields, 0x10 is the view model and 0x20 is
                // a full refresh. Every section mask in executeBindings includes 0x20, so this
                // single bit refreshes all views and also installs the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full refresh bit, counts as a pending bind.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 27 is the variable id this binding accepts; any other id is left unset and reported as
        // false.
        if (27 == variableId) {
            setViewModel((ChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x10 makes every section that reads through the view model run again, so the
            // new model's LiveData replace the old registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration. Returning true marks
        // the binding dirty so a rebind is scheduled.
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
        // Only fieldId 0, a change of the whole value, counts; any other id is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargeViewModel viewModel = mViewModel;
        String viewModelSelectedBankAccountAccountNumber = null;
        Typeface viewModelFontTypeface = null;
        String viewModelSelectedBankAccountTitleValue = null;
        String viewModelChargeValue = null;
        String viewModelErrorMessageValue = null;
        boolean viewModelErrorMessageIsNull = false;

        // 0x3f is the union of all bits that mDirtyFlags can hold, so nothing is read when no flag
        // is set.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.LiveData viewModelSelectedBankAccount = null;
                if (viewModel != null) {
                    // read viewModel.selectedBankAccount
                    viewModelSelectedBankAccount = viewModel.bankAccountsState.getSelectedBankAccount();
                }
                // Observes the current LiveData in slot 0 and drops any earlier one. When the view
                // model is null, null is passed, which leaves the slot empty and the account
                // number text null.
                updateLiveDataRegistration(0, viewModelSelectedBankAccount);

                BankAccount viewModelSelectedBankAccountValue = null;
                if (viewModelSelectedBankAccount != null) {
                    // read viewModel.selectedBankAccount.value
                    viewModelSelectedBankAccountValue = (BankAccount) viewModelSelectedBankAccount.getValue();
                }

                if (viewModelSelectedBankAccountValue != null) {
                    // read viewModel.selectedBankAccount.value.accountNumber
                    viewModelSelectedBankAccountAccountNumber = viewModelSelectedBankAccountValue.getAccountNumber();
                }
            }

            if ((dirtyFlags & 0x30L) != 0) {
                int viewModelFontResId = 0;
                if (viewModel != null) {
                    viewModelFontResId = viewModel.fontResId;
                }

                // With no view model the resource id stays 0 and is still passed to the loader.
                viewModelFontTypeface = FontLoader.loadTypeface(this.getRoot().getContext(), viewModelFontResId);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                androidx.lifecycle.LiveData viewModelSelectedBankAccountTitle = null;
                if (viewModel != null) {
                    // read viewModel.selectedBankAccountTitle
                    viewModelSelectedBankAccountTitle = viewModel.bankAccountsState.getSelectedBankAccountTitle();
                }
                updateLiveDataRegistration(1, viewModelSelectedBankAccountTitle);

                if (viewModelSelectedBankAccountTitle != null) {
                    // read viewModel.selectedBankAccountTitle.value
                    viewModelSelectedBankAccountTitleValue = (String) viewModelSelectedBankAccountTitle.getValue();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                androidx.lifecycle.LiveData viewModelCharge = null;
                if (viewModel != null) {
                    // read viewModel.chargeValue
                    viewModelCharge = viewModel.bankAccountsState.getChargeValue();
                }
                updateLiveDataRegistration(2, viewModelCharge);

                if (viewModelCharge != null) {
                    // read viewModel.chargeValue.value
                    viewModelChargeValue = (String) viewModelCharge.getValue();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.LiveData viewModelErrorMessage = null;
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.errorState.getErrorMessage();
                }
                updateLiveDataRegistration(3, viewModelErrorMessage);

                if (viewModelErrorMessage != null) {
                    // read viewModel.errorMessage.value
                    viewModelErrorMessageValue = (String) viewModelErrorMessage.getValue();
                }

                // read viewModel.errorMessage.value == null
                viewModelErrorMessageIsNull = viewModelErrorMessageValue == null;
                // 0x100 and 0x200 exist only in this local copy. They record whether the message
                // was non-null, which the empty-string check below relies on.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelErrorMessageIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
        }

        // read viewModel.errorMessage.value == ""
        boolean viewModelErrorMessageIsEmpty = (dirtyFlags & 0x100L) != 0 && "".equals(viewModelErrorMessageValue);
        Drawable paymentChargeInputViewBackground = null;
        // A null message is treated like an empty one. For example, null or "" selects the normal
        // edit text background, while any other text selects the error background.
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModelErrorMessageIsNull) {
                viewModelErrorMessageIsEmpty = true;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                dirtyFlags |= viewModelErrorMessageIsEmpty ? 0x80L : 0x40L;
            }
            // background depends on whether there is an error message to show
            paymentChargeInputViewBackground = AppCompatDrawables.getDrawable(this.paymentChargeInputView.getContext(), viewModelErrorMessageIsEmpty ? R.drawable.coin_plus_common_edit_text_background : R.drawable.coin_plus_common_edit_text_background_error);
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelSelectedBankAccountAccountNumber);
        }
        // Only a full refresh sets 0x20, so listeners and the text watcher are attached at that
        // point, not on every value change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView12.setOnClickListener(mCallback73);
            this.paymentCharge10000View.setOnClickListener(mCallback72);
            this.paymentCharge1000View.setOnClickListener(mCallback69);
            this.paymentCharge3000View.setOnClickListener(mCallback70);
            this.paymentCharge5000View.setOnClickListener(mCallback71);
            // Only the after-text-changed slot gets the inverse listener, so each edit is written
            // back to chargeValue.
            TextViewBindingAdapter.setTextWatcher(this.paymentChargeEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, paymentChargeEditTextandroidTextAttrChanged);
            this.paymentChargeInputClearView.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelErrorMessageValue);
            ViewBindingAdapter.setBackground(this.paymentChargeInputView, paymentChargeInputViewBackground);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelSelectedBankAccountTitleValue);
        }
        // Every amount button, the clear view and the dropdown share the typeface loaded from the
        // view model's font resource.
        if ((dirtyFlags & 0x30L) != 0) {
            this.paymentCharge10000View.setTypeface(viewModelFontTypeface);
            this.paymentCharge1000View.setTypeface(viewModelFontTypeface);
            this.paymentCharge3000View.setTypeface(viewModelFontTypeface);
            this.paymentCharge5000View.setTypeface(viewModelFontTypeface);
            this.paymentChargeInputClearView.setTypeface(viewModelFontTypeface);
            this.paymentChargeSelectChargeSourceDropDown.setTypeface(viewModelFontTypeface);
        }
        // Runs when chargeValue changes or the view model changes, including after the inverse
        // listener has just written the typed text back.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.paymentChargeEditText, viewModelChargeValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Clear (1) and submit (6) return inside their own cases. The four amount buttons (2 to 5)
        // only choose an amount and break out to the shared call after the switch.
        ChargeViewModel viewModel;
        // amount added by the quick charge buttons
        long chargeAmount;
        // With a null view model every case returns without doing anything, so clicks before
        // setViewModel are dropped.
        switch(sourceId) {
            case 1: {
                ChargeViewModel clearViewModel = mViewModel;
                if (clearViewModel != null) {
                    clearViewModel.bankAccountsState.clearChargeValue();
                }
                return;
            }
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    chargeAmount = 1000L;
                    break;
                }
                return;
            case 3:
                viewModel = mViewModel;
                if (viewModel != null) {
                    chargeAmount = 3000L;
                    break;
                }
                return;
            case 4:
                viewModel = mViewModel;
                if (viewModel != null) {
                    chargeAmount = 5000L;
                    break;
                }
                return;
            case 5:
                viewModel = mViewModel;
                if (viewModel != null) {
                    chargeAmount = 10000L;
                    break;
                }
                return;
            case 6: {
                ChargeViewModel submitViewModel = mViewModel;
                if (submitViewModel != null) {
                    submitViewModel.bankAccountsState.validateChargeInput();
                }
                return;
            }
            default:
                return;
        }
        // Reached only by the break in cases 2 to 5. For example, a tap on the 3000 button (source
        // 3) calls addChargeAmount(3000).
        viewModel.bankAccountsState.addChargeAmount(chargeAmount);
    }

    /**
     * Reads the EditText's current text and stores it in chargeValue. It does nothing when the
     * view model or its chargeValue LiveData is null.
     */
    private InverseBindingListener paymentChargeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.chargeValue.value
            String callbackArg0 = TextViewBindingAdapter.getTextString(paymentChargeEditText);
            ChargeViewModel viewModel = mViewModel;

            if (viewModel != null) {
                MutableLiveData viewModelCharge = viewModel.bankAccountsState.getChargeValue();
                if (viewModelCharge != null) {
                    viewModelCharge.setValue(callbackArg0);
                }
            }
        }
    };
}
