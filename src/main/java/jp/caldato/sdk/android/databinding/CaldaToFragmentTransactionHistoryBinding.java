/*
 * Holds the typed view references and the bindable view model for the transaction history fragment
 * layout, and builds instances by inflating that layout or binding an existing view. Every static
 * factory passes a layout resource and a binding component to the ViewDataBinding helpers, so
 * callers only pick whether to inflate or to wrap a view. The view model is held in a public
 * field, but only concrete subclasses decide through setViewModel how a change reaches the views.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.caldato.sdk.android.R;

import app.viewmodel.TransactionHistoryViewModel;

public abstract class CaldaToFragmentTransactionHistoryBinding extends ViewDataBinding {
  /**
   * Root container of the layout.
   */
  @NonNull
  public final LinearLayout contents;

  /**
   * Binding of the included header layout, kept as its own binding object so it can receive the
   * view model separately.
   */
  @NonNull
  public final CaldaToItemTransactionHistoryHeaderBinding historyHeader;

  @NonNull
  public final View historyHeaderDivider;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Written only through setViewModel in subclasses; reading it directly skips nothing but writing
   * it directly schedules no rebind.
   */
  @Bindable
  public TransactionHistoryViewModel mViewModel;

  public CaldaToFragmentTransactionHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contents,
      CaldaToItemTransactionHistoryHeaderBinding historyHeader, View historyHeaderDivider,
      RecyclerView historyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
    this.historyHeader = historyHeader;
    this.historyHeaderDivider = historyHeaderDivider;
    this.historyList = historyList;
  }

  /**
   * Implementations must store the model and schedule a rebind; the base class only declares the
   * contract.
   */
  public abstract void setViewModel(@Nullable TransactionHistoryViewModel viewModel);

  @Nullable
  public TransactionHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaldaToFragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so no custom binding adapters are supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is attached to root only when attachToRoot is true; root may still be given so
    // the inflated views get its layout parameters.
    return ViewDataBinding.<CaldaToFragmentTransactionHistoryBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_transaction_history, root, attachToRoot, component);
  }

  @NonNull
  public static CaldaToFragmentTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<CaldaToFragmentTransactionHistoryBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_transaction_history, null, false, component);
  }

  public static CaldaToFragmentTransactionHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentTransactionHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout; the cast relies on the helper returning this
    // binding type for that layout resource.
    return (CaldaToFragmentTransactionHistoryBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_fragment_transaction_history);
  }
}
