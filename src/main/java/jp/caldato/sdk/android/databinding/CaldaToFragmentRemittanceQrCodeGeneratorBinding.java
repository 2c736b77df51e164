/*
 * Declares the typed binding for a QR code screen: a box holding the QR image, a nickname label
 * and a user icon, tied to a QrCodeViewModel. The overloads without a component parameter supply
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass the
 * layout resource to ViewDataBinding.inflateInternal or bind and cast the result to this type.
 * setViewModel is abstract, so what assigning a model does is decided by the concrete subclass.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;

import app.viewmodel.QrCodeViewModel;

public abstract class CaldaToFragmentRemittanceQrCodeGeneratorBinding extends ViewDataBinding {

    /**
     * View references fixed once in the constructor; a subclass passes them in from the views it
     * maps out of the inflated layout.
     */
    @NonNull
    public final LinearLayout qrCodeBox;
    @NonNull
    public final ImageView qrCodeImageView;
    @NonNull
    public final TextView remittanceQrCodeNickname;
    @NonNull
    public final DownloadIconImageView userIconImageView;

    /**
     * Holds the current model for getViewModel; since setViewModel is abstract, writing this field
     * directly may bypass whatever the subclass does on assignment.
     */
    @Bindable
    public QrCodeViewModel mViewModel;

    public CaldaToFragmentRemittanceQrCodeGeneratorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout qrCodeBox
        , ImageView qrCodeImageView
        , TextView remittanceQrCodeNickname
        , DownloadIconImageView userIconImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrCodeBox = qrCodeBox;
        this.qrCodeImageView = qrCodeImageView;
        this.remittanceQrCodeNickname = remittanceQrCodeNickname;
        this.userIconImageView = userIconImageView;
    }

    public abstract void setViewModel(@Nullable QrCodeViewModel viewModel);
    @Nullable
    public QrCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CaldaToFragmentRemittanceQrCodeGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaldaToFragmentRemittanceQrCodeGeneratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentRemittanceQrCodeGeneratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CaldaToFragmentRemittanceQrCodeGeneratorBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_remittance_qr_code_generator, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentRemittanceQrCodeGeneratorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the inflated root is not attached, so the caller must place it in a
        // container.
        return (CaldaToFragmentRemittanceQrCodeGeneratorBinding)ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_remittance_qr_code_generator, null, false, component);
    }

    public static CaldaToFragmentRemittanceQrCodeGeneratorBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToFragmentRemittanceQrCodeGeneratorBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToFragmentRemittanceQrCodeGeneratorBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_remittance_qr_code_generator);
    }
}
