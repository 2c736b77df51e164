/*
 * Binds the security settings screen to a SettingSecurityViewModel: three menu rows get click
 * listeners, the biometric row's clickable state follows one LiveData and the switch's checked
 * state follows another. Each input owns one bit in mDirtyFlags: 0x1 switch state, 0x2 usable
 * state, 0x4 view model, 0x8 full refresh. LiveData changes arrive through onFieldChange, set
 * their bit and return true, and executeBindings then updates only the views whose mask holds a
 * set bit. Each listener turns a click into a boxed page number on the view model's pushPage.
 */
package jp.caldato.sdk.android.databinding;

import app.event.ValueBox;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.caldato.support.ViewBindingAdapter;

import app.viewmodel.SettingSecurityViewModel;
import jp.caldato.sdk.android.R;

public class CaldaToFragmentSettingSecurityBindingImpl extends CaldaToFragmentSettingSecurityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: all five views are tagged, and mapBindings places them into slots 0 to 4 by
        // tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private OnClickListenerImpl mViewModelOnClickPassCodeChangeAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnClickUseBiometricAuthSwitchAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnClickPasswordChangeAndroidViewViewOnClickListener;

    public CaldaToFragmentSettingSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CaldaToFragmentSettingSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slots 0 and 1 are the LiveData registrations made in executeBindings
        // and dispatched back through onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Switch) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.securityMenuBiometric.setTag(null);
        this.settingSecurityBiometricSwitch.setTag(null);
        this.settingSecurityMenuPasscode.setTag(null);
        this.settingSecurityMenuPassword.setTag(null);
        setRootTag(root);
        // Leaves only the 0x8 bit set, which every mask in executeBindings includes, so the first
        // pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 27 is the only accepted variable id; any other id returns false and changes nothing.
        if (27 == variableId) {
            setViewModel((SettingSecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingSecurityViewModel ViewModel) {
        // Bit 0x4 is in all three masks, so a new model re-creates the listeners and re-reads both
        // LiveData values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the switch state and
        // 1 is the usable state; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBiometricSwitchState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBiometricUsable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBiometricSwitchState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBiometricSwitchState, int fieldId) {
        // Only field id 0 marks the binding dirty; for other ids it returns false and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBiometricUsable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBiometricUsable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a LiveData change during binding sets fresh
            // bits and triggers another pass.
            mDirtyFlags = 0;
        }
        boolean viewModelIsBiometricSwitchState = false;
        boolean viewModelIsBiometricUsable = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBiometricSwitchState1 = null;
        SettingSecurityViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBiometricUsable1 = null;
        jp.caldato.sdk.android.databinding.CaldaToFragmentSettingSecurityBindingImpl.OnClickListenerImpl viewModelOnClickPassCodeChangeAndroidViewViewOnClickListener = null;
        jp.caldato.sdk.android.databinding.CaldaToFragmentSettingSecurityBindingImpl.OnClickListenerImpl1 viewModelOnClickUseBiometricAuthSwitchAndroidViewViewOnClickListener = null;
        jp.caldato.sdk.android.databinding.CaldaToFragmentSettingSecurityBindingImpl.OnClickListenerImpl2 viewModelOnClickPasswordChangeAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Mask 0xc is model or full refresh only, so LiveData changes alone never
                // re-create listeners; with a null model all three listeners stay null.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.onClickPassCodeChange
                    viewModelOnClickPassCodeChangeAndroidViewViewOnClickListener = ((mViewModelOnClickPassCodeChangeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPassCodeChangeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickPassCodeChangeAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.onClickUseBiometricAuthSwitch
                    viewModelOnClickUseBiometricAuthSwitchAndroidViewViewOnClickListener = ((mViewModelOnClickUseBiometricAuthSwitchAndroidViewViewOnClickListener == null) ? (mViewModelOnClickUseBiometricAuthSwitchAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickUseBiometricAuthSwitchAndroidViewViewOnClickListener).setValue(viewModel);
                    // read viewModel.onClickPasswordChange
                    viewModelOnClickPasswordChangeAndroidViewViewOnClickListener = ((mViewModelOnClickPasswordChangeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPasswordChangeAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickPasswordChangeAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        // Mask 0xd adds the switch-state bit, so a change from slot 0 re-reads only the switch
        // value.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBiometricSwitchState
                    viewModelIsBiometricSwitchState1 = viewModel.isBiometricUnlock;
                }
                // Registering under slot 0 is what routes later changes of this LiveData into
                // onFieldChange case 0 and bit 0x1.
                updateLiveDataRegistration(0, viewModelIsBiometricSwitchState1);


                if (viewModelIsBiometricSwitchState1 != null) {
                    // read viewModel.isBiometricSwitchState.getValue()
                    viewModelIsBiometricSwitchState = ViewDataBinding.safeUnbox(viewModelIsBiometricSwitchState1.getValue());
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBiometricUsable
                    viewModelIsBiometricUsable1 = viewModel.isBiometricButtonAvailable;
                }
                updateLiveDataRegistration(1, viewModelIsBiometricUsable1);


                if (viewModelIsBiometricUsable1 != null) {
                    // read viewModel.isBiometricUsable.getValue()
                    viewModelIsBiometricUsable = ViewDataBinding.safeUnbox(viewModelIsBiometricUsable1.getValue());
                }
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // When the usable value is false, or the LiveData or model is null, the biometric row
            // is made neither clickable nor focusable.
            this.securityMenuBiometric.setClickable(viewModelIsBiometricUsable);
            this.securityMenuBiometric.setFocusable(viewModelIsBiometricUsable);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Hands the current listeners to the app's ViewBindingAdapter.setOnClick; they are
            // null whenever the model is null.
            ViewBindingAdapter.setOnClick(this.securityMenuBiometric, viewModelOnClickUseBiometricAuthSwitchAndroidViewViewOnClickListener);
            ViewBindingAdapter.setOnClick(this.settingSecurityMenuPasscode, viewModelOnClickPassCodeChangeAndroidViewViewOnClickListener);
            ViewBindingAdapter.setOnClick(this.settingSecurityMenuPassword, viewModelOnClickPasswordChangeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Reached on switch-state changes, model changes and full refresh (mask 0xd).
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.settingSecurityBiometricSwitch, viewModelIsBiometricSwitchState);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SettingSecurityViewModel value;
        /**
         * A null model yields a null listener, so no click can reach onClick with a null value.
         */
        public OnClickListenerImpl setValue(SettingSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each tap posts a new ValueBox holding 300 to pushPage.
            this.value.pushPage.setValue(new ValueBox(300));
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SettingSecurityViewModel value;
        public OnClickListenerImpl1 setValue(SettingSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Looks the switch up inside the clicked view and reads its state at the moment of the
            // tap, not the LiveData value.
            CompoundButton biometricSwitch = (Switch) arg0.findViewById(R.id.setting_security_biometric_switch);
            boolean checked = biometricSwitch.isChecked();
            // 100 when the switch is off, 200 when it is on
            this.value.pushPage.setValue(!checked ? new ValueBox(Integer.valueOf(100)) : new ValueBox(Integer.valueOf(200)));
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SettingSecurityViewModel value;
        /**
         * Same null rule as the other listeners: null model, null listener.
         */
        public OnClickListenerImpl2 setValue(SettingSecurityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each tap posts a new ValueBox holding 400 to pushPage.
            this.value.pushPage.setValue(new ValueBox(400));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isBiometricSwitchState
        flag 1 (0x2L): viewModel.isBiometricUsable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
