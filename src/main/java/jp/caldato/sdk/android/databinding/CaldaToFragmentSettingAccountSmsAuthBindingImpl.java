/*
 * Keeps the SMS auth code screen and an SmsVerificationViewModel in sync in both directions. Text
 * typed into authCodeEditText is written back to the model's smsCode. Changes to smsCode,
 * smsErrorMessage and isShowErrorFrameDisplayed are recorded as bits in mDirtyFlags. Each setter
 * or LiveData callback sets its bit under the object lock and requests a rebind. executeBindings
 * then takes and clears the bits, re-reads only the values whose masks match, and applies them to
 * the edit text and the error label. LiveData slots 0, 1 and 2 are registered for the error
 * message, the code and the error-frame flag, and onFieldChange routes their callbacks by slot
 * number.
 */
package jp.caldato.sdk.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.BR;
import jp.caldato.sdk.android.R;

/**
 * Observes three LiveData slots; mDirtyFlags bits 0 to 4 mark which inputs changed, and bits 5 to
 * 8 record which side of a conditional was taken during the current pass.
 */
public class CaldaToFragmentSettingAccountSmsAuthBindingImpl extends CaldaToFragmentSettingAccountSmsAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills. The numbers must
        // match the casts in the private constructor; for example, go_to_next_button goes to slot
        // 8, which is cast to PrimaryColorButton. Slots 0 to 2 are not listed here, so they are
        // found another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_contents, 3);
        sViewsWithIds.put(R.id.sms_auth_desc, 4);
        sViewsWithIds.put(R.id.auth_code_label, 5);
        sViewsWithIds.put(R.id.setting_account_sms_auth_input_code_area, 6);
        sViewsWithIds.put(R.id.resend_auth_code_button, 7);
        sViewsWithIds.put(R.id.go_to_next_button, 8);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener authCodeEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the auth code text changes and copies the current text into viewModel.smsCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.value
            //         is viewModel.smsCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(authCodeEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            app.viewmodel.SmsVerificationViewModel viewModel = mViewModel;
            // viewModel.smsCode != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;
            // viewModel.smsCode
            androidx.lifecycle.MutableLiveData viewModelSmsCode = null;



            // If the view model or its smsCode is null, the typed text is dropped and nothing is
            // stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelSmsCode = ((app.viewmodel.SmsVerificationViewModel) viewModel).smsCode;

                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread. The change comes back
                    // through slot 1 as bit 0x2. The resulting setText call on the same text
                    // leaves the view unchanged, so typing does not loop.
                    viewModelSmsCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public CaldaToFragmentSettingAccountSmsAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, are filled from the view tree, covering both the tagged
        // views and the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingAccountSmsAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observable slots used with updateLiveDataRegistration,
        // indexes 0 to 2.
        super(bindingComponent, root, 3
            , (jp.caldato.sdk.android.ui.view.widget.CommonEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[8]
            , (jp.caldato.sdk.android.ui.view.widget.LinkTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags on the bound views once they are mapped; setRootTag then attaches
        // this binding to the root view.
        this.authCodeEditText.setTag(null);
        this.authCodeError.setTag(null);
        this.screen.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which binds current values and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 falls inside every mask used in
                // executeBindings (0x1f, 0x19, 0x1a, 0x1d), so every branch runs anyway; for
                // example, 0x10 & 0x19 = 0x10, which is not zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings clears the flags. Before the
            // constructor's invalidateAll runs, the field starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 27, the id routed to setViewModel, is accepted. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (27 == variableId) {
            setViewModel((app.viewmodel.SmsVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel.SmsVerificationViewModel ViewModel) {
        // The field is written outside the lock. Bit 0x8 is in masks 0x19, 0x1a and 0x1d, so a new
        // model causes all three LiveData to be re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 for
        // smsErrorMessage, 1 for smsCode and 2 for isShowErrorFrameDisplayed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmsErrorMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSmsCode((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowErrorFrameDisplayed((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmsErrorMessage(androidx.lifecycle.MutableLiveData ViewModelSmsErrorMessage, int fieldId) {
        // Only the BR._all field id marks the message dirty. Any other id returns false, and no
        // rebind happens.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmsCode(androidx.lifecycle.MutableLiveData ViewModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowErrorFrameDisplayed(androidx.lifecycle.MutableLiveData ViewModelIsShowErrorFrameDisplayed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the flags and zeroes them in one locked step. A change that arrives while binding
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.SmsVerificationViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelSmsErrorMessage = null;
        java.lang.String viewModelSmsErrorMessageGetValue = null;
        int viewModelSmsErrorMessageIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSmsCodeGetValue = null;
        boolean viewModelIsShowErrorFrameDisplayedGetValue = false;
        java.lang.String viewModelIsShowErrorFrameDisplayedViewModelSmsErrorMessageJavaLangObjectNull = null;

        // Mask 0x1f covers input bits 0 to 4; if none are set, no values are read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers bit 0 (message), bit 3 (view model) and bit 4 (full invalidation).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smsErrorMessage
                        viewModelSmsErrorMessage = ((app.viewmodel.SmsVerificationViewModel) viewModel).smsErrorMessage;
                    }
                    // Passing null unregisters whatever was observed in slot 0 before, so an old
                    // model's LiveData stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelSmsErrorMessage);


                    if (viewModelSmsErrorMessage != null) {
                        // read viewModel.smsErrorMessage.getValue()
                        viewModelSmsErrorMessageGetValue = (java.lang.String) viewModelSmsErrorMessage.getValue();
                    }


                    // read viewModel.smsErrorMessage.getValue().isEmpty()
                    boolean viewModelSmsErrorMessageIsEmpty = false;
                    // A null message counts as not empty, so the label is VISIBLE with null text;
                    // only "" gives GONE.
                    if (viewModelSmsErrorMessageGetValue != null) {
                        viewModelSmsErrorMessageIsEmpty = viewModelSmsErrorMessageGetValue.isEmpty();
                    }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelSmsErrorMessageIsEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read viewModel.smsErrorMessage.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelSmsErrorMessageIsEmptyViewGONEViewVISIBLE = viewModelSmsErrorMessageIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }

            // Mask 0x1a covers bit 1 (code), bit 3 and bit 4.
            if ((dirtyFlags & 0x1aL) != 0) {
                    androidx.lifecycle.LiveData viewModelSmsCode = null;

                    if (viewModel != null) {
                        // read viewModel.smsCode
                        viewModelSmsCode = ((app.viewmodel.SmsVerificationViewModel) viewModel).smsCode;
                    }
                    updateLiveDataRegistration(1, viewModelSmsCode);


                    if (viewModelSmsCode != null) {
                        // read viewModel.smsCode.getValue()
                        viewModelSmsCodeGetValue = (java.lang.String) viewModelSmsCode.getValue();
                    }
            }

            // Mask 0x1d includes message bit 0 as well as frame bit 2, because the error shown on
            // the edit text depends on both values.
            if ((dirtyFlags & 0x1dL) != 0) {
                    androidx.lifecycle.LiveData viewModelIsShowErrorFrameDisplayed = null;

                    if (viewModel != null) {
                        // read viewModel.isShowErrorFrameDisplayed
                        viewModelIsShowErrorFrameDisplayed = ((app.viewmodel.SmsVerificationViewModel) viewModel).isShowErrorFrameDisplayed;
                    }
                    updateLiveDataRegistration(2, viewModelIsShowErrorFrameDisplayed);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowErrorFrameDisplayed.getValue())
                    viewModelIsShowErrorFrameDisplayedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowErrorFrameDisplayed != null ? (java.lang.Boolean) viewModelIsShowErrorFrameDisplayed.getValue() : null);
                    if((dirtyFlags & 0x1dL) != 0) {
                        if(viewModelIsShowErrorFrameDisplayedGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
        }
        // When the frame flag is true, the message is re-read here because the 0x19 branch may not
        // have run. For example, if only the frame flag changed, the flags are 0x4, 0x4 & 0x19 =
        // 0, and the message would otherwise stay null.
        if ((dirtyFlags & 0x40L) != 0) {

            if (viewModel != null) {
                // read viewModel.smsErrorMessage
                viewModelSmsErrorMessage = ((app.viewmodel.SmsVerificationViewModel) viewModel).smsErrorMessage;
            }
            updateLiveDataRegistration(0, viewModelSmsErrorMessage);


            if (viewModelSmsErrorMessage != null) {
                // read viewModel.smsErrorMessage.getValue()
                viewModelSmsErrorMessageGetValue = (java.lang.String) viewModelSmsErrorMessage.getValue();
            }
        }

        if ((dirtyFlags & 0x1dL) != 0) {

                // read viewModel.isShowErrorFrameDisplayed.getValue() ? viewModel.smsErrorMessage.getValue() : null
                viewModelIsShowErrorFrameDisplayedViewModelSmsErrorMessageJavaLangObjectNull = ((viewModelIsShowErrorFrameDisplayedGetValue) ? (viewModelSmsErrorMessageGetValue) : (null));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeEditText, viewModelSmsCodeGetValue);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            this.authCodeEditText.setError(viewModelIsShowErrorFrameDisplayedViewModelSmsErrorMessageJavaLangObjectNull);
        }
        // Bit 0x10 is set only by invalidateAll, so the watcher is attached on a full pass, such
        // as the first one after construction, and is not re-attached for ordinary value changes.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.authCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, authCodeEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The label's text and its visibility are updated together from the same message
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authCodeError, viewModelSmsErrorMessageGetValue);
            this.authCodeError.setVisibility(viewModelSmsErrorMessageIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.smsErrorMessage
        flag 1 (0x2L): viewModel.smsCode
        flag 2 (0x4L): viewModel.isShowErrorFrameDisplayed
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isShowErrorFrameDisplayed.getValue() ? viewModel.smsErrorMessage.getValue() : null
        flag 6 (0x40L): viewModel.isShowErrorFrameDisplayed.getValue() ? viewModel.smsErrorMessage.getValue() : null
        flag 7 (0x80L): viewModel.smsErrorMessage.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.smsErrorMessage.getValue().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
