/*
 * Declares the abstract binding for the payment-detail tax layout. It exposes four included row
 * bindings as public fields and one bindable accounting value. Callers create it through the
 * static inflate or bind factories, which all resolve to the same layout resource, then hand it
 * data through setAccounting, whose behaviour belongs to an implementing class. The getter only
 * returns the stored field, so it reflects the last value an implementation stored there.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.core.android.model.PaymentReceipt;

public abstract class CaldaToItemPaymentDetailTaxBinding extends ViewDataBinding {
  /**
   * Row binding for the reduced 8 percent sales tax amount; each of these four rows is assigned
   * once in the constructor and never replaced.
   */
  public final CaldaToIncludePaymentDetailTaxRowBinding reducedPercent8SalesTaxAmountView;

  public final CaldaToIncludePaymentDetailTaxRowBinding reducedPercent8TotalAmountView;

  public final CaldaToIncludePaymentDetailTaxRowBinding standardPercent10SalesTaxAmountView;

  public final CaldaToIncludePaymentDetailTaxRowBinding standardPercent10TotalAmountView;

  @Bindable
  public PaymentReceipt.AccountingInformation mAccounting;

  /**
   * The row arguments are stored in the order given, so an implementation must pass each included
   * binding to the matching parameter or the rows show the wrong figures.
   */
  public CaldaToItemPaymentDetailTaxBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      CaldaToIncludePaymentDetailTaxRowBinding reducedPercent8SalesTaxAmountView,
      CaldaToIncludePaymentDetailTaxRowBinding reducedPercent8TotalAmountView,
      CaldaToIncludePaymentDetailTaxRowBinding standardPercent10SalesTaxAmountView,
      CaldaToIncludePaymentDetailTaxRowBinding standardPercent10TotalAmountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reducedPercent8SalesTaxAmountView = reducedPercent8SalesTaxAmountView;
    this.reducedPercent8TotalAmountView = reducedPercent8TotalAmountView;
    this.standardPercent10SalesTaxAmountView = standardPercent10SalesTaxAmountView;
    this.standardPercent10TotalAmountView = standardPercent10TotalAmountView;
  }

  /**
   * The implementation stores the value, raises a dirty bit and schedules a rebind that refreshes
   * every row body.
   */
  public abstract void setAccounting(PaymentReceipt.AccountingInformation accounting);

  public PaymentReceipt.AccountingInformation getAccounting() {
    return mAccounting;
  }

  /**
   * Uses DataBindingUtil's default component and no parent, so the returned views are not attached
   * anywhere.
   */
  public static CaldaToItemPaymentDetailTaxBinding inflate(LayoutInflater inflater) {
    return CaldaToItemPaymentDetailTaxBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CaldaToItemPaymentDetailTaxBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return CaldaToItemPaymentDetailTaxBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; every inflate path ends here or in the next overload, passing this class's
   * layout resource to ViewDataBinding.inflateInternal.
   */
  @Deprecated
  public static CaldaToItemPaymentDetailTaxBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CaldaToItemPaymentDetailTaxBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_payment_detail_tax, root, attachToRoot, component);
  }

  @Deprecated
  public static CaldaToItemPaymentDetailTaxBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CaldaToItemPaymentDetailTaxBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_payment_detail_tax, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static CaldaToItemPaymentDetailTaxBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToItemPaymentDetailTaxBinding bind(View view,
      Object component) {
    return (CaldaToItemPaymentDetailTaxBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_item_payment_detail_tax);
  }
}
