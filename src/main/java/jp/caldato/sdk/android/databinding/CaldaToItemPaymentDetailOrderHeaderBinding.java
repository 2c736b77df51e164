/*
 * Declares the binding for the order header row, which binds no variables and exposes no views, so
 * it only provides ways to obtain the binding. The inflate overloads create the view from the
 * header layout, with or without a parent. The bind overloads attach to a view already inflated
 * from that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

public abstract class CaldaToItemPaymentDetailOrderHeaderBinding extends ViewDataBinding {
    public CaldaToItemPaymentDetailOrderHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CaldaToItemPaymentDetailOrderHeaderBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailOrderHeaderBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // When attachToRoot is true the header is added to root; root may be null only if
        // attachToRoot is false.
        return (CaldaToItemPaymentDetailOrderHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_order_header, root, attachToRoot, component);
    }

    @NonNull
    public static CaldaToItemPaymentDetailOrderHeaderBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Delegates to the overload below, which inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailOrderHeaderBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CaldaToItemPaymentDetailOrderHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_order_header, null, false, component);
    }

    public static CaldaToItemPaymentDetailOrderHeaderBinding bind(@NonNull View view) {
        // The view passed in must have been inflated from the header layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
     */
    @Deprecated
    @Nullable
    public static CaldaToItemPaymentDetailOrderHeaderBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Marked @Nullable, so callers should check the result before use.
        return (CaldaToItemPaymentDetailOrderHeaderBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_item_payment_detail_order_header);
    }
}
