/*
 * Abstract base binding for the sound settings layout: it keeps the setting row, its switch and
 * the bound ConfigViewModel. The static factories inflate or bind the
 * coin_plus_fragment_setting_sound layout through ViewDataBinding, and a subclass supplies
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

import app.viewmodel.ConfigViewModel;
import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentSettingSoundBinding extends ViewDataBinding {

    /**
     * Both view fields are final and assigned once by the constructor.
     */
    @NonNull
    public final LinearLayout soundSetting;
    @NonNull
    public final Switch soundSettingSwitch;

    /**
     * Set by the subclass's setViewModel and returned by getViewModel; null until a model is
     * bound.
     */
    @Bindable
    public ConfigViewModel mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding to size the slots for observed fields.
     */
    public CaldaToFragmentSettingSoundBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout soundSetting, Switch soundSettingSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.soundSetting = soundSetting;
        this.soundSettingSwitch = soundSettingSwitch;
    }

    public abstract void setViewModel(@Nullable ConfigViewModel viewModel);
    @Nullable
    public ConfigViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The overloads without a component argument use DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static CaldaToFragmentSettingSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentSettingSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentSettingSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaldaToFragmentSettingSoundBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_sound, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentSettingSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must attach the returned root.
        return ViewDataBinding.<CaldaToFragmentSettingSoundBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_setting_sound, null, false, component);
    }
    public static CaldaToFragmentSettingSoundBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingSoundBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from the sound layout id and casts the result to this base
        // type.
        return (CaldaToFragmentSettingSoundBinding)bind(component, view, R.layout.coin_plus_fragment_setting_sound);
    }
}
