/*
 * Declares the view references and the inflate and bind entry points for the bank-account-not-open
 * layout. This layout has no bound variables. Each inflate overload without a component delegates
 * to one that takes DataBindingUtil's default component. The final inflate step and the bind step
 * pass the layout resource to ViewDataBinding and cast the result to this type.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the add button, the info text and the step image as final fields set once in the
 * constructor.
 */
public abstract class CaldaToFragmentSettingBankAccountNotOpenViewBinding extends ViewDataBinding {
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton addButton;
    @NonNull
    public final android.widget.TextView bankAccountInfoTextView;
    @NonNull
    public final android.widget.ImageView settingDepositRegisterBankStepImage;
    /**
     * _localFieldCount is the number of observable slots the concrete subclass reserves; the views
     * come from the subclass's mapped bindings array.
     */
    public CaldaToFragmentSettingBankAccountNotOpenViewBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton addButton, android.widget.TextView bankAccountInfoTextView, android.widget.ImageView settingDepositRegisterBankStepImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.bankAccountInfoTextView = bankAccountInfoTextView;
        this.settingDepositRegisterBankStepImage = settingDepositRegisterBankStepImage;
    }
    @NonNull
    public static CaldaToFragmentSettingBankAccountNotOpenViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentSettingBankAccountNotOpenViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentSettingBankAccountNotOpenViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root and returns its binding. The cast depends
        // on this layout resource being bound to this type.
        return (CaldaToFragmentSettingBankAccountNotOpenViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_bank_account_not_open_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentSettingBankAccountNotOpenViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a parent.
        return (CaldaToFragmentSettingBankAccountNotOpenViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_bank_account_not_open_view, null, false, bindingComponent);
    }
    public static CaldaToFragmentSettingBankAccountNotOpenViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToFragmentSettingBankAccountNotOpenViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated, using the layout resource id to pick this binding
        // type.
        return (CaldaToFragmentSettingBankAccountNotOpenViewBinding)bind(bindingComponent, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_setting_bank_account_not_open_view);
    }
}
