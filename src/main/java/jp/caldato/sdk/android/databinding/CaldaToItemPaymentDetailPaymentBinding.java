/*
 * Abstract binding for the payment-detail layout, exposing its two LinearLayouts and an accounting
 * value that a concrete subclass renders. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those inflate or bind the
 * one fixed layout resource through ViewDataBinding, so every entry point yields a binding for the
 * same layout. setAccounting is abstract so the subclass can mark itself dirty and schedule a
 * rebind. getAccounting returns the last stored value, which may be null.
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

public abstract class CaldaToItemPaymentDetailPaymentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout paymentMethodsLayout;
    @NonNull
    public final android.widget.LinearLayout productsLayout;
    /**
     * Holds the last value given to setAccounting; the subclass reads it during executeBindings.
     */
    @Bindable
    public PaymentReceipt.AccountingInformation mAccounting;
    /**
     * Both layouts arrive already located by the subclass from its bindings array;
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    public CaldaToItemPaymentDetailPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout paymentMethodsLayout
, android.widget.LinearLayout productsLayout
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentMethodsLayout = paymentMethodsLayout;
        this.productsLayout = productsLayout;
    }
    public abstract void setAccounting(@Nullable PaymentReceipt.AccountingInformation accounting);
    @Nullable
    public PaymentReceipt.AccountingInformation getAccounting() {
        return mAccounting;
    }

    @NonNull
    public static CaldaToItemPaymentDetailPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToItemPaymentDetailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToItemPaymentDetailPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CaldaToItemPaymentDetailPaymentBinding>inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_payment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the inflated view is not attached anywhere.
        return ViewDataBinding.<CaldaToItemPaymentDetailPaymentBinding>inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_payment, null, false, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind, which binds a view already inflated from this
        // layout.
        return (CaldaToItemPaymentDetailPaymentBinding)bind(component, view, R.layout.coin_plus_item_payment_detail_payment);
    }
}
