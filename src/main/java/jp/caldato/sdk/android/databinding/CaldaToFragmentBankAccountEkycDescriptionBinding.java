/*
 * Declares the binding for the bank-account eKYC description layout. It holds six views from that
 * layout as final fields and a bindable HistoryViewModel, and its static inflate and bind methods
 * create or attach instances through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the work.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.HistoryViewModel;

public abstract class CaldaToFragmentBankAccountEkycDescriptionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView bankAccountEkycDescriptionDescriptionLine1Ten;
    @NonNull
    public final android.widget.TextView bankAccountEkycDescriptionDescriptionLine1Text;
    @NonNull
    public final android.widget.ImageView imgRegisterStep;
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton paymentQrCloseButton;
    @NonNull
    public final android.widget.TextView textRegisterStepLine1;
    @NonNull
    public final android.widget.LinearLayout textRegisterStepLine2;
    @Bindable
    public HistoryViewModel mViewModel;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding and sets how many observable slots a
     * concrete binding may register.
     */
    public CaldaToFragmentBankAccountEkycDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bankAccountEkycDescriptionDescriptionLine1Ten
        , android.widget.TextView bankAccountEkycDescriptionDescriptionLine1Text
        , android.widget.ImageView imgRegisterStep
        , jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton paymentQrCloseButton
        , android.widget.TextView textRegisterStepLine1
        , android.widget.LinearLayout textRegisterStepLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankAccountEkycDescriptionDescriptionLine1Ten = bankAccountEkycDescriptionDescriptionLine1Ten;
        this.bankAccountEkycDescriptionDescriptionLine1Text = bankAccountEkycDescriptionDescriptionLine1Text;
        this.imgRegisterStep = imgRegisterStep;
        this.paymentQrCloseButton = paymentQrCloseButton;
        this.textRegisterStepLine1 = textRegisterStepLine1;
        this.textRegisterStepLine2 = textRegisterStepLine2;
    }
    /**
     * Abstract, so a concrete subclass decides how the new view model is stored and rebound.
     */
    public abstract void setViewModel(@Nullable HistoryViewModel viewModel);
    @Nullable
    public HistoryViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaldaToFragmentBankAccountEkycDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static CaldaToFragmentBankAccountEkycDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, so the returned root view is left for the caller
        // to place.
        return (CaldaToFragmentBankAccountEkycDescriptionBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_bank_account_ekyc_description, null, false, bindingComponent);
    }

    @NonNull
    public static CaldaToFragmentBankAccountEkycDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static CaldaToFragmentBankAccountEkycDescriptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return (CaldaToFragmentBankAccountEkycDescriptionBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_bank_account_ekyc_description, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CaldaToFragmentBankAccountEkycDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static CaldaToFragmentBankAccountEkycDescriptionBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // For a view already inflated from this layout; the cast assumes the view came from that
        // layout.
        return (CaldaToFragmentBankAccountEkycDescriptionBinding)bind(bindingComponent, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_bank_account_ekyc_description);
    }
}
