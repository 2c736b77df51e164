/*
 * Declares the binding type for a payment-detail order row, holding one bindable
 * PaymentReceipt.OrderInformation that the subclass writes into its views. It exposes no view
 * fields. The static inflate methods create the row from its layout and the bind methods attach to
 * an existing view. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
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

public abstract class CaldaToItemPaymentDetailOrderBinding extends ViewDataBinding {
    /**
     * Written by setInfo in the subclass, which also marks the binding dirty; the binding
     * registers no observer on this object, so changes inside it show only after a new setInfo or
     * invalidateAll.
     */
    @Bindable
    public PaymentReceipt.OrderInformation mInfo;

    public CaldaToItemPaymentDetailOrderBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setInfo(@Nullable PaymentReceipt.OrderInformation info);

    @Nullable
    public PaymentReceipt.OrderInformation getInfo() {
        return this.mInfo;
    }

    @NonNull
    public static CaldaToItemPaymentDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the row is added to root; root may be null only if
        // attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CaldaToItemPaymentDetailOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_order, root, attachToRoot, component);
    }

    @NonNull
    public static CaldaToItemPaymentDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below, which inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (CaldaToItemPaymentDetailOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_order, null, false, component);
    }

    public static CaldaToItemPaymentDetailOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    @Nullable
    public static CaldaToItemPaymentDetailOrderBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Marked @Nullable, so callers should check the result before use.
        return (CaldaToItemPaymentDetailOrderBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_item_payment_detail_order);
    }
}
