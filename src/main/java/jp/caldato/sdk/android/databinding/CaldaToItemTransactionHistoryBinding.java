/*
 * Declares the binding for one transaction history list item. It exposes the card container and
 * user icon views and two bindable values: a list position and a transaction history view model.
 * Static inflate and bind overloads resolve to the transaction history item layout, and the ones
 * without a component pass the default component on. The getters return the two fields as they
 * stand, which is null until they are set.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;

import app.viewmodel.TransactionHistoryViewModel;

public abstract class CaldaToItemTransactionHistoryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardContainer;
    @NonNull
    public final DownloadIconImageView userIcon;
    /**
     * Boxed Integer, so it can be null; code that unboxes it must check first.
     */
    @Bindable
    public Integer mPosition;
    @Bindable
    public TransactionHistoryViewModel mViewModel;

    /**
     * Both views are handed in by the subclass and kept as final fields.
     */
    public CaldaToItemTransactionHistoryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout cardContainer, DownloadIconImageView userIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.userIcon = userIcon;
    }

    @NonNull
    public static CaldaToItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static CaldaToItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CaldaToItemTransactionHistoryBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_transaction_history, null, false, component);
    }

    @NonNull
    public static CaldaToItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated
    public static CaldaToItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through, so with attachToRoot true the item is added to
        // root as it is inflated.
        return ViewDataBinding.<CaldaToItemTransactionHistoryBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_transaction_history, root, attachToRoot, component);
    }

    @NonNull
    public static CaldaToItemTransactionHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static CaldaToItemTransactionHistoryBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id decides which binding class is built for the view, which is what lets the
        // result be cast to this type.
        return (CaldaToItemTransactionHistoryBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_item_transaction_history);
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public TransactionHistoryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TransactionHistoryViewModel viewModel);
}
