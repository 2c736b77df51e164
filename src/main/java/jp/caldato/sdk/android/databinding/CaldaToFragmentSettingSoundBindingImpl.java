/*
 * Keeps a sound-setting row in step with a ConfigViewModel. The constructor maps three views and
 * calls invalidateAll. After that, setViewModel and changes to the model's LiveData set bits in
 * mDirtyFlags and request a rebind, and executeBindings clears those bits, pushes the LiveData
 * value into the switch and attaches the click listener to the row. A click runs
 * OnClickListenerImpl.onClick, which writes the negated switch state into the model's LiveData and
 * preferences. That LiveData sits in observable slot 0, so its change comes back through
 * onFieldChange as dirty bit 0x1.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.storage.StorageKey;

import app.viewmodel.ConfigViewModel;
import jp.caldato.sdk.android.R;

public class CaldaToFragmentSettingSoundBindingImpl extends CaldaToFragmentSettingSoundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnClickUsePaymentSoundSwitchAndroidViewViewOnClickListener;

    public CaldaToFragmentSettingSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with the root at 0, the row at 1 and the switch at
        // 2; it finds the views by tag because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which the LiveData registered at index 0 in
        // executeBindings occupies.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Switch) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags served only to locate the views during mapping, so they are cleared here.
        this.mboundView0.setTag(null);
        this.soundSetting.setTag(null);
        this.soundSettingSwitch.setTag(null);
        setRootTag(root);
        // The field initializer set every bit; invalidateAll narrows them to 0x4, which still
        // makes the first executeBindings run every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed: 0x4 falls inside both the 0x7 and 0x6 masks, so
                // every binding step is redone.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is recognized; any other id leaves the binding untouched and returns false.
        if (27 == variableId) {
            setViewModel((ConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ConfigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 drives both the listener (mask 0x6) and the checked state (mask 0x7),
            // because a new model brings a different LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings; other slots fall through
                // to false.
                return onChangeViewModelIsSoundSettingSwitchState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSoundSettingSwitchState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSoundSettingSwitchState, int fieldId) {
        // Field id 0 means the LiveData value itself changed; returning true lets the base class
        // schedule a rebind with bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock, so a change arriving during binding marks a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSoundSettingSwitchStateGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSoundSettingSwitchState = null;
        java.lang.Boolean viewModelIsSoundSettingSwitchStateGetValueBoxed = null;
        jp.caldato.sdk.android.databinding.CaldaToFragmentSettingSoundBindingImpl.OnClickListenerImpl viewModelOnClickUsePaymentSoundSwitchAndroidViewViewOnClickListener = null;
        ConfigViewModel viewModel = mViewModel;
        // Example: a LiveData update alone leaves the flags at 0x1, so this block and the
        // setChecked step run while both 0x6 listener steps are skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSoundSettingSwitchState
                    viewModelIsSoundSettingSwitchState = viewModel.state;
                }
                // Registering null when viewModel is null drops any earlier LiveData subscription
                // in slot 0.
                updateLiveDataRegistration(0, viewModelIsSoundSettingSwitchState);


                if (viewModelIsSoundSettingSwitchState != null) {
                    // read viewModel.isSoundSettingSwitchState.getValue()
                    viewModelIsSoundSettingSwitchStateGetValueBoxed = viewModelIsSoundSettingSwitchState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSoundSettingSwitchState.getValue())
                viewModelIsSoundSettingSwitchStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSoundSettingSwitchStateGetValueBoxed);
        }
        // Any bit of 0x6 (a new model or a full invalidate) rebuilds the listener; with a null
        // model the local stays null.
        if ((dirtyFlags & 0x6L) != 0) {





            // One OnClickListenerImpl is kept and repointed at each model; its setValue returns
            // null for a null model, but this branch calls it only with a non-null one.
            if (viewModel != null) {
                // reuse one click listener and point it at the current viewModel
                viewModelOnClickUsePaymentSoundSwitchAndroidViewViewOnClickListener = ((mViewModelOnClickUsePaymentSoundSwitchAndroidViewViewOnClickListener == null) ? (mViewModelOnClickUsePaymentSoundSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickUsePaymentSoundSwitchAndroidViewViewOnClickListener).setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener here removes click handling from the row.
            this.soundSetting.setOnClickListener(viewModelOnClickUsePaymentSoundSwitchAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null LiveData or a null value into false, so the switch shows
            // unchecked in those cases.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.soundSettingSwitch, viewModelIsSoundSettingSwitchStateGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ConfigViewModel value;
        /**
         * Returns itself for chaining, or null when value is null so that the caller installs no
         * listener.
         */
        public OnClickListenerImpl setValue(ConfigViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // flips the switch state and stores the new payment sound setting
            CompoundButton soundSwitch = (Switch) arg0.findViewById(R.id.sound_setting_switch);
            // Both writes use the negation of the switch found under the clicked view, so a row
            // click flips the setting; the LiveData write is what later reaches the switch via
            // onFieldChange and executeBindings.
            this.value.state.setValue(!soundSwitch.isChecked());
            this.value.preferences.putBoolean(StorageKey.PAYMENT_SOUND_ON, !soundSwitch.isChecked());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSoundSettingSwitchState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
