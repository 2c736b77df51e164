/*
 * Binds the bank-account charge screen to a BankAccountChargeViewModel. The views are mapped into
 * fields, and five LiveData values from the view model are observed and turned into text, font,
 * visibility and background updates. Click listeners and a text watcher send user actions back
 * into the view model. Every change path sets bits in mDirtyFlags under a lock and requests a
 * rebind; executeBindings then takes and clears those bits and updates only the views whose bits
 * are set. The constructor must end with invalidateAll so that the first pass also attaches the
 * listeners, which only bit 0x40 triggers.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

import font.FontLoader;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.compat.AppCompatDrawables;
import app.event.ValueBox;

import callback.ClickCallbackHandler;

import jp.caldato.core.android.model.BankAccount;

import app.viewmodel.BankAccountChargeViewModel;
import jp.caldato.sdk.android.R;

/**
 * The base class holds the public view fields; this class adds the four views reached only by
 * expressions, the seven click listeners and the dirty-flag bookkeeping. As the
 * ClickCallbackHandler passed to each listener, it handles every click in
 * _internalCallbackOnClick.
 */
public class CaldaToFragmentBankAccountChargeBindingImpl extends CaldaToFragmentBankAccountChargeBinding implements ClickCallbackHandler {

    /**
     * Null because the layout nests no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds the views that have an id but no expression, each mapped to its slot (15 to 25) in
        // the bindings array; mapBindings finds the root at slot 0 and the expression views at 1
        // to 14 by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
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
    private final RelativeLayout mboundView0;
    /**
     * Receives the selected account's title in executeBindings under mask 0x62.
     */
    @NonNull
    private final TextView mboundView11;
    /**
     * Receives the selected account's number in executeBindings under mask 0x61.
     */
    @NonNull
    private final TextView mboundView12;
    /**
     * Only its typeface is bound (mask 0x60); it has no text or click binding here.
     */
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.LinkTextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback59;
    /**
     * Each listener is attached to one view in executeBindings and carries a source id: 59 goes to
     * charge10000View (6), 55 to chargeFeeFreeHintLink (2), 56 to charge1000View (3), 57 to
     * charge3000View (4), 60 to chargeButton (7), 58 to charge5000View (5) and 54 to
     * chargeInputClearView (1).
     */
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback54;
    /**
     * The reverse half of the two-way text binding. setValue notifies slot 2, which sets bit 0x4,
     * so the next pass hands the same text back to TextViewBindingAdapter.setText. That adapter
     * skips unchanged content, so the round trip does not loop.
     */
    private InverseBindingListener chargeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the view model's charge value
            String chargeText = TextViewBindingAdapter.getTextString(chargeEditText);
            // localize variables for thread safety
            BankAccountChargeViewModel viewModel = mViewModel;
            // With no view model the edit stays only in the view and nothing is stored.
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                MutableLiveData viewModelDialogHostChargeValue = viewModel.dialogHost.getChargeValue();
                if (viewModelDialogHostChargeValue != null) {
                    // setValue is synchronous and must run on the main thread, which is where
                    // text-change callbacks arrive.
                    viewModelDialogHostChargeValue.setValue(chargeText);
                }
            }
        }
    };

    public CaldaToFragmentBankAccountChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 26 slots, indexes 0 to 25, which the private constructor
        // then picks apart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentBankAccountChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, 0 to 4, matching the cases of
        // onFieldChange; the remaining arguments hand the mapped views to the base constructor.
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
        // Bound views are tagged only so mapBindings can find them; the tags are reset to null
        // once the views are held in fields.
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
        // Slot 0 is the layout root itself.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding so a later lookup by view can return it.
        setRootTag(root);
        // listeners
        mCallback59 = new ItemClickListener(6, 7, this);
        // The first argument of each ItemClickListener equals one case of
        // _internalCallbackOnClick; all seven are created before invalidateAll so the first pass
        // can attach them.
        mCallback55 = new ItemClickListener(2, 7, this);
        mCallback56 = new ItemClickListener(3, 7, this);
        mCallback57 = new ItemClickListener(4, 7, this);
        mCallback60 = new ItemClickListener(7, 7, this);
        mCallback58 = new ItemClickListener(5, 7, this);
        mCallback54 = new ItemClickListener(1, 7, this);
        // Runs last, after every field is assigned, because the rebind it schedules reads those
        // fields.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, and 0x40 is part of every mask in executeBindings. From 0x40, for
     * example, 0x40 & 0x61, 0x40 & 0x68 and 0x40 & 0x70 are all nonzero, so the next pass redoes
     * every section, including the listener block that no other bit reaches.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any bit is waiting; executeBindings clears the field at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 27 is accepted and routed to setViewModel; any other id returns false. A
     * value of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((BankAccountChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is in every mask except the listener block. Swapping view models therefore re-reads
     * all five LiveData values and the font, but keeps the listeners attached by the first pass.
     */
    @Override
    public void setViewModel(@Nullable BankAccountChargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * The slot numbers match the updateLiveDataRegistration calls in executeBindings, and each
     * slot n maps to dirty bit 1 << n. A true return tells the base class that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedBankAccount((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedBankAccountTitle((MediatorLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelChargeValue((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelErrorMessage((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelShouldShowHint((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value itself changed; any other id is ignored and returns
     * false. The four handlers below follow the same pattern.
     */
    private boolean onChangeViewModelSelectedBankAccount(LiveData ViewModelSelectedBankAccount, int fieldId) {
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
    private boolean onChangeViewModelErrorMessage(LiveData ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered on viewModel.getTitle, so bit 0x10 reruns only the visibility of
     * chargeFeeFreeHintLink.
     */
    private boolean onChangeViewModelShouldShowHint(LiveData ViewModelShouldShowHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Values are computed first, in a block gated by 0x7f, and applied to views afterwards; each
     * view update runs only when its mask matches the snapshot taken here.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together under the lock, so a change that lands during
        // this pass sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every section of the pass sees the same view model even if setViewModel
        // runs meanwhile.
        BankAccountChargeViewModel viewModel = mViewModel;
        String viewModelDialogHostSelectedBankAccountGetValueGetAccountNumber = null;
        String viewModelDialogHostSelectedBankAccountTitleGetValue = null;
        Typeface typefaceResourceIdViewModelGetStatus = null;
        String viewModelDialogHostChargeValueGetString = null;
        String viewModelErrorMessageShowerShowGetValue = null;
        int viewModelErrorMessageShowerShowJavaLangObjectNull = 0;
        int viewModelErrorMessageShowerShowIntegerVISIBLEViewGONE2 = 0;
        int isBooleanTrueBooleanFalseIntegerGONEViewVISIBLE = 0;

        // 0x7f covers the five slot bits, the view-model bit 0x20 and the full-rebind bit 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {

                // If the view model, the LiveData or its BankAccount is null, the account number
                // stays null and mboundView12 is cleared.
                if ((dirtyFlags & 0x61L) != 0) {
                        LiveData viewModelDialogHostSelectedBankAccount = null;
                        if (viewModel != null) {
                            // read viewModel.dialogHost.selectedBankAccount
                            viewModelDialogHostSelectedBankAccount = viewModel.dialogHost.getSelectedBankAccount();
                        }

                    // Re-registers slot 0 on whatever LiveData the current view model exposes, or
                    // on none, so a replaced view model stops driving this view.
                    updateLiveDataRegistration(0, viewModelDialogHostSelectedBankAccount);

                        BankAccount viewModelDialogHostSelectedBankAccountGetValue = null;
                        if (viewModelDialogHostSelectedBankAccount != null) {
                            // read viewModel.dialogHost.selectedBankAccount.getValue()
                            viewModelDialogHostSelectedBankAccountGetValue = (BankAccount) viewModelDialogHostSelectedBankAccount.getValue();
                        }


                        if (viewModelDialogHostSelectedBankAccountGetValue != null) {
                            // read viewModel.dialogHost.selectedBankAccount.getValue().getAccountNumber()
                            viewModelDialogHostSelectedBankAccountGetValueGetAccountNumber = viewModelDialogHostSelectedBankAccountGetValue.getAccountNumber();
                        }
                }
                // Same shape as the account section, but it reads the title LiveData's value
                // directly as a String.
                if ((dirtyFlags & 0x62L) != 0) {
                        LiveData viewModelDialogHostSelectedBankAccountTitle = null;
                        if (viewModel != null) {
                            // read viewModel.dialogHost.selectedBankAccountTitle
                            viewModelDialogHostSelectedBankAccountTitle = viewModel.dialogHost.getSelectedBankAccountTitle();
                        }
                    updateLiveDataRegistration(1, viewModelDialogHostSelectedBankAccountTitle);

                        if (viewModelDialogHostSelectedBankAccountTitle != null) {
                            // read viewModel.dialogHost.selectedBankAccountTitle.getValue()
                            viewModelDialogHostSelectedBankAccountTitleGetValue = (String) viewModelDialogHostSelectedBankAccountTitle.getValue();
                        }

                }
                // getStatus is a plain field that is not observed, so the font is recomputed only
                // on bit 0x20 or 0x40. With no view model, FontLoader.getFont receives 0.
                if ((dirtyFlags & 0x60L) != 0) {
                        int viewModelGetStatus = 0;
                        if (viewModel != null) {
                            // read viewModel.getStatus
                            viewModelGetStatus = viewModel.getStatus;
                        }


                        // read FontLoader.getFont(viewModel.getStatus)
                        typefaceResourceIdViewModelGetStatus = FontLoader.getFont(getRoot().getContext(), viewModelGetStatus);
                }
                // The cast to String means chargeValue must hold text, which is also what the text
                // watcher writes into it.
                if ((dirtyFlags & 0x64L) != 0) {
                        LiveData viewModelDialogHostChargeValue = null;
                        if (viewModel != null) {
                            // read viewModel.dialogHost.chargeValue
                            viewModelDialogHostChargeValue = viewModel.dialogHost.getChargeValue();
                        }
                    updateLiveDataRegistration(2, viewModelDialogHostChargeValue);

                        if (viewModelDialogHostChargeValue != null) {
                            // read viewModel.dialogHost.chargeValue.getValue()
                            viewModelDialogHostChargeValueGetString = (String) viewModelDialogHostChargeValue.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        LiveData viewModelErrorMessageShowerShow = null;
                        if (viewModel != null) {
                            // read viewModel.errorMessageShower.show
                            viewModelErrorMessageShowerShow = viewModel.errorMessageShower.getErrorMessage();
                        }
                        updateLiveDataRegistration(3, viewModelErrorMessageShowerShow);

                        if (viewModelErrorMessageShowerShow != null) {
                            // read viewModel.errorMessageShower.show.getValue()
                            viewModelErrorMessageShowerShowGetValue = (String) viewModelErrorMessageShowerShow.getValue();
                        }

                        // TextUtils.isEmpty is true for both null and an empty string.
                        boolean viewModelErrorMessageShowerShowGetValueIsEmpty = TextUtils.isEmpty(viewModelErrorMessageShowerShowGetValue);
                        viewModelErrorMessageShowerShowJavaLangObjectNull = viewModelErrorMessageShowerShowGetValue == null ? 1 : 0;
                    // The bits set here and below exist only in the local copy; of them, only
                    // 0x800 (message not null) is read later.
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelErrorMessageShowerShowGetValueIsEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if((dirtyFlags & 0x68L) != 0) {
                        if(viewModelErrorMessageShowerShowJavaLangObjectNull != 0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // View.GONE (8) for a null or empty message, View.VISIBLE (0) otherwise: ""
                    // hides the error text, "abc" shows it.
                    viewModelErrorMessageShowerShowIntegerVISIBLEViewGONE2 = viewModelErrorMessageShowerShowGetValueIsEmpty

                    ? 8
                    : 0;

                }
                if ((dirtyFlags & 0x70L) != 0) {
                        LiveData viewModelGetTitle = null;
                        if (viewModel != null) {
                            // read viewModel.getTitle
                            viewModelGetTitle = viewModel.getTitle;
                        }
                        updateLiveDataRegistration(4, viewModelGetTitle);

                        // A null LiveData or null value unboxes to false through safeUnbox, which
                        // hides the hint link (8) instead of throwing; true shows it (0).
                        Boolean viewModelTitleGetValue = viewModelGetTitle != null ? (Boolean) viewModelGetTitle.getValue() : null;
                        boolean safeUnboxViewModelTitleGetValue = ViewDataBinding.safeUnbox(viewModelTitleGetValue);
                    if((dirtyFlags & 0x70L) != 0) {
                        if(safeUnboxViewModelTitleGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.getTitle.getValue() ? View.VISIBLE : View.GONE
                    isBooleanTrueBooleanFalseIntegerGONEViewVISIBLE = safeUnboxViewModelTitleGetValue

                    ? 0
                    : 8;

                }
        }

        // a missing or empty error message selects the first background
        int errorMessageMissing = (dirtyFlags & 0x800L) != 0 && "".equals(viewModelErrorMessageShowerShowGetValue) ? 1 : 0;
        // For the message null, the flag is set at the next check; for "", bit 0x800 is set and
        // the equals test gives 1; for "abc", it gives 0, which selects the error drawable.
        Drawable chargeInputViewBackground = null;
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModelErrorMessageShowerShowJavaLangObjectNull != 0) {
                errorMessageMissing = 1;
            }
            if((dirtyFlags & 0x68L) != 0) {
                if(errorMessageMissing != 0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Loaded only when the error message or view model changed, so the background is not
            // reloaded on unrelated updates.
            chargeInputViewBackground = AppCompatDrawables.getDrawable(chargeInputView.getContext(), errorMessageMissing != 0 ? R.drawable.coin_plus_common_edit_text_background : R.drawable.coin_plus_common_edit_text_background_error);
        }
        // Only invalidateAll sets 0x40, so the listeners and the watcher are attached once, not on
        // each pass.
        if ((dirtyFlags & 0x40L) != 0) {

            this.charge10000View.setOnClickListener(mCallback59);
            this.charge1000View.setOnClickListener(mCallback56);
            this.charge3000View.setOnClickListener(mCallback57);
            this.charge5000View.setOnClickListener(mCallback58);
            this.chargeButton.setOnClickListener(mCallback60);
            // Only the after-change callback is supplied, so every edit runs the inverse listener
            // that writes the text into chargeValue.
            TextViewBindingAdapter.setTextWatcher(this.chargeEditText, null, null, null, chargeEditTextandroidTextAttrChanged);
            this.chargeFeeFreeHintLink.setOnClickListener(mCallback55);
            this.chargeInputClearView.setOnClickListener(mCallback54);
        }
        // The same typeface goes to all four amount views, the edit text, the clear view, the
        // drop-down and mboundView6.
        if ((dirtyFlags & 0x60L) != 0) {

            this.charge10000View.setTypeface(typefaceResourceIdViewModelGetStatus);
            this.charge1000View.setTypeface(typefaceResourceIdViewModelGetStatus);
            this.charge3000View.setTypeface(typefaceResourceIdViewModelGetStatus);
            this.charge5000View.setTypeface(typefaceResourceIdViewModelGetStatus);
            this.chargeEditText.setTypeface(typefaceResourceIdViewModelGetStatus);
            this.chargeInputClearView.setTypeface(typefaceResourceIdViewModelGetStatus);
            this.chargeSelectChargeSourceDropDown.setTypeface(typefaceResourceIdViewModelGetStatus);
            this.mboundView6.setTypeface(typefaceResourceIdViewModelGetStatus);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.chargeEditText, viewModelDialogHostChargeValueGetString);
        }
        // Text, visibility and background all depend on the error message, so they share mask
        // 0x68.
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.chargeErrorTextView, viewModelErrorMessageShowerShowGetValue);
            this.chargeErrorTextView.setVisibility(viewModelErrorMessageShowerShowIntegerVISIBLEViewGONE2);
            ViewBindingAdapter.setBackground(this.chargeInputView, chargeInputViewBackground);
        }
        // Only this section uses bit 0x10; the title LiveData decides whether the hint link is
        // shown.
        if ((dirtyFlags & 0x70L) != 0) {

            this.chargeFeeFreeHintLink.setVisibility(isBooleanTrueBooleanFalseIntegerGONEViewVISIBLE);
        }
        // 0x62 joins the title slot bit with the view-model and full-rebind bits; the account
        // number below uses 0x61 the same way.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, viewModelDialogHostSelectedBankAccountTitleGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, viewModelDialogHostSelectedBankAccountGetValueGetAccountNumber);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Every click reads mViewModel afresh; with no view model set, the click does nothing.
        switch(sourceId) {
            // The clear view empties the charge value through the view model.
            case 1: {
                // localize variables for thread safety
                BankAccountChargeViewModel viewModel1 = mViewModel;
                boolean viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.dialogHost.clearChargeValue();
                }
                break;
            }
            // postValue may be called from any thread and delivers the value later on the main
            // thread, unlike setValue.
            case 2: {
                // localize variables for thread safety
                BankAccountChargeViewModel viewModel2 = mViewModel;
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.amount.postValue(new ValueBox(Boolean.TRUE));
                }
                break;
            }
            // Cases 3 to 6 set fixed amounts of 1000, 3000, 5000 and 10000 from the four amount
            // views.
            case 3: {
                // localize variables for thread safety
                BankAccountChargeViewModel viewModel3 = mViewModel;
                boolean viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.dialogHost.setChargeAmount(1000L);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                BankAccountChargeViewModel viewModel4 = mViewModel;
                boolean viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {
                    viewModel4.dialogHost.setChargeAmount(3000L);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                BankAccountChargeViewModel viewModel5 = mViewModel;
                boolean viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {
                    viewModel5.dialogHost.setChargeAmount(5000L);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                BankAccountChargeViewModel viewModel6 = mViewModel;
                boolean viewModelJavaLangObjectNull6 = (viewModel6) != (null);
                if (viewModelJavaLangObjectNull6) {
                    viewModel6.dialogHost.setChargeAmount(10000L);
                }
                break;
            }
            // The charge button only asks the view model to charge; it performs no checks here.
            case 7: {
                // localize variables for thread safety
                BankAccountChargeViewModel viewModel7 = mViewModel;
                boolean viewModelJavaLangObjectNull7 = (viewModel7) != (null);
                if (viewModelJavaLangObjectNull7) {
                    viewModel7.dialogHost.requestCharge();
                }
                break;
            }
        }
    }
    // dirty flag
    private    long mDirtyFlags = 0xffffffffffffffffL;
}
