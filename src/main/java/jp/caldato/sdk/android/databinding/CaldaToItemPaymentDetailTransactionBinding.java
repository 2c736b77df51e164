/*
 * Declares the abstract binding for the payment-detail transaction layout, exposing an included
 * app-name binding and an icon image view. It also holds two bindable values: a transaction and a
 * date string kept apart from it, each with its own abstract setter. The getters return whatever
 * an implementing class stored in the matching field. All static factories resolve to the same
 * layout resource, using DataBindingUtil's default component unless one is given.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.core.android.model.Transaction;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;

public abstract class CaldaToItemPaymentDetailTransactionBinding extends ViewDataBinding {
  /**
   * Both view fields are assigned once in the constructor and never reassigned.
   */
  public final CaldaToIncludePaymentDetailTransactionAppNameBinding appNameLayout;

  public final DownloadIconImageView iconImageView;

  @Bindable
  public Transaction mTransaction;

  /**
   * Set independently of mTransaction through its own setter.
   */
  @Bindable
  public String mTransactionDate;

  /**
   * Stores the two view arguments in the order given, so an implementation must pass the app-name
   * binding first and the icon view second.
   */
  public CaldaToItemPaymentDetailTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      CaldaToIncludePaymentDetailTransactionAppNameBinding appNameLayout,
      DownloadIconImageView iconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameLayout = appNameLayout;
    this.iconImageView = iconImageView;
  }

  public abstract void setTransaction(Transaction transaction);

  public Transaction getTransaction() {
    return mTransaction;
  }

  public abstract void setTransactionDate(String transactionDate);

  public String getTransactionDate() {
    return mTransactionDate;
  }

  /**
   * Uses DataBindingUtil's default component and no parent view.
   */
  public static CaldaToItemPaymentDetailTransactionBinding inflate(
      LayoutInflater inflater) {
    return CaldaToItemPaymentDetailTransactionBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToItemPaymentDetailTransactionBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return CaldaToItemPaymentDetailTransactionBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the inflate overloads without a component end here or in the next overload
   * with this class's layout resource.
   */
  @Deprecated
  public static CaldaToItemPaymentDetailTransactionBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<CaldaToItemPaymentDetailTransactionBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_payment_detail_transaction, root, attachToRoot, component);
  }

  @Deprecated
  public static CaldaToItemPaymentDetailTransactionBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CaldaToItemPaymentDetailTransactionBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_payment_detail_transaction, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static CaldaToItemPaymentDetailTransactionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; casts the result of ViewDataBinding.bind for this class's layout resource.
   */
  @Deprecated
  public static CaldaToItemPaymentDetailTransactionBinding bind(View view,
      Object component) {
    return (CaldaToItemPaymentDetailTransactionBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_item_payment_detail_transaction);
  }
}
