/*
 * Declares the binding for the transaction row layout,
 * coin_plus_include_payment_detail_transaction_row, with a head and a body string. Values are read
 * through the getters here and written through abstract setters that a subclass implements to
 * schedule a view update. The static inflate and bind overloads resolve that layout resource and
 * cast the result to this type. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package jp.caldato.sdk.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CaldaToIncludePaymentDetailTransactionRowBinding extends ViewDataBinding {
    /**
     * Both strings start null until a setter runs.
     */
    @Bindable
    public java.lang.String mHead;

    @Bindable
    public java.lang.String mBody;

    public CaldaToIncludePaymentDetailTransactionRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count tells ViewDataBinding how many observable fields to track for this
        // layout.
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
    public static CaldaToIncludePaymentDetailTransactionRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same layout, but the caller chooses the parent and whether the row is attached to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetailTransactionRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (CaldaToIncludePaymentDetailTransactionRowBinding)androidx.databinding.ViewDataBinding.<CaldaToIncludePaymentDetailTransactionRowBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_transaction_row, root, attachToRoot, component);
    }
    @NonNull
    public static CaldaToIncludePaymentDetailTransactionRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates detached, with no parent to take layout parameters from.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetailTransactionRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return (CaldaToIncludePaymentDetailTransactionRowBinding)androidx.databinding.ViewDataBinding.<CaldaToIncludePaymentDetailTransactionRowBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_transaction_row, null, false, component);
    }
    public static CaldaToIncludePaymentDetailTransactionRowBinding bind(@NonNull android.view.View view) {
        // Binds an existing view of this layout; the view must be that layout's root for the cast
        // to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CaldaToIncludePaymentDetailTransactionRowBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        return (CaldaToIncludePaymentDetailTransactionRowBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_transaction_row);
    }
}
