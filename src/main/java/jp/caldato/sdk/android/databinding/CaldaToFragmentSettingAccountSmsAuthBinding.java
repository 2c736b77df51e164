/*
 * Declares the views of the SMS code entry layout, coin_plus_fragment_setting_account_sms_auth,
 * and a bindable SmsVerificationViewModel. The views are a code input field with its label and
 * error text, a next button, a resend link, the description text, the scroll container and the
 * layouts around them. Binding and inflating follow one pattern: the overloads without a component
 * fall back to DataBindingUtil's default component. The deprecated overloads that take an Object
 * component do the work and cast the result to this type. A subclass must implement setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CommonEditText;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.SmsVerificationViewModel;

public abstract class CaldaToFragmentSettingAccountSmsAuthBinding extends ViewDataBinding {
    public final CommonEditText authCodeEditText;
    public final TextView authCodeError;
    public final TextView authCodeLabel;
    public final PrimaryColorButton goToNextButton;
    public final LinkTextView resendAuthCodeButton;
    public final LinearLayout screen;
    public final ScrollView scrollContents;
    public final RelativeLayout settingAccountSmsAuthInputCodeArea;
    public final TextView smsAuthDesc;
    @Bindable
    public SmsVerificationViewModel mViewModel;

    /**
     * The int goes to ViewDataBinding unchanged; all nine views are stored in the order the
     * subclass passes them.
     */
    public CaldaToFragmentSettingAccountSmsAuthBinding(Object obj, View view, int i, CommonEditText authCodeEditText, TextView authCodeError, TextView authCodeLabel, PrimaryColorButton goToNextButton, LinkTextView resendAuthCodeButton, LinearLayout screen, ScrollView scrollContents, RelativeLayout settingAccountSmsAuthInputCodeArea, TextView smsAuthDesc) {
        super(obj, view, i);
        this.authCodeEditText = authCodeEditText;
        this.authCodeError = authCodeError;
        this.authCodeLabel = authCodeLabel;
        this.goToNextButton = goToNextButton;
        this.resendAuthCodeButton = resendAuthCodeButton;
        this.screen = screen;
        this.scrollContents = scrollContents;
        this.settingAccountSmsAuthInputCodeArea = settingAccountSmsAuthInputCodeArea;
        this.smsAuthDesc = smsAuthDesc;
    }

    public static CaldaToFragmentSettingAccountSmsAuthBinding bind(View view) {
        // Binds an existing view of the SMS layout with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CaldaToFragmentSettingAccountSmsAuthBinding inflate(LayoutInflater layoutInflater) {
        // Inflates the layout without a parent, using the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentSettingAccountSmsAuthBinding bind(View view, Object obj) {
        // The cast relies on the view having been inflated from this layout.
        return (CaldaToFragmentSettingAccountSmsAuthBinding) ViewDataBinding.bind(obj, view, R.layout.coin_plus_fragment_setting_account_sms_auth);
    }

    public static CaldaToFragmentSettingAccountSmsAuthBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is false, viewGroup only supplies layout parameters for the inflated
        // root.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public SmsVerificationViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implementations keep the model and request a rebind so that its data reaches the views.
     */
    public abstract void setViewModel(SmsVerificationViewModel smsAuthViewModel);

    @Deprecated
    public static CaldaToFragmentSettingAccountSmsAuthBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (CaldaToFragmentSettingAccountSmsAuthBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coin_plus_fragment_setting_account_sms_auth, viewGroup, attachToParent, obj);
    }

    @Deprecated
    public static CaldaToFragmentSettingAccountSmsAuthBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Passes a null parent and false, so the inflated root is attached nowhere.
        return (CaldaToFragmentSettingAccountSmsAuthBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coin_plus_fragment_setting_account_sms_auth, null, false, obj);
    }
}
