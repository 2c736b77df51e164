/*
 * Declares the views of the charge complete screen and the slot for its ContextViewModel, and
 * offers static factories that either inflate that layout or bind a view already inflated from it.
 * Every factory ends in inflateInternal or bind with the same layout resource. The concrete
 * subclass fills the view fields through the constructor and implements setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.ContextViewModel;

public abstract class CaldaToFragmentChargeCompleteBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final TextView chargeCompleteChargeValue;
    @NonNull
    public final TextView chargeCompleteChargeValueText;
    @NonNull
    public final PrimaryColorButton chargeCompleteCloseButton;
    @NonNull
    public final LinearLayout chargeCompleteContent;
    @NonNull
    public final DownloadIconImageView chargeCompleteIcon;
    @NonNull
    public final TextView chargeCompleteText;
    @NonNull
    public final TextView chargeCompleteTitle;
    @NonNull
    public final ScrollView scrollView;
    /**
     * Last view model passed to setViewModel; it may be null, and the subclass reads it on each
     * binding pass.
     */
    @Bindable
    public ContextViewModel mViewModel;

    /**
     * Receives views already resolved from the layout; _localFieldCount is the number of observed
     * values the subclass tracks, 2 in its implementation.
     */
    public CaldaToFragmentChargeCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout buttonContainer, TextView chargeCompleteChargeValue, TextView chargeCompleteChargeValueText, PrimaryColorButton chargeCompleteCloseButton, LinearLayout chargeCompleteContent, DownloadIconImageView chargeCompleteIcon, TextView chargeCompleteText, TextView chargeCompleteTitle, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.chargeCompleteChargeValue = chargeCompleteChargeValue;
        this.chargeCompleteChargeValueText = chargeCompleteChargeValueText;
        this.chargeCompleteCloseButton = chargeCompleteCloseButton;
        this.chargeCompleteContent = chargeCompleteContent;
        this.chargeCompleteIcon = chargeCompleteIcon;
        this.chargeCompleteText = chargeCompleteText;
        this.chargeCompleteTitle = chargeCompleteTitle;
        this.scrollView = scrollView;
    }

    @NonNull
    public static CaldaToFragmentChargeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload with the default component: the layout is inflated
        // with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentChargeCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters; only when attachToRoot is true is the inflated view
        // also added to it.
        return ViewDataBinding.<CaldaToFragmentChargeCompleteBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_charge_complete, root, attachToRoot, component);
    }

    @NonNull
    public static CaldaToFragmentChargeCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component takes the place of the deprecated component argument.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentChargeCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CaldaToFragmentChargeCompleteBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_charge_complete, null, false, component);
    }

    @NonNull
    public static CaldaToFragmentChargeCompleteBinding bind(@NonNull View view) {
        // Binds a view already inflated from the charge complete layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CaldaToFragmentChargeCompleteBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (CaldaToFragmentChargeCompleteBinding)bind(component, view, R.layout.coin_plus_fragment_charge_complete);
    }

    @Nullable
    public ContextViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    /**
     * The subclass stores the model, marks the bindings dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable ContextViewModel ViewModel);
}
