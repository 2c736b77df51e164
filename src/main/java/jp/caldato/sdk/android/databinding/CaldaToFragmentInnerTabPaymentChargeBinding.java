/*
 * Declares the abstract binding for a payment charge layout. It holds fifteen non-null view
 * references taken in its constructor, plus a bindable ChargeViewModel reference that
 * implementations set through setViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the same layout resource, and the shorter overloads
 * fill in DataBindingUtil's default component.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.AmountEditText;
import jp.caldato.sdk.android.ui.view.widget.ButtonTextView;
import jp.caldato.sdk.android.ui.view.widget.ChargeBankAccountSelectSpinner;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;
import jp.caldato.sdk.android.ui.view.widget.LinkRelativeLayout;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;

import app.viewmodel.ChargeViewModel;

/**
 * Abstract because ViewDataBinding leaves executeBindings to subclasses; this class only stores
 * the views and the view model.
 */
public abstract class CaldaToFragmentInnerTabPaymentChargeBinding extends ViewDataBinding {

    @NonNull
    public final DownloadIconImageView bankIcon;

    @NonNull
    public final ButtonTextView paymentCharge10000View;

    @NonNull
    public final ButtonTextView paymentCharge1000View;

    @NonNull
    public final ButtonTextView paymentCharge3000View;

    @NonNull
    public final ButtonTextView paymentCharge5000View;

    @NonNull
    public final ChargeBankAccountSelectSpinner paymentChargeBankAccountSelectSpinner;

    @NonNull
    public final RelativeLayout paymentChargeBaseView;

    @NonNull
    public final AmountEditText paymentChargeEditText;

    @NonNull
    public final ButtonTextView paymentChargeInputClearView;

    @NonNull
    public final TextView paymentChargeInputTitle;

    @NonNull
    public final RelativeLayout paymentChargeInputView;

    @NonNull
    public final TextView paymentChargeInputYen;

    @NonNull
    public final LinkTextView paymentChargeSelectChargeSourceDropDown;

    @NonNull
    public final TextView paymentChargeSelectChargeSourceTitle;

    @NonNull
    public final LinkRelativeLayout paymentChargeSelectChargeSourceView;

    @Bindable
    public ChargeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots a subclass will register; the views
     * arrive already cast and are stored exactly as given.
     */
    public CaldaToFragmentInnerTabPaymentChargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DownloadIconImageView bankIcon
        , ButtonTextView paymentCharge10000View
        , ButtonTextView paymentCharge1000View
        , ButtonTextView paymentCharge3000View
        , ButtonTextView paymentCharge5000View
        , ChargeBankAccountSelectSpinner paymentChargeBankAccountSelectSpinner
        , RelativeLayout paymentChargeBaseView
        , AmountEditText paymentChargeEditText
        , ButtonTextView paymentChargeInputClearView
        , TextView paymentChargeInputTitle
        , RelativeLayout paymentChargeInputView
        , TextView paymentChargeInputYen
        , LinkTextView paymentChargeSelectChargeSourceDropDown
        , TextView paymentChargeSelectChargeSourceTitle
        , LinkRelativeLayout paymentChargeSelectChargeSourceView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bankIcon = bankIcon;
        this.paymentCharge10000View = paymentCharge10000View;
        this.paymentCharge1000View = paymentCharge1000View;
        this.paymentCharge3000View = paymentCharge3000View;
        this.paymentCharge5000View = paymentCharge5000View;
        this.paymentChargeBankAccountSelectSpinner = paymentChargeBankAccountSelectSpinner;
        this.paymentChargeBaseView = paymentChargeBaseView;
        this.paymentChargeEditText = paymentChargeEditText;
        this.paymentChargeInputClearView = paymentChargeInputClearView;
        this.paymentChargeInputTitle = paymentChargeInputTitle;
        this.paymentChargeInputView = paymentChargeInputView;
        this.paymentChargeInputYen = paymentChargeInputYen;
        this.paymentChargeSelectChargeSourceDropDown = paymentChargeSelectChargeSourceDropDown;
        this.paymentChargeSelectChargeSourceTitle = paymentChargeSelectChargeSourceTitle;
        this.paymentChargeSelectChargeSourceView = paymentChargeSelectChargeSourceView;
    }

    /**
     * No body here; getViewModel only reads mViewModel, so it returns whatever an implementation
     * stored there, or null before any model is set.
     */
    public abstract void setViewModel(@Nullable ChargeViewModel viewModel);

    @Nullable
    public ChargeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaldaToFragmentInnerTabPaymentChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaldaToFragmentInnerTabPaymentChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentInnerTabPaymentChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // Both deprecated component overloads inflate the same layout resource and pass the
        // component through unchanged.
        return (CaldaToFragmentInnerTabPaymentChargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_inner_tab_payment_charge, root, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentInnerTabPaymentChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_inner_tab_payment_charge, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout, using the default component.
     */
    public static CaldaToFragmentInnerTabPaymentChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentInnerTabPaymentChargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding through the same layout resource id that the inflate overloads use.
        return (CaldaToFragmentInnerTabPaymentChargeBinding)bind(component, view, R.layout.coin_plus_fragment_inner_tab_payment_charge);
    }
}
