/*
 * Lets callers obtain the charge screen's views either by inflating coin_plus_fragment_charge or
 * by binding to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones that take it explicitly. The
 * constructor only stores the views a subclass hands it, and getViewModel returns mViewModel,
 * which this class never assigns itself.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ChargeTabViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.CustomViewPager;

/**
 * Exposes the views of coin_plus_fragment_charge, including the tab row and pager, and holds the
 * ChargeTabViewModel variable. A concrete subclass supplies setViewModel.
 */
public abstract class CaldaToFragmentChargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountChargeTab;

  @NonNull
  public final LinearLayout bankAccountChargeTab;

  @NonNull
  public final TextView bankAccountChargeTabText;

  @NonNull
  public final LinearLayout cashRegisterChargeTab;

  @NonNull
  public final TextView cashRegisterChargeTabText;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final LinearLayout regiChargeTab;

  @NonNull
  public final View selectorBankAccontCharge;

  @NonNull
  public final View selectorCashRegisterCharge;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final RelativeLayout tabArea;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel simply returns it.
   */
  @Bindable
  public ChargeTabViewModel mViewModel;

  /**
   * Stores the twelve views a subclass has located, in parameter order; swapping two views of the
   * same type would still compile but expose the wrong view under that name.
   */
  public CaldaToFragmentChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accountChargeTab, LinearLayout bankAccountChargeTab,
      TextView bankAccountChargeTabText, LinearLayout cashRegisterChargeTab,
      TextView cashRegisterChargeTabText, View divider, CustomViewPager pager,
      LinearLayout regiChargeTab, View selectorBankAccontCharge, View selectorCashRegisterCharge,
      LinearLayout tab, RelativeLayout tabArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountChargeTab = accountChargeTab;
    this.bankAccountChargeTab = bankAccountChargeTab;
    this.bankAccountChargeTabText = bankAccountChargeTabText;
    this.cashRegisterChargeTab = cashRegisterChargeTab;
    this.cashRegisterChargeTabText = cashRegisterChargeTabText;
    this.divider = divider;
    this.pager = pager;
    this.regiChargeTab = regiChargeTab;
    this.selectorBankAccontCharge = selectorBankAccontCharge;
    this.selectorCashRegisterCharge = selectorCashRegisterCharge;
    this.tab = tab;
    this.tabArea = tabArea;
  }

  /**
   * Abstract, so what happens to the views after a new model is set is defined only by the
   * subclass.
   */
  public abstract void setViewModel(@Nullable ChargeTabViewModel viewModel);

  @Nullable
  public ChargeTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a null root the hierarchy is neither attached nor given layout params from a parent, as
   * with LayoutInflater.inflate.
   */
  @NonNull
  public static CaldaToFragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates coin_plus_fragment_charge, whatever component is passed.
   */
  @Deprecated
  @NonNull
  public static CaldaToFragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentChargeBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_charge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static CaldaToFragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentChargeBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_charge, null, false, component);
  }

  /**
   * The view must come from coin_plus_fragment_charge, since the component overload casts the
   * result to this type.
   */
  @NonNull
  public static CaldaToFragmentChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the view can be matched to this binding before the cast.
   */
  @Deprecated
  @NonNull
  public static CaldaToFragmentChargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (CaldaToFragmentChargeBinding)bind(component, view, R.layout.coin_plus_fragment_charge);
  }
}
