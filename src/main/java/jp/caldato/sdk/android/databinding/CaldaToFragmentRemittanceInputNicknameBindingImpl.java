/*
 * Connects the nickname input screen to a CustomerInfoViewModel in both directions. LiveData on
 * the model drive the field's text and background and an error label, edits in the field flow back
 * into nameInput, and two click listeners forward icon and save taps to the model. mDirtyFlags
 * records what changed (0x1 background color, 0x2 nameInput, 0x4 errorMessage, 0x8 view model,
 * 0x10 full pass). executeBindings copies and clears those flags under the lock, then refreshes
 * only the views whose inputs are dirty. The three LiveData are re-registered as local fields 0 to
 * 2 on each pass, so replacing the model swaps the observed objects.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.event.ValueBox;

import java.util.ArrayList;

import jp.caldato.sdk.android.BR;

import app.util.ViewUtils;

import app.validation.MultiFormValidator;
import app.validation.Validator;

import app.viewmodel.CustomerInfoViewModel;

import android.text.TextUtils;

public class CaldaToFragmentRemittanceInputNicknameBindingImpl extends CaldaToFragmentRemittanceInputNicknameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; three views are found by id into slots 5 to 7, while slots 0 to 4 come from
        // binding tags that the constructor clears once mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.remittanceInputNicknameScrollView, 5);
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.userIconUrlImageView, 6);
        sViewsWithIds.put(jp.caldato.sdk.android.R.id.footer, 7);
    }
    // views
    @NonNull
    private final jp.caldato.sdk.android.ui.view.widget.LinkFrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelOnClickIconAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickSaveButtonAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nicknameTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.nameInput
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nicknameText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nameInput != null
            boolean viewModelNameInputJavaLangObjectNull = false;
            // viewModel
            CustomerInfoViewModel viewModel = mViewModel;
            // viewModel.nameInput
            MutableLiveData viewModelNameInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNameInput = viewModel.nameInput;

                viewModelNameInputJavaLangObjectNull = (viewModelNameInput) != (null);
                if (viewModelNameInputJavaLangObjectNull) {

                    // Once nameInput is observed, this write sets bit 0x2 and schedules a pass
                    // that calls setText on the same field.
                    viewModelNameInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public CaldaToFragmentRemittanceInputNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentRemittanceInputNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the three LiveData registered in executeBindings; the array
        // slots follow the mapping above, for example 4 is the save button and 0 the root.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[7]
            , (jp.caldato.sdk.android.ui.view.widget.ErrorSupportEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton) bindings[4]
            , (jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView) bindings[6]
            );
        // Slot 1 is the clickable icon frame and slot 3 the error label; neither is exposed
        // publicly.
        this.mboundView1 = (jp.caldato.sdk.android.ui.view.widget.LinkFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nicknameText.setTag(null);
        this.remittanceInputNicknameBaseView.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every mask tested in executeBindings includes it, so
                // the next pass refreshes all views and is the only one that installs the text
                // watcher.
                mDirtyFlags = 0x10L;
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
        // Id 27 is the only variable accepted, and setViewModel reports the change with the same
        // id.
        if (27 == variableId) {
            setViewModel((CustomerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CustomerInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in masks 0x18, 0x19, 0x1a and 0x1c, so a new model rebuilds both
            // listeners and re-reads all three LiveData, but does not reinstall the text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration order in executeBindings: 0 background color, 1
        // nameInput, 2 errorMessage; each handler reacts only to BR._all by setting its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNicknameInputTextBackgroundColorId((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelNicknameInputText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelShouldShowErrorMessage((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNicknameInputTextBackgroundColorId(LiveData ViewModelNicknameInputTextBackgroundColorId, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNicknameInputText(MutableLiveData ViewModelNicknameInputText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowErrorMessage(LiveData ViewModelShouldShowErrorMessage, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change reported during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            LiveData viewModelNicknameInputTextBackgroundColorId = null;
            LiveData viewModelErrorMessage = null;
            LiveData viewModelNicknameInputText = null;
            int viewModelNicknameInputTextBackgroundColorIdGet = 0;

        boolean androidTextUtilsIsEmptyRemittanceViewModelErrorMessage = false;
        java.lang.String viewModelNicknameInput = null;
        CustomerInfoViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickIconAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickSaveButtonAndroidViewViewOnClickListener = null;
            int labelViewModelShouldShowErrorMessageViewGONEViewVISIBLE = 0;
            java.lang.String labelViewModelErrorMessage = null;

        // 0x1f covers all five input bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    // With no model both locals stay null, so the setOnClickListener calls below
                    // remove the listeners.
                    if (viewModel != null) {
                        // click listeners bound to viewModel
                        viewModelOnClickIconAndroidViewViewOnClickListener = (((mViewModelOnClickIconAndroidViewViewOnClickListener == null) ? (mViewModelOnClickIconAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mViewModelOnClickIconAndroidViewViewOnClickListener)).setValue(viewModel));
                        viewModelOnClickSaveButtonAndroidViewViewOnClickListener = (((mViewModelOnClickSaveButtonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSaveButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : (mViewModelOnClickSaveButtonAndroidViewViewOnClickListener)).setValue(viewModel));
                    }
            }


            // A missing model, LiveData or value gives a resource id of 0 through safeUnbox, and
            // setBackgroundResource(0) clears the background instead of failing.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nicknameInputTextBackgroundColorId
                        viewModelNicknameInputTextBackgroundColorId = viewModel.nicknameInputTextBackgroundColorId;
                    }
                    // Registering even a null LiveData drops the observer on the previous model's
                    // LiveData in this slot.
                    updateLiveDataRegistration(0, viewModelNicknameInputTextBackgroundColorId);


                    // read viewModel.nicknameInputTextBackgroundColorId.getValue(), 0 when missing
                    viewModelNicknameInputTextBackgroundColorIdGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNicknameInputTextBackgroundColorId != null ? (java.lang.Integer) viewModelNicknameInputTextBackgroundColorId.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameInput
                        viewModelNicknameInputText = viewModel.nameInput;
                    }
                    // A null nameInput value leaves viewModelNicknameInput null, so the field is
                    // set to empty text.
                    updateLiveDataRegistration(1, viewModelNicknameInputText);


                    if (viewModelNicknameInputText != null) {
                        // read viewModel.nameInput.getValue()
                        viewModelNicknameInput = (java.lang.String) viewModelNicknameInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.errorMessage;
                    }
                    updateLiveDataRegistration(2, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        labelViewModelErrorMessage = (java.lang.String) viewModelErrorMessage.getValue();
                    }


                    // read android.text.TextUtils.isEmpty(viewModel.errorMessage.getValue())
                    androidTextUtilsIsEmptyRemittanceViewModelErrorMessage = android.text.TextUtils.isEmpty(labelViewModelErrorMessage);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidTextUtilsIsEmptyRemittanceViewModelErrorMessage) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(viewModel.errorMessage.getValue()) ? View.GONE : View.VISIBLE
                    labelViewModelShouldShowErrorMessageViewGONEViewVISIBLE = ((androidTextUtilsIsEmptyRemittanceViewModelErrorMessage) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
    }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Null listeners, set when there is no model, leave the icon frame and save button
            // without click handling.
            this.mboundView1.setOnClickListener(viewModelOnClickIconAndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(viewModelOnClickSaveButtonAndroidViewViewOnClickListener);
        }
        // Example: after a failed save with two messages the label shows both on separate lines
        // and is VISIBLE; after a passed save errorMessage is null, so the label is emptied and
        // GONE.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, labelViewModelErrorMessage);
            this.mboundView3.setVisibility(labelViewModelShouldShowErrorMessageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, viewModelNicknameInput);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.nicknameText.setBackgroundResource(viewModelNicknameInputTextBackgroundColorIdGet);
        }
        // Reached only on a full pass, so the watcher is added once after construction and not on
        // each model change.
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the inverse listener is passed; the three other callback slots are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nicknameText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nicknameTextandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private CustomerInfoViewModel value;
        /**
         * Each tap posts a new ValueBox wrapping TRUE to iconClickEvent, using the model last
         * given to setValue.
         */
        @Override
        public void onClick(android.view.View arg0) {
            CustomerInfoViewModel value = this.value;
            value.iconClickEvent.setValue(new ValueBox(Boolean.TRUE));
        }

        /**
         * Returning null for a null model lets executeBindings store null and so remove the
         * listener, while this instance keeps the null reference.
         */
        public OnClickListenerImpl setValue(CustomerInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CustomerInfoViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            CustomerInfoViewModel value = this.value;
            // A null nameInput value is validated as the empty string.
            String nickname = (String) value.nameInput.getValue();
            StringBuilder builder = new StringBuilder();
            if (nickname == null) {
                nickname = "";
            }
            // collect the messages of every validator for the entered nickname
            Iterable iterable = ViewUtils.singletonListOf(new MultiFormValidator(value.validators, 2));
            ArrayList<String> messages = new ArrayList<>();
            // Each validator returns a collection of messages; an empty combined list means the
            // nickname passed.
            for (Validator validator : (Iterable<Validator>) iterable) {
                messages.addAll(validator.validate(nickname));
            }
            boolean isValid;
            // Messages are joined with the platform line separator, so the messages a and b become
            // a, a line break, then b.
            if (!messages.isEmpty()) {
                builder.append(TextUtils.join(System.lineSeparator(), messages));
                isValid = false;
            } else {
                isValid = true;
            }
            MutableLiveData errorMessage = value.errorMessage;
            // errorMessage first receives the builder text, which is empty when validation passed;
            // the valid branch then replaces it with null, and either value hides the label.
            errorMessage.setValue(builder.toString());
            if (isValid) {
                // no messages: clear the error and start the update
                errorMessage.setValue(null);
                // isLoading is set to true before the update is launched.
                value.isLoading.setValue(Boolean.TRUE);
                BindingCoroutines.launchUpdateName(value);
            }
        }

        /**
         * Same contract as the icon listener: a null model returns null so no listener is bound.
         */
        public OnClickListenerImpl1 setValue(CustomerInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
