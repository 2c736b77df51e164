/*
 * Declares the binding for the layout coin_plus_include_payment_detail_transaction_app_name, which
 * carries one bindable string, the app name. Its setter is abstract and is implemented by the Impl
 * subclass, which schedules the TextView update. The static inflate and bind overloads all end in
 * inflateInternal or bind with that layout resource, and the plain ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CaldaToIncludePaymentDetailTransactionAppNameBinding extends ViewDataBinding {
    /**
     * getAppName reads this as it is, so it may hold a value not yet shown if a rebind is pending.
     */
    @Bindable
    public java.lang.String mAppName;

    public CaldaToIncludePaymentDetailTransactionAppNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setAppName(@Nullable java.lang.String AppName);
    @Nullable
    public java.lang.String getAppName() {
        return mAppName;
    }
    @NonNull
    public static CaldaToIncludePaymentDetailTransactionAppNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetailTransactionAppNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (CaldaToIncludePaymentDetailTransactionAppNameBinding)androidx.databinding.ViewDataBinding.<CaldaToIncludePaymentDetailTransactionAppNameBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_transaction_app_name, root, attachToRoot, component);
    }
    @NonNull
    public static CaldaToIncludePaymentDetailTransactionAppNameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetailTransactionAppNameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (CaldaToIncludePaymentDetailTransactionAppNameBinding)androidx.databinding.ViewDataBinding.<CaldaToIncludePaymentDetailTransactionAppNameBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_transaction_app_name, null, false, component);
    }
    public static CaldaToIncludePaymentDetailTransactionAppNameBinding bind(@NonNull android.view.View view) {
        // Takes a view already inflated from this layout and returns the binding for it rather
        // than inflating again.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToIncludePaymentDetailTransactionAppNameBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (CaldaToIncludePaymentDetailTransactionAppNameBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_transaction_app_name);
    }
}
