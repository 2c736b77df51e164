/*
 * Declares the views of the phone number settings layout,
 * coin_plus_fragment_setting_account_phone, together with a bindable SettingsWebViewModel. The
 * static bind and inflate overloads without a component pass DataBindingUtil's default component
 * on. The deprecated overloads that take an Object component do the actual binding or inflating
 * and cast the result. The subclass supplies setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.SettingsWebViewModel;

public abstract class CaldaToFragmentSettingAccountPhoneBinding extends ViewDataBinding {
    public final TextView descText;
    public final TextView errorLabel;
    public final PrimaryColorButton nextButton;
    public final TextView phoneNoLabel;
    public final CommonEditText phoneNoText;
    @Bindable
    public SettingsWebViewModel mViewModel;

    /**
     * The int is passed to ViewDataBinding unchanged; each view is stored as it is handed over by
     * the subclass.
     */
    public CaldaToFragmentSettingAccountPhoneBinding(Object obj, View view, int i, TextView descText, TextView errorLabel, PrimaryColorButton nextButton, TextView phoneNoLabel, CommonEditText phoneNoText) {
        super(obj, view, i);
        this.descText = descText;
        this.errorLabel = errorLabel;
        this.nextButton = nextButton;
        this.phoneNoLabel = phoneNoLabel;
        this.phoneNoText = phoneNoText;
    }

    public static CaldaToFragmentSettingAccountPhoneBinding bind(View view) {
        // Binds an already inflated view of this layout using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CaldaToFragmentSettingAccountPhoneBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentSettingAccountPhoneBinding bind(View view, Object obj) {
        // The cast assumes the view belongs to this layout.
        return (CaldaToFragmentSettingAccountPhoneBinding) ViewDataBinding.bind(obj, view, R.layout.coin_plus_fragment_setting_account_phone);
    }

    public static CaldaToFragmentSettingAccountPhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to viewGroup or only uses it
        // for layout parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public SettingsWebViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implementations store the model and schedule a rebind so its values reach the views.
     */
    public abstract void setViewModel(SettingsWebViewModel settingsWebViewModel);

    @Deprecated
    public static CaldaToFragmentSettingAccountPhoneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (CaldaToFragmentSettingAccountPhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coin_plus_fragment_setting_account_phone, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static CaldaToFragmentSettingAccountPhoneBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent, so the root is not attached to any view group.
        return (CaldaToFragmentSettingAccountPhoneBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coin_plus_fragment_setting_account_phone, null, false, obj);
    }
}
