/*
 * Holds the icon view and the bindable view model for the transaction history details layout and
 * builds instances from it. The static factories either inflate the layout resource or wrap an
 * already inflated root view, all through the ViewDataBinding helpers with the default or a given
 * binding component. How a new view model reaches the views is left to the concrete subclass
 * implementing setViewModel.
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

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;

import app.viewmodel.TransactionViewModel;

public abstract class CaldaToFragmentTransactionHistoryDetailsBinding extends ViewDataBinding {
  /**
   * The only view with an id exposed by this layout, a custom image view for the transaction icon.
   */
  @NonNull
  public final DownloadIconImageView iconImageView;

  /**
   * Read back by getViewModel; subclasses set it in setViewModel before scheduling a rebind.
   */
  @Bindable
  public TransactionViewModel mViewModel;

  public CaldaToFragmentTransactionHistoryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DownloadIconImageView iconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImageView = iconImageView;
  }

  /**
   * Implementations must store the model and request a rebind for it to show.
   */
  public abstract void setViewModel(@Nullable TransactionViewModel viewModel);

  @Nullable
  public TransactionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaldaToFragmentTransactionHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentTransactionHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true.
    return ViewDataBinding.<CaldaToFragmentTransactionHistoryDetailsBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_transaction_history_details, root, attachToRoot, component);
  }

  @NonNull
  public static CaldaToFragmentTransactionHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentTransactionHistoryDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a container are not applied.
    return ViewDataBinding.<CaldaToFragmentTransactionHistoryDetailsBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_transaction_history_details, null, false, component);
  }

  public static CaldaToFragmentTransactionHistoryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentTransactionHistoryDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The given view must be the root of this details layout for the cast to match.
    return (CaldaToFragmentTransactionHistoryDetailsBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_fragment_transaction_history_details);
  }
}
