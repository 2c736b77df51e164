/*
 * Declares the binding type for the payment charge layout. It exposes 17 views as public final
 * fields, including four amount buttons, a bank account spinner, an amount edit text and several
 * link views, plus a bindable PaymentChargeViewModel. Views are handed in through the constructor
 * by a subclass that maps them from the inflated layout. The inflate and bind overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those pass the coin_plus_fragment_payment_charge layout resource to inflateInternal or bind.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.ui.view.widget.AmountEditText;
import jp.caldato.sdk.android.ui.view.widget.ButtonTextView;
import jp.caldato.sdk.android.ui.view.widget.ChargeBankAccountSelectSpinner;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;
import jp.caldato.sdk.android.ui.view.widget.LinkRelativeLayout;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;

import app.viewmodel.PaymentChargeViewModel;

public abstract class CaldaToFragmentPaymentChargeBinding extends ViewDataBinding {
    @NonNull
    public final DownloadIconImageView bankIcon;
    /**
     * Four ButtonTextViews named by amount; the names are the only link between button and amount
     * here, since no binding logic in this type sets their text.
     */
    @NonNull
    public final ButtonTextView paymentCharge10000View;
    @NonNull
    public final ButtonTextView paymentCharge1000View;
    @NonNull
    public final ButtonTextView paymentCharge3000View;
    @NonNull
    public final ButtonTextView paymentCharge5000View;
    /**
     * Custom spinner widget for choosing a bank account; it is only referenced here, and its
     * contents are filled elsewhere.
     */
    @NonNull
    public final ChargeBankAccountSelectSpinner paymentChargeBankAccountSelectSpinner;
    @NonNull
    public final RelativeLayout paymentChargeBaseView;
    @NonNull
    public final LinkTextView paymentChargeCloseView;
    /**
     * AmountEditText holds the typed amount; this type writes nothing to it.
     */
    @NonNull
    public final AmountEditText paymentChargeEditText;
    @NonNull
    public final RelativeLayout paymentChargeHeader;
    /**
     * Button-style view placed in the input area beside the edit text.
     */
    @NonNull
    public final ButtonTextView paymentChargeInputClearView;
    @NonNull
    public final TextView paymentChargeInputTitle;
    @NonNull
    public final RelativeLayout paymentChargeInputView;
    @NonNull
    public final TextView paymentChargeInputYen;
    /**
     * LinkTextView and LinkRelativeLayout are custom widgets exposed for click handling by the
     * code that owns the binding.
     */
    @NonNull
    public final LinkTextView paymentChargeSelectChargeSourceDropDown;
    @NonNull
    public final TextView paymentChargeSelectChargeSourceTitle;
    @NonNull
    public final LinkRelativeLayout paymentChargeSelectChargeSourceView;
    /**
     * Written by the subclass's setViewModel and returned as-is by getViewModel; it is null until
     * set.
     */
    @Bindable
    public PaymentChargeViewModel mViewModel;

    /**
     * The subclass must pass the views in exactly this parameter order; a swap of two same-typed
     * views, such as the ButtonTextViews, still compiles but wires the wrong fields.
     */
    public CaldaToFragmentPaymentChargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView bankIcon
        , jp.caldato.sdk.android.ui.view.widget.ButtonTextView paymentCharge10000View
        , jp.caldato.sdk.android.ui.view.widget.ButtonTextView paymentCharge1000View
        , jp.caldato.sdk.android.ui.view.widget.ButtonTextView paymentCharge3000View
        , jp.caldato.sdk.android.ui.view.widget.ButtonTextView paymentCharge5000View
        , jp.caldato.sdk.android.ui.view.widget.ChargeBankAccountSelectSpinner paymentChargeBankAccountSelectSpinner
        , android.widget.RelativeLayout paymentChargeBaseView
        , jp.caldato.sdk.android.ui.view.widget.LinkTextView paymentChargeCloseView
        , jp.caldato.sdk.android.ui.view.widget.AmountEditText paymentChargeEditText
        , android.widget.RelativeLayout paymentChargeHeader
        , jp.caldato.sdk.android.ui.view.widget.ButtonTextView paymentChargeInputClearView
        , android.widget.TextView paymentChargeInputTitle
        , android.widget.RelativeLayout paymentChargeInputView
        , android.widget.TextView paymentChargeInputYen
        , jp.caldato.sdk.android.ui.view.widget.LinkTextView paymentChargeSelectChargeSourceDropDown
        , android.widget.TextView paymentChargeSelectChargeSourceTitle
        , jp.caldato.sdk.android.ui.view.widget.LinkRelativeLayout paymentChargeSelectChargeSourceView
    ) {
        // Registers the root and the observer slot count with ViewDataBinding before the view
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bankIcon = bankIcon;
        this.paymentCharge10000View = paymentCharge10000View;
        this.paymentCharge1000View = paymentCharge1000View;
        this.paymentCharge3000View = paymentCharge3000View;
        this.paymentCharge5000View = paymentCharge5000View;
        this.paymentChargeBankAccountSelectSpinner = paymentChargeBankAccountSelectSpinner;
        this.paymentChargeBaseView = paymentChargeBaseView;
        this.paymentChargeCloseView = paymentChargeCloseView;
        this.paymentChargeEditText = paymentChargeEditText;
        this.paymentChargeHeader = paymentChargeHeader;
        this.paymentChargeInputClearView = paymentChargeInputClearView;
        this.paymentChargeInputTitle = paymentChargeInputTitle;
        this.paymentChargeInputView = paymentChargeInputView;
        this.paymentChargeInputYen = paymentChargeInputYen;
        this.paymentChargeSelectChargeSourceDropDown = paymentChargeSelectChargeSourceDropDown;
        this.paymentChargeSelectChargeSourceTitle = paymentChargeSelectChargeSourceTitle;
        this.paymentChargeSelectChargeSourceView = paymentChargeSelectChargeSourceView;
    }
    /**
     * The subclass decides whether setting the model marks flags and requests a rebind.
     */
    public abstract void setViewModel(@Nullable PaymentChargeViewModel viewModel);
    @Nullable
    public PaymentChargeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaldaToFragmentPaymentChargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentPaymentChargeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent; the caller attaches the returned binding's root view.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToFragmentPaymentChargeBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from this layout; the binding is built over that existing
        // view tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentPaymentChargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and returns the binding created for it,
        // cast to this type.
        return ViewDataBinding.<CaldaToFragmentPaymentChargeBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_payment_charge, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentPaymentChargeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<CaldaToFragmentPaymentChargeBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_payment_charge, null, false, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToFragmentPaymentChargeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast expects the view to come from this layout; the component argument may be null.
        return (CaldaToFragmentPaymentChargeBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_payment_charge);
    }
}
