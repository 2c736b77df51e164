/*
 * Declares the typed binding for a payment detail row with head, middle body and body strings plus
 * a bold flag. Static factories bind an existing root view or inflate the row layout, and the
 * simpler overloads pass DataBindingUtil's default component on to the deprecated ones. No view
 * fields are exposed, so callers drive the row only through the four setters that subclasses
 * implement. The getters return the bindable fields those setters write.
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

public abstract class CaldaToIncludePaymentDetail3ColumnAccountRowBinding extends ViewDataBinding {

    @NonNull
    public static CaldaToIncludePaymentDetail3ColumnAccountRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CaldaToIncludePaymentDetail3ColumnAccountRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetail3ColumnAccountRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this row layout, because the result is cast to this type.
        return (CaldaToIncludePaymentDetail3ColumnAccountRowBinding) ViewDataBinding.bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_3_column_account_row);
    }

    @NonNull
    public static CaldaToIncludePaymentDetail3ColumnAccountRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetail3ColumnAccountRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CaldaToIncludePaymentDetail3ColumnAccountRowBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_3_column_account_row, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static CaldaToIncludePaymentDetail3ColumnAccountRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached and without a parent, so the caller must add the returned root to a
        // view hierarchy.
        return (CaldaToIncludePaymentDetail3ColumnAccountRowBinding) ViewDataBinding.inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_include_payment_detail_3_column_account_row, null, false, component);
    }
    @Bindable
    public String mHead;
    @Bindable
    public String mBody;
    @Bindable
    public String mMiddleBody;
    /**
     * This is a boxed Boolean, so it can be null. The implementation reads null as false when
     * binding.
     */
    @Bindable
    public Boolean mIsBold;

    public CaldaToIncludePaymentDetail3ColumnAccountRowBinding(
            Object bindingComponent,
            @NonNull View root,
            int localFieldCount
    ) {
        // Only localFieldCount is passed on. Any views the subclass needs, it keeps privately.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHead(@Nullable String head);

    @Nullable
    public String getHead() {
        return mHead;
    }

    public abstract void setBody(@Nullable String body);

    @Nullable
    public String getBody() {
        return mBody;
    }

    public abstract void setMiddleBody(@Nullable String middleBody);

    @Nullable
    public String getMiddleBody() {
        return mMiddleBody;
    }

    public abstract void setIsBold(@Nullable Boolean isBold);

    @Nullable
    public Boolean getIsBold() {
        return mIsBold;
    }

}
