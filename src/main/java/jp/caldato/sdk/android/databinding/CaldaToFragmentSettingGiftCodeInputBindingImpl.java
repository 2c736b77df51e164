/*
 * Binds a gift-code entry screen to a GiftCodeViewModel. Four LiveData values from the view model
 * drive the input field's background and text and the error label's text and visibility, and edits
 * in the field flow back into the view model's giftCode. Changes arrive through onFieldChange or
 * setViewModel, which only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits and updates only the views whose bits are set. A click on the apply
 * button reaches _internalCallbackOnClick, which either reports an empty code or starts applying
 * it.
 */
package jp.caldato.sdk.android.databinding;

import app.velvaza.ui.ItemClickListener;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import callback.ClickCallbackHandler;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.model.LogEvent;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.ApplyGiftCodeTask;
import app.viewmodel.GiftCodeViewModel;

public class CaldaToFragmentSettingGiftCodeInputBindingImpl extends CaldaToFragmentSettingGiftCodeInputBinding implements ClickCallbackHandler {

    /**
     * Root RelativeLayout taken from bindings[0] in the constructor.
     */
    private final RelativeLayout mboundView0;
    private InverseBindingListener applyGiftCodeEditTextandroidTextAttrChanged;
    /**
     * Dirty bits are 1 background, 2 error visibility, 4 error message, 8 gift code, 16 view model
     * replaced and 32 full rebind. The field starts at -1 (all bits set), but the constructor's
     * invalidateAll narrows it to 32 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener applyClickCallback;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to slots in the bindings array; here
     * imageView2 goes to slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView2, 4);
    }

    public CaldaToFragmentSettingGiftCodeInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects five views: slot 0 the root layout, 1 the edit text, 2 the error
        // label, 3 the apply button, and 4 the view registered under imageView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentSettingGiftCodeInputBindingImpl(DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        // The 4 is the number of LiveData slots this binding observes (0 background, 1 error
        // visibility, 2 error message, 3 gift code), matching the ids used in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root0, 4, (PrimaryColorButton) bindings[3], (CommonEditText) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        InverseBindingListener InverseBindingListener = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Runs on each text change once it is installed as the text watcher in
                // executeBindings. If giftCode is being observed, the value written here comes
                // back as a gift-code change (bit 8) and is written into the field on the next
                // rebind.
                String textString = TextViewBindingAdapter.getTextString(CaldaToFragmentSettingGiftCodeInputBindingImpl.this.applyGiftCodeEditText);
                GiftCodeViewModel vm = CaldaToFragmentSettingGiftCodeInputBindingImpl.this.mViewModel;
                if (vm != null) {
                    MutableLiveData value = vm.giftCode;
                    if (value != null) {
                        value.setValue(textString);
                    }
                }
            }
        };
        this.applyGiftCodeEditTextandroidTextAttrChanged = InverseBindingListener;
        // Clears the binding tags the inflated layout put on each bound view, now that mapBindings
        // has located them.
        this.applyGiftCodeBottomButton.setTag(null);
        this.applyGiftCodeEditText.setTag(null);
        this.errorLabel.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(root0);
        // Click listener that is handed this binding as its ClickCallbackHandler; it is attached
        // to the apply button only when bit 32 is processed.
        this.applyClickCallback = new ItemClickListener(1, 7, this);
        // Schedules the first full bind; no view values are set until executeBindings runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32, yet every mask in executeBindings includes 32, so all four view
            // updates and the listener setup run.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 27 is handled, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false so the caller can tell it was not
        // accepted.
        if (27 != variableId) {
            return false;
        }
        setViewModel((GiftCodeViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(GiftCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 forces every LiveData to be looked up again on the new view model, so the
            // observers move off the old view model's LiveData.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so each slot maps
        // to one dirty bit: slot 0 to 1, slot 1 to 2, slot 2 to 4 and slot 3 to 8.
        if (localFieldId == 0) {
            return onChangeViewModelInputFieldBackground((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelErrorVisibility((LiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelShouldShowErrorMessage((LiveData) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeViewModelGiftCode((MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModelInputFieldBackground(LiveData objectLiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Any other id returns false, so the
        // base class requests no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelErrorVisibility(LiveData objectLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelShouldShowErrorMessage(LiveData objectLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelGiftCode(MutableLiveData stringLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        Drawable viewModelInputFieldBackground;
        String viewModelShouldShowErrorMessage;
        String giftCodeGiftCode;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GiftCodeViewModel vm = this.mViewModel;
        int errorLabelVisibility = 0;
        // 63 covers all six bits; when none is set nothing is read and no view is touched.
        if ((63 & dirtyFlags) != 0) {
            // Each mask is the item's own bit plus 16 and 32. For example, a giftCode change alone
            // sets 8, so only the 56 branch runs and only the field text is rewritten; the other
            // locals stay null and are never applied.
            if ((dirtyFlags & 49) != 0) {
                // With no view model the LiveData is null, so the observer in slot 0 is dropped
                // and the background is set to null.
                LiveData inputFieldBackground = vm != null ? vm.inputFieldBackground : null;
                updateLiveDataRegistration(0, inputFieldBackground);
                if (inputFieldBackground != null) {
                    viewModelInputFieldBackground = (Drawable) inputFieldBackground.getValue();
                } else {
                    viewModelInputFieldBackground = null;
                }
            } else {
                viewModelInputFieldBackground = null;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData errorVisibility = vm != null ? vm.errorVisibility : null;
                updateLiveDataRegistration(1, errorVisibility);
                // safeUnbox turns a missing Integer into 0, which is View.VISIBLE, so a null view
                // model or value leaves the error label shown.
                errorLabelVisibility = ViewDataBinding.safeUnbox(errorVisibility != null ? (Integer) errorVisibility.getValue() : null);
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData shouldShowError = vm != null ? vm.shouldShowErrorMessage : null;
                updateLiveDataRegistration(2, shouldShowError);
                if (shouldShowError != null) {
                    viewModelShouldShowErrorMessage = (String) shouldShowError.getValue();
                } else {
                    viewModelShouldShowErrorMessage = null;
                }
            } else {
                viewModelShouldShowErrorMessage = null;
            }
            if ((dirtyFlags & 56) != 0) {
                LiveData giftCode = vm != null ? vm.giftCode : null;
                updateLiveDataRegistration(3, giftCode);
                if (giftCode != null) {
                    giftCodeGiftCode = (String) giftCode.getValue();
                } else {
                    giftCodeGiftCode = null;
                }
            } else {
                giftCodeGiftCode = null;
            }
        } else {
            giftCodeGiftCode = null;
            viewModelInputFieldBackground = null;
            viewModelShouldShowErrorMessage = null;
        }
        // Bit 32 comes from invalidateAll, so the click listener and the text watcher are
        // installed on full rebinds, not on every value change.
        if ((dirtyFlags & 32) != 0) {
            this.applyGiftCodeBottomButton.setOnClickListener(this.applyClickCallback);
            // The three nulls skip the before, on and after text callbacks; only the inverse
            // listener is notified.
            TextViewBindingAdapter.setTextWatcher(this.applyGiftCodeEditText, null, null, null, this.applyGiftCodeEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 49) != 0) {
            ViewBindingAdapter.setBackground(this.applyGiftCodeEditText, viewModelInputFieldBackground);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.applyGiftCodeEditText, giftCodeGiftCode);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.errorLabel, viewModelShouldShowErrorMessage);
        }
        if ((dirtyFlags & 50) != 0) {
            this.errorLabel.setVisibility(errorLabelVisibility);
        }
    }

    @Override // callback.ClickCallbackHandler
    public final void _internalCallbackOnClick(int i, View view) {
        // Nothing happens when no view model is bound.
        GiftCodeViewModel vm = this.mViewModel;
        if (vm != null) {
            String code = (String) vm.giftCode.getValue();
            // A null code is handled like an empty one. Whitespace is not trimmed, so a code of
            // two spaces has length 2 and is sent on to be applied.
            if (code == null) {
                code = "";
            }
            if (code.length() == 0) {
                // nothing entered: show the error and log it
                vm.errorMessage.setValue(vm.context.getString(R.string.coin_plus_gift_code_error_not_entered));
                vm.logEvent.setValue(LogEvent.GIFT_CODE_ERROR_NOT_ENTERED);
                // postValue delivers hasError later on the main thread, after the message and log
                // event set just above have already been delivered.
                vm.hasError.postValue(Boolean.TRUE);
            } else {
                // apply the code in the view model's coroutine scope
                ApplyGiftCodeTask.launch(vm, code);
            }
        }
    }
}
