/*
 * Typed binding for this fragment layout. It exposes no views, only a bindable cash register view
 * model, so the layout is reached through the binding's root view. The static factories inflate
 * the layout resource or wrap an existing view through one layout id. setViewModel is abstract,
 * leaving the concrete subclass to store the model and decide what is refreshed.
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

import app.viewmodel.CashRegisterViewModel;
import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentAppealCashRegisterChargeBinding extends ViewDataBinding {
  /**
   * getViewModel returns this field as it is; it is null until a model is set through the
   * subclass.
   */
  @Bindable
  public CashRegisterViewModel mViewModel;

  /**
   * Takes no view arguments because this class declares no child view fields.
   */
  public CaldaToFragmentAppealCashRegisterChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CashRegisterViewModel viewModel);

  @Nullable
  public CashRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaldaToFragmentAppealCashRegisterChargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentAppealCashRegisterChargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentAppealCashRegisterChargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentAppealCashRegisterChargeBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_appeal_cash_register_charge, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentAppealCashRegisterChargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentAppealCashRegisterChargeBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_appeal_cash_register_charge, null, false, component);
  }

  public static CaldaToFragmentAppealCashRegisterChargeBinding bind(@NonNull View view) {
    // Wraps a view of this layout that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentAppealCashRegisterChargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CaldaToFragmentAppealCashRegisterChargeBinding)bind(component, view, R.layout.coin_plus_fragment_appeal_cash_register_charge);
  }
}
