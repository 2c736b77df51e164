/*
 * Binds the phone number settings screen to a SettingsWebViewModel. Its phoneNumber and
 * validationError LiveData are observed, and each change marks a bit in mDirtyFlags.
 * executeBindings pushes only the dirty values into the error label and the phone field. An
 * inverse listener copies typed text back into phoneNumber. The next button and the description
 * get no binding expressions or listeners here.
 */
package jp.caldato.sdk.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.SettingsWebViewModel;

public class CaldaToFragmentSettingAccountPhoneBindingImpl extends CaldaToFragmentSettingAccountPhoneBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions take slots 3 to 5 of the bindings array; desc_text
     * is one of them.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private InverseBindingListener phoneNoTextandroidTextAttrChanged;
    /**
     * Bit 1 means validationError changed, 2 phoneNumber changed, 4 view model replaced, 8 full
     * refresh.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.desc_text, 3);
        sViewsWithIds.put(R.id.fragment_setting_account_phone_view_4, 4);
        sViewsWithIds.put(R.id.fragment_setting_account_phone_view_5, 5);
    }

    public CaldaToFragmentSettingAccountPhoneBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: the root, the phone field and the error label, then the three id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private CaldaToFragmentSettingAccountPhoneBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observed LiveData fields. The array slots are mapped to the base
        // constructor's order: desc 3, error 2, button 5, label 4, field 1.
        super(bindingComponent, view, 2, (TextView) bindings[3], (TextView) bindings[2], (PrimaryColorButton) bindings[5], (TextView) bindings[4], (CommonEditText) bindings[1]);
        this.phoneNoTextandroidTextAttrChanged = new InverseBindingListener() {

            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                // Nothing is stored while no view model is set or its phoneNumber is null.
                MutableLiveData mutableLiveData;
                String textString = TextViewBindingAdapter.getTextString(CaldaToFragmentSettingAccountPhoneBindingImpl.this.phoneNoText);
                SettingsWebViewModel settingsWebViewModel = CaldaToFragmentSettingAccountPhoneBindingImpl.this.mViewModel;
                if (settingsWebViewModel != null && (mutableLiveData = settingsWebViewModel.phoneNumber) != null) {
                    mutableLiveData.setValue(textString);
                }
            }
        };
        this.mDirtyFlags = -1;
        this.errorLabel.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.phoneNoText.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with bit 8, so the first pass registers both observers and
        // attaches the text watcher.
        invalidateAll();
    }

    private boolean onChangeViewModelPhoneNumber(MutableLiveData mutableLiveData, int i) {
        // Only property id 0 marks the phone number dirty; other ids return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelValidationErrorText(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String errorValue;
        String phoneNumberValue;
        int errorVisibility;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingsWebViewModel settingsWebViewModel = this.mViewModel;
        // 15 covers all four bits; with none set, every value stays null and nothing is
        // re-registered.
        if ((15 & dirtyFlags) != 0) {
            long errorTextFlags = dirtyFlags & 13;
            if (errorTextFlags != 0) {
                LiveData errorLiveData = settingsWebViewModel != null ? settingsWebViewModel.validationError : null;
                // Re-registers observer id 0 on the current model's validationError, or
                // unregisters it when no model is set.
                updateLiveDataRegistration(0, errorLiveData);
                if (errorLiveData != null) {
                    errorValue = (String) errorLiveData.getValue();
                } else {
                    errorValue = null;
                }
                boolean isEmpty = TextUtils.isEmpty(errorValue);
                if (errorTextFlags != 0) {
                    if (isEmpty) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // An empty or null error hides the label with View.GONE (8), otherwise
                // View.VISIBLE (0) is used.
                if (isEmpty) {
                    errorVisibility = 8;
                } else {
                    errorVisibility = 0;
                }
            } else {
                errorValue = null;
                errorVisibility = 0;
            }
            // Mask 14, bits 2, 4 and 8, re-reads phoneNumber on its own change, on a model swap or
            // on a full refresh.
            if ((dirtyFlags & 14) != 0) {
                LiveData phoneNumberLiveData = settingsWebViewModel != null ? settingsWebViewModel.phoneNumber : null;
                updateLiveDataRegistration(1, phoneNumberLiveData);
                if (phoneNumberLiveData != null) {
                    phoneNumberValue = (String) phoneNumberLiveData.getValue();
                } else {
                    phoneNumberValue = null;
                }
            } else {
                phoneNumberValue = null;
            }
        } else {
            phoneNumberValue = null;
            errorValue = null;
            errorVisibility = 0;
        }
        // Mask 13, bits 1, 4 and 8, sets the label text, its visibility and the field error
        // together, so an empty error clears all three.
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.errorLabel, errorValue);
            this.errorLabel.setVisibility(errorVisibility);
            this.phoneNoText.setError(errorValue);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.phoneNoText, phoneNumberValue);
        }
        // Only a full refresh, bit 8, attaches the watcher, so it is not re-added on each value
        // change.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneNoText, null, null, null, this.phoneNoTextandroidTextAttrChanged);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Bit 8 lies in both masks 13 and 14, so the next pass refreshes every bound view.
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeViewModelValidationErrorText((LiveData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeViewModelPhoneNumber((MutableLiveData) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Variable id 27 is the only one handled; other ids return false.
        if (27 != i) {
            return false;
        }
        setViewModel((SettingsWebViewModel) obj);
        return true;
    }

    @Override // jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountPhoneBinding
    public void setViewModel(SettingsWebViewModel settingsWebViewModel) {
        this.mViewModel = settingsWebViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
}
