/*
 * Declares the typed binding for an order row showing a number, a unit price and a price, all as
 * strings. Static factories either bind an existing root view or inflate the row layout. The
 * overloads lacking a component argument pass DataBindingUtil's default component to the
 * deprecated ones that do the work. Subclasses implement the three setters, the getters return the
 * bindable fields those setters write, and no view fields are exposed.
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

public abstract class CaldaToIncludePaymentDetailOrderRowBinding extends ViewDataBinding {

    @NonNull
    public static CaldaToIncludePaymentDetailOrderRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaldaToIncludePaymentDetailOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetailOrderRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must be the root of this row layout.
        return (CaldaToIncludePaymentDetailOrderRowBinding) ViewDataBinding.bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_order_row);
    }

    @NonNull
    public static CaldaToIncludePaymentDetailOrderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetailOrderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through LayoutInflater, so with attachToRoot false the parent only
        // supplies layout parameters and the caller attaches the view.
        return (CaldaToIncludePaymentDetailOrderRowBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_order_row, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetailOrderRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CaldaToIncludePaymentDetailOrderRowBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_order_row, null, false, component);
    }
    /**
     * Values are held as strings, not numbers. The subclass setters write these fields, and
     * assigning them directly bypasses those setters.
     */
    @Bindable
    public String mNumber;
    @Bindable
    public String mUnitPrice;
    @Bindable
    public String mPrice;

    public CaldaToIncludePaymentDetailOrderRowBinding(
            Object bindingComponent,
            @NonNull View root,
            int localFieldCount
    ) {
        // Only localFieldCount is passed on, and no view references are stored here.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setNumber(@Nullable String number);

    @Nullable
    public String getNumber() {
        return mNumber;
    }

    public abstract void setUnitPrice(@Nullable String unitPrice);

    @Nullable
    public String getUnitPrice() {
        return mUnitPrice;
    }

    public abstract void setPrice(@Nullable String price);

    @Nullable
    public String getPrice() {
        return mPrice;
    }

}
