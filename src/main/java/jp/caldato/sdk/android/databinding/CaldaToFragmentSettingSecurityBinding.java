/*
 * Abstract base binding for the security settings layout: it holds the view references that the
 * subclass hands to its constructor and the bound view model. The static factories inflate or bind
 * the coin_plus_fragment_setting_security layout through ViewDataBinding, and subclasses supply
 * setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SettingSecurityViewModel;
import jp.caldato.sdk.android.R;

/**
 * Base binding for the security settings layout. It exposes the three menu rows, the biometric
 * switch and the SettingSecurityViewModel variable.
 */
public abstract class CaldaToFragmentSettingSecurityBinding extends ViewDataBinding {

    /**
     * These view fields are final and set once by the constructor, in the order of its parameters.
     */
    @NonNull
    public final LinearLayout securityMenuBiometric;
    @NonNull
    public final Switch settingSecurityBiometricSwitch;
    @NonNull
    public final LinearLayout settingSecurityMenuPasscode;
    @NonNull
    public final LinearLayout settingSecurityMenuPassword;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel; null until a model is
     * set.
     */
    @Bindable
    public SettingSecurityViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding to size its observed-field slots; the security
     * subclass passes 2.
     */
    public CaldaToFragmentSettingSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout securityMenuBiometric, Switch settingSecurityBiometricSwitch, LinearLayout settingSecurityMenuPasscode, LinearLayout settingSecurityMenuPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.securityMenuBiometric = securityMenuBiometric;
        this.settingSecurityBiometricSwitch = settingSecurityBiometricSwitch;
        this.settingSecurityMenuPasscode = settingSecurityMenuPasscode;
        this.settingSecurityMenuPassword = settingSecurityMenuPassword;
    }

    public abstract void setViewModel(@Nullable SettingSecurityViewModel viewModel);
    @Nullable
    public SettingSecurityViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static CaldaToFragmentSettingSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentSettingSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentSettingSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through to the layout inflation together with the fixed
        // layout id.
        return ViewDataBinding.<CaldaToFragmentSettingSecurityBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_security, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentSettingSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<CaldaToFragmentSettingSecurityBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_security, null, false, component);
    }
    public static CaldaToFragmentSettingSecurityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingSecurityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from the same layout id; the result is cast to
        // this base type.
        return (CaldaToFragmentSettingSecurityBinding)bind(component, view, R.layout.coin_plus_fragment_setting_security);
    }
}
