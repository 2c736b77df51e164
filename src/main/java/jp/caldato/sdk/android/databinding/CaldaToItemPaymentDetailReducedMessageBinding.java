/*
 * Abstract binding for a layout that shows one text message, held in a bindable string field that
 * the concrete subclass writes to its view. The inflate and bind overloads without a component
 * supply DataBindingUtil's default component and delegate to the overloads that take one. Those
 * inflate or bind the fixed message layout resource through ViewDataBinding. No view fields are
 * declared here, so callers reach the view only through getRoot.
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
import jp.caldato.sdk.android.R;

public abstract class CaldaToItemPaymentDetailReducedMessageBinding extends ViewDataBinding {
    /**
     * Last value given to setMessage, possibly null; getMessage returns it unchanged.
     */
    @Bindable
    public String mMessage;
    /**
     * No view references are taken here; the subclass keeps its own reference to the text view.
     */
    public CaldaToItemPaymentDetailReducedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setMessage(@Nullable String message);
    @Nullable
    public String getMessage() {
        return mMessage;
    }

    @NonNull
    public static CaldaToItemPaymentDetailReducedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToItemPaymentDetailReducedMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CaldaToItemPaymentDetailReducedMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailReducedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only takes its layout
        // parameters from it.
        return ViewDataBinding.<CaldaToItemPaymentDetailReducedMessageBinding>inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_reduced_message, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailReducedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CaldaToItemPaymentDetailReducedMessageBinding>inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_reduced_message, null, false, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToItemPaymentDetailReducedMessageBinding bind(@NonNull View view, @Nullable Object component) {
        return (CaldaToItemPaymentDetailReducedMessageBinding)bind(component, view, R.layout.coin_plus_item_payment_detail_reduced_message);
    }
}
