/*
 * Abstract binding for the subtotal layout, exposing its discountsLayout and a bindable accounting
 * value that a concrete subclass renders. Each inflate and bind overload lacking a component fills
 * in DataBindingUtil's default component and forwards to the overload that takes one. Those
 * inflate or bind the fixed subtotal layout resource through ViewDataBinding. setAccounting is
 * abstract so the subclass can record dirtiness and request a rebind; getAccounting returns the
 * stored field.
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

import jp.caldato.core.android.model.PaymentReceipt;
import jp.caldato.sdk.android.R;

public abstract class CaldaToItemPaymentDetailSubtotalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout discountsLayout;
    /**
     * Read by the subclass during executeBindings; null is allowed and leads to null row bodies.
     */
    @Bindable
    public PaymentReceipt.AccountingInformation mAccounting;
    /**
     * discountsLayout arrives already located by the subclass, which finds it by id.
     */
    public CaldaToItemPaymentDetailSubtotalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout discountsLayout
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountsLayout = discountsLayout;
    }
    public abstract void setAccounting(@Nullable PaymentReceipt.AccountingInformation accounting);
    @Nullable
    public PaymentReceipt.AccountingInformation getAccounting() {
        return mAccounting;
    }

    @NonNull
    public static CaldaToItemPaymentDetailSubtotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToItemPaymentDetailSubtotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToItemPaymentDetailSubtotalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailSubtotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaldaToItemPaymentDetailSubtotalBinding>inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_subtotal, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailSubtotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the view itself.
        return ViewDataBinding.<CaldaToItemPaymentDetailSubtotalBinding>inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_subtotal, null, false, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailSubtotalBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from the subtotal layout.
        return (CaldaToItemPaymentDetailSubtotalBinding)bind(component, view, R.layout.coin_plus_item_payment_detail_subtotal);
    }
}
