/*
 * Declares the binding for the transaction-history header row. It holds three LinearLayout handles
 * and a bindable view-model slot, and subclasses fill that slot through setViewModel. Every static
 * inflate and bind overload goes through ViewDataBinding helpers with the same layout resource,
 * and the shorter forms pass DataBindingUtil's default component.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

import app.viewmodel.TransactionHistoryViewModel;

public abstract class CaldaToItemTransactionHistoryHeaderBinding extends ViewDataBinding {
    public final LinearLayout historyHeaderView;
    /**
     * These containers hold the month navigation controls, and the implementation switches their
     * visibility, clickability and focus from the loaded history.
     */
    public final LinearLayout nextMonth;
    public final LinearLayout prevMonth;
    /**
     * The subclass setter writes this field and executeBindings reads it, so it stays null until a
     * model is set.
     */
    @Bindable
    public TransactionHistoryViewModel mViewModel;

    /**
     * Implementations store the model and schedule a rebind, so views update on the next binding
     * pass, not at once.
     */
    public abstract void setViewModel(TransactionHistoryViewModel transactionHistoryViewModel);

    /**
     * The views arrive already looked up, and _localFieldCount is the number of observable slots
     * the subclass registers.
     */
    public CaldaToItemTransactionHistoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout historyHeaderView2, LinearLayout nextMonth2, LinearLayout prevMonth2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyHeaderView = historyHeaderView2;
        this.nextMonth = nextMonth2;
        this.prevMonth = prevMonth2;
    }

    public TransactionHistoryViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * With attachToRoot false the root only supplies layout params and the inflated view is not
     * added to it.
     */
    public static CaldaToItemTransactionHistoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToItemTransactionHistoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (CaldaToItemTransactionHistoryHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_item_transaction_history_header, root, attachToRoot, component);
    }

    /**
     * The view is inflated with no parent and left detached.
     */
    public static CaldaToItemTransactionHistoryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToItemTransactionHistoryHeaderBinding inflate(LayoutInflater inflater, Object component) {
        return (CaldaToItemTransactionHistoryHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_item_transaction_history_header, null, false, component);
    }

    /**
     * The view must come from this same layout, because the lookup is keyed to that layout
     * resource.
     */
    public static CaldaToItemTransactionHistoryHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaldaToItemTransactionHistoryHeaderBinding bind(View view, Object component) {
        return (CaldaToItemTransactionHistoryHeaderBinding) ViewDataBinding.bind(component, view, R.layout.coin_plus_item_transaction_history_header);
    }
}
