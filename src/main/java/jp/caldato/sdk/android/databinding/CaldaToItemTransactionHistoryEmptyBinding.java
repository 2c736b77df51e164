/*
 * Declares the binding for the empty-state row of the transaction history list, a layout with no
 * bound views or variables. Its only members are the constructor and static inflate and bind
 * overloads, which resolve to the empty-history layout. The overloads without a component pass the
 * default one on.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CaldaToItemTransactionHistoryEmptyBinding extends ViewDataBinding {
    /**
     * With no views or variables, the constructor only forwards the component, root and local
     * field count to ViewDataBinding.
     */
    public CaldaToItemTransactionHistoryEmptyBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CaldaToItemTransactionHistoryEmptyBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static CaldaToItemTransactionHistoryEmptyBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // The returned root is not attached, since no parent is given and attachToRoot is false.
        return ViewDataBinding.<CaldaToItemTransactionHistoryEmptyBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_transaction_history_empty, null, false, component);
    }

    @NonNull
    public static CaldaToItemTransactionHistoryEmptyBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static CaldaToItemTransactionHistoryEmptyBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<CaldaToItemTransactionHistoryEmptyBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_transaction_history_empty, root, attachToRoot, component);
    }

    @NonNull
    public static CaldaToItemTransactionHistoryEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static CaldaToItemTransactionHistoryEmptyBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id decides which binding class bind builds, which is what makes the cast to
        // this type hold.
        return (CaldaToItemTransactionHistoryEmptyBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_item_transaction_history_empty);
    }
}
