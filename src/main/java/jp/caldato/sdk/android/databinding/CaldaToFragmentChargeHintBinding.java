/*
 * Gives the charge hint screen its view fields and the static ways to obtain a binding for it.
 * Each inflate overload, with or without a parent, ends in inflateInternal on the charge hint
 * layout. Each bind overload wraps a view already inflated from that layout. The overloads without
 * a component argument pass the default component. The views arrive already resolved through the
 * constructor, so every field is final and set once.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.ChargeHintViewModel;

/**
 * Holds the views of the charge hint screen and its ChargeHintViewModel. The subclass supplies
 * setViewModel and the binding.
 */
public abstract class CaldaToFragmentChargeHintBinding extends ViewDataBinding {
    @NonNull
    public final TextView airWalletDescriptionTextView;
    @NonNull
    public final PrimaryColorButton airWalletDownload;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final TextView chargeHintCaption1View;
    @NonNull
    public final TextView chargeHintCaption2View;
    @NonNull
    public final LinkTextView chargeHintCloseButton;
    @NonNull
    public final TextView chargeHintContentTextView;
    @NonNull
    public final TextView chargeHintDepositOnetimeTextView;
    @NonNull
    public final TextView chargeHintDepositTextView;
    @NonNull
    public final TextView chargeHintPaymentOnetimeTextView;
    @NonNull
    public final TextView chargeHintPaymentTextView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View separator1;
    @NonNull
    public final ImageView separator2;
    @NonNull
    public final Space topSpace;
    /**
     * Set through the subclass's setViewModel and read back by getViewModel; null until then.
     */
    @Bindable
    public ChargeHintViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observed values the subclass will track. The
     * views are stored exactly as passed, so the subclass must pass them in this parameter order.
     */
    public CaldaToFragmentChargeHintBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView airWalletDescriptionTextView, PrimaryColorButton airWalletDownload, Space bottomSpace, TextView chargeHintCaption1View, TextView chargeHintCaption2View, LinkTextView chargeHintCloseButton, TextView chargeHintContentTextView, TextView chargeHintDepositOnetimeTextView, TextView chargeHintDepositTextView, TextView chargeHintPaymentOnetimeTextView, TextView chargeHintPaymentTextView, ImageView image, View separator1, ImageView separator2, Space topSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.airWalletDescriptionTextView = airWalletDescriptionTextView;
        this.airWalletDownload = airWalletDownload;
        this.bottomSpace = bottomSpace;
        this.chargeHintCaption1View = chargeHintCaption1View;
        this.chargeHintCaption2View = chargeHintCaption2View;
        this.chargeHintCloseButton = chargeHintCloseButton;
        this.chargeHintContentTextView = chargeHintContentTextView;
        this.chargeHintDepositOnetimeTextView = chargeHintDepositOnetimeTextView;
        this.chargeHintDepositTextView = chargeHintDepositTextView;
        this.chargeHintPaymentOnetimeTextView = chargeHintPaymentOnetimeTextView;
        this.chargeHintPaymentTextView = chargeHintPaymentTextView;
        this.image = image;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.topSpace = topSpace;
    }

    @NonNull
    public static CaldaToFragmentChargeHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentChargeHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is also added to it.
        return ViewDataBinding.<CaldaToFragmentChargeHintBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_charge_hint, root, attachToRoot, component);
    }

    @NonNull
    public static CaldaToFragmentChargeHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The form to use instead of the deprecated one: same result, with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentChargeHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CaldaToFragmentChargeHintBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_charge_hint, null, false, component);
    }

    @NonNull
    public static CaldaToFragmentChargeHintBinding bind(@NonNull View view) {
        // The view must come from the charge hint layout, because bind is given that layout
        // resource to match the view against.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentChargeHintBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CaldaToFragmentChargeHintBinding)bind(component, view, R.layout.coin_plus_fragment_charge_hint);
    }

    @Nullable
    public ChargeHintViewModel getViewModel() {
        // Returns null until setViewModel has run.
        return mViewModel;
    }

    /**
     * The subclass stores the model and schedules a rebind in one step.
     */
    public abstract void setViewModel(@Nullable ChargeHintViewModel ViewModel);
}
