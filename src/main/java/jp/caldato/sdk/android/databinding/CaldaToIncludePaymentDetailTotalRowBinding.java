/*
 * Declares the binding for the total row layout, coin_plus_include_payment_detail_total_row. It
 * has two bindable strings, head and body, whose setters the Impl subclass supplies. Its static
 * factories either inflate that layout or wrap an existing view of it. Each overload without a
 * component argument forwards DataBindingUtil.getDefaultComponent() to the deprecated variant.
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CaldaToIncludePaymentDetailTotalRowBinding extends ViewDataBinding {
    /**
     * The getters read these fields directly, so they report what was last set even before
     * executeBindings has copied it into the TextViews.
     */
    @Bindable
    public java.lang.String mHead;

    @Bindable
    public java.lang.String mBody;

    public CaldaToIncludePaymentDetailTotalRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // Passes the count of observable fields the subclass tracks; the Impl passes 0.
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
    public static CaldaToIncludePaymentDetailTotalRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetailTotalRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (CaldaToIncludePaymentDetailTotalRowBinding)androidx.databinding.ViewDataBinding.<CaldaToIncludePaymentDetailTotalRowBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_total_row, root, attachToRoot, component);
    }
    @NonNull
    public static CaldaToIncludePaymentDetailTotalRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetailTotalRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (CaldaToIncludePaymentDetailTotalRowBinding)androidx.databinding.ViewDataBinding.<CaldaToIncludePaymentDetailTotalRowBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_total_row, null, false, component);
    }
    public static CaldaToIncludePaymentDetailTotalRowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToIncludePaymentDetailTotalRowBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Expects the root view of an inflated total row; the result of the lookup is cast to this
        // binding type.
        return (CaldaToIncludePaymentDetailTotalRowBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_total_row);
    }
}
