/*
 * Declares the binding for the tax row layout. It holds the head and body strings and leaves their
 * setters to the Impl subclass, which schedules the view update. Its static inflate and bind entry
 * points all resolve to the layout resource coin_plus_include_payment_detail_tax_row. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that take an explicit component.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CaldaToIncludePaymentDetailTaxRowBinding extends ViewDataBinding {
    @Bindable
    public java.lang.String mHead;

    @Bindable
    public java.lang.String mBody;

    public CaldaToIncludePaymentDetailTaxRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setHead(@Nullable java.lang.String Head);
    @Nullable
    public java.lang.String getHead() {
        return mHead;
    }
    public abstract void setBody(@Nullable java.lang.String Body);
    @Nullable
    public java.lang.String getBody() {
        return mBody;
    }
    @NonNull
    public static CaldaToIncludePaymentDetailTaxRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetailTaxRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (CaldaToIncludePaymentDetailTaxRowBinding)androidx.databinding.ViewDataBinding.<CaldaToIncludePaymentDetailTaxRowBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_tax_row, root, attachToRoot, component);
    }
    @NonNull
    public static CaldaToIncludePaymentDetailTaxRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetailTaxRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (CaldaToIncludePaymentDetailTaxRowBinding)androidx.databinding.ViewDataBinding.<CaldaToIncludePaymentDetailTaxRowBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_tax_row, null, false, component);
    }
    /**
     * Wraps a view already inflated from the tax row layout instead of inflating a new one.
     */
    public static CaldaToIncludePaymentDetailTaxRowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToIncludePaymentDetailTaxRowBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (CaldaToIncludePaymentDetailTaxRowBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_tax_row);
    }
}
