/*
 * Abstract binding for a card layout holding a barcode image, a QR code image, a refresh button
 * built on LinkLinearLayout and a code expiration container, all exposed as final views. It
 * carries one bindable PaymentViewModel whose setter is left to a subclass, and getViewModel
 * returns the stored reference. The static inflate and bind methods pass the layout's resource id
 * to ViewDataBinding, using the default binding component unless one is passed in.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout;

import app.viewmodel.PaymentViewModel;

public abstract class CaldaToIncludeHomeCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView homeCardBarcodeImageView;
    @NonNull
    public final LinearLayout homeCardBaseView;
    @NonNull
    public final ImageView homeCardQrcodeImageView;
    @NonNull
    public final LinkLinearLayout homeCardViewRefreshButton;
    @NonNull
    public final LinearLayout paymentCardCodeExpirationView;
    /**
     * Held by reference and null until the subclass's setViewModel stores a model.
     */
    @Bindable
    public PaymentViewModel mViewModel;

    /**
     * The views arrive already located by the subclass, so the fields are final and assigned only
     * once, here.
     */
    public CaldaToIncludeHomeCardBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ImageView homeCardBarcodeImageView, @NonNull LinearLayout homeCardBaseView, @NonNull ImageView homeCardQrcodeImageView
        , @NonNull LinkLinearLayout homeCardViewRefreshButton, @NonNull LinearLayout paymentCardCodeExpirationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeCardBarcodeImageView = homeCardBarcodeImageView;
        this.homeCardBaseView = homeCardBaseView;
        this.homeCardQrcodeImageView = homeCardQrcodeImageView;
        this.homeCardViewRefreshButton = homeCardViewRefreshButton;
        this.paymentCardCodeExpirationView = paymentCardCodeExpirationView;
    }

    /**
     * Implementations store the model in mViewModel and are expected to schedule a rebind.
     */
    public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

    @Nullable
    public PaymentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Default-component variant. With attachToRoot true the view is added to root; otherwise root
     * only supplies layout parameters.
     */
    @NonNull
    public static CaldaToIncludeHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no container layout parameters are applied and nothing is
     * attached.
     */
    @NonNull
    public static CaldaToIncludeHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view of this layout instead of creating a new one.
     */
    @NonNull
    public static CaldaToIncludeHomeCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CaldaToIncludeHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes ViewDataBinding returns the binding class registered for this layout
        // id.
        return (CaldaToIncludeHomeCardBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_home_card, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CaldaToIncludeHomeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CaldaToIncludeHomeCardBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_home_card, null, false, component);
    }
    @Deprecated
    public static CaldaToIncludeHomeCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToIncludeHomeCardBinding)ViewDataBinding.bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_home_card);
    }
}
