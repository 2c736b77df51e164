/*
 * Declares the abstract binding for the payment total layout, holding the layout named
 * productsLayout and one bindable accounting value. The static inflate and bind factories all
 * resolve to the same layout resource, using DataBindingUtil's default component unless one is
 * given. setAccounting is left to an implementing class, and getAccounting only returns what that
 * class stored.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.core.android.model.PaymentReceipt;

public abstract class CaldaToItemPaymentDetailTotalBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument; the implementation passes slot 0 of its mapped
   * views here.
   */
  public final LinearLayout productsLayout;

  @Bindable
  public PaymentReceipt.AccountingInformation mAccounting;

  public CaldaToItemPaymentDetailTotalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout productsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productsLayout = productsLayout;
  }

  /**
   * The implementation stores the value, raises a dirty bit and requests a rebind that updates the
   * total row's body.
   */
  public abstract void setAccounting(PaymentReceipt.AccountingInformation accounting);

  public PaymentReceipt.AccountingInformation getAccounting() {
    return mAccounting;
  }

  public static CaldaToItemPaymentDetailTotalBinding inflate(LayoutInflater inflater) {
    return CaldaToItemPaymentDetailTotalBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout parameters.
   */
  public static CaldaToItemPaymentDetailTotalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return CaldaToItemPaymentDetailTotalBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the inflate overloads without a component delegate here or to the next
   * overload, passing DataBindingUtil's default component.
   */
  @Deprecated
  public static CaldaToItemPaymentDetailTotalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CaldaToItemPaymentDetailTotalBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_payment_detail_total, root, attachToRoot, component);
  }

  @Deprecated
  public static CaldaToItemPaymentDetailTotalBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<CaldaToItemPaymentDetailTotalBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_payment_detail_total, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static CaldaToItemPaymentDetailTotalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToItemPaymentDetailTotalBinding bind(View view,
      Object component) {
    return (CaldaToItemPaymentDetailTotalBinding)bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_item_payment_detail_total);
  }
}
