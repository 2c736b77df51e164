/*
 * Abstract binding for the payment QR layout. It holds final references to eleven views and two
 * @Bindable view-model fields, a PaymentViewModel and a PaymentQrViewModel. Subclasses write those
 * fields through the abstract setters, and the getters here simply read the fields back. The
 * static bind and inflate overloads work like the other bindings. Overloads without a component
 * use DataBindingUtil's default component and forward to versions that cast the library's result
 * for R.layout.coin_plus_fragment_payment_qr. The constructor stores each view it is given and
 * leaves both view models unset.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.PaymentViewModel;
import app.viewmodel.PaymentQrViewModel;

public abstract class CaldaToFragmentPaymentQrBinding extends ViewDataBinding {
    public final LinearLayout cardBackground;
    /**
     * The constructor does not assign either view-model field, so both stay null until a subclass
     * setter runs.
     */
    @Bindable
    public PaymentViewModel mPaymentViewModel;
    @Bindable
    public PaymentQrViewModel mViewModel;
    public final PrimaryColorButton paymentQrBackButton;
    public final LinearLayout paymentQrBalance;
    public final TextView paymentQrBalanceName;
    public final ImageView paymentQrBarcodeImageView;
    public final TextView paymentQrBarcodeTextView;
    public final LinkTextView paymentQrChargeButton;
    public final FrameLayout paymentQrContents;
    public final TextView paymentQrLogo;
    public final ImageView paymentQrQrCodeImageView;
    public final LinkLinearLayout paymentQrUpdateButton;

    /**
     * getPaymentViewModel reads mPaymentViewModel directly, so a value passed here shows up
     * through the getter only once the implementation stores it in that field.
     */
    public abstract void setPaymentViewModel(PaymentViewModel paymentViewModel);

    public abstract void setViewModel(PaymentQrViewModel viewModel);

    /**
     * Returns null if no view model has been set yet.
     */
    public PaymentViewModel getPaymentViewModel() {
        return this.mPaymentViewModel;
    }

    public PaymentQrViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The default component is filled in, and the deprecated two-argument bind does the lookup.
     */
    public static CaldaToFragmentPaymentQrBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CaldaToFragmentPaymentQrBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentPaymentQrBinding bind(View view, Object obj) {
        // The cast depends on the library producing this layout's binding subclass for the view.
        return (CaldaToFragmentPaymentQrBinding) ViewDataBinding.bind(obj, view, R.layout.coin_plus_fragment_payment_qr);
    }

    /**
     * z becomes inflateInternal's attach-to-parent flag for viewGroup.
     */
    public static CaldaToFragmentPaymentQrBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentPaymentQrBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (CaldaToFragmentPaymentQrBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coin_plus_fragment_payment_qr, viewGroup, z, obj);
    }

    @Deprecated
    public static CaldaToFragmentPaymentQrBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent with false inflates a detached root view.
        return (CaldaToFragmentPaymentQrBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coin_plus_fragment_payment_qr, null, false, obj);
    }

    /**
     * i is forwarded as the observed local field count, and each view argument is stored in the
     * field of the same name.
     */
    public CaldaToFragmentPaymentQrBinding(Object obj, View view, int i, LinearLayout cardBackground, PrimaryColorButton paymentQrBackButton, LinearLayout paymentQrBalance, TextView paymentQrBalanceName, ImageView paymentQrBarcodeImageView, TextView paymentQrBarcodeTextView, LinkTextView paymentQrChargeButton, FrameLayout paymentQrContents, TextView paymentQrLogo, ImageView paymentQrQrCodeImageView, LinkLinearLayout paymentQrUpdateButton) {
        super(obj, view, i);
        this.cardBackground = cardBackground;
        this.paymentQrBackButton = paymentQrBackButton;
        this.paymentQrBalance = paymentQrBalance;
        this.paymentQrBalanceName = paymentQrBalanceName;
        this.paymentQrBarcodeImageView = paymentQrBarcodeImageView;
        this.paymentQrBarcodeTextView = paymentQrBarcodeTextView;
        this.paymentQrChargeButton = paymentQrChargeButton;
        this.paymentQrContents = paymentQrContents;
        this.paymentQrLogo = paymentQrLogo;
        this.paymentQrQrCodeImageView = paymentQrQrCodeImageView;
        this.paymentQrUpdateButton = paymentQrUpdateButton;
    }
}
