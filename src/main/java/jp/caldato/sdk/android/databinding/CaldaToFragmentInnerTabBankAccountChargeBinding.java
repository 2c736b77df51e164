/*
 * Holds typed references to every view in the bank-account charge tab layout, together with a
 * bindable view model reference, for a concrete subclass to fill in. The view fields are final and
 * assigned once in the constructor from arguments the subclass supplies in a fixed order. The view
 * model lives in mViewModel and is read through getViewModel, while setting it is left abstract so
 * the subclass controls storage and refresh. Instances come from the inflate overloads, which
 * inflate the layout, or from bind, which wraps a view already inflated from it. In both paths the
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which do the work and cast.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.AmountEditText;
import jp.caldato.sdk.android.ui.view.widget.ButtonTextView;
import jp.caldato.sdk.android.ui.view.widget.ChargeBankAccountSelectSpinner;
import jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView;
import jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout;
import jp.caldato.sdk.android.ui.view.widget.LinkRelativeLayout;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton;

import app.viewmodel.InnerTabBankAccountChargeViewModel;

public abstract class CaldaToFragmentInnerTabBankAccountChargeBinding extends ViewDataBinding {

  @NonNull public final DownloadIconImageView bunkIcon;

  /**
   * The four ButtonTextView charge fields differ only by name, so the constructor's argument order
   * is all that keeps each one tied to its own view.
   */
  @NonNull public final ButtonTextView charge10000View;

  @NonNull public final ButtonTextView charge1000View;

  @NonNull public final ButtonTextView charge3000View;

  @NonNull public final ButtonTextView charge5000View;

  @NonNull public final ChargeBankAccountSelectSpinner chargeBankAccountSelectSpinner;

  @NonNull public final PrimaryColorButton chargeButton;

  @NonNull public final AmountEditText chargeEditText;

  @NonNull public final TextView chargeErrorTextView;

  @NonNull public final LinkLinearLayout chargeFeeFreeHintLink;

  @NonNull public final ButtonTextView chargeInputClearView;

  @NonNull public final TextView chargeInputTitle;

  @NonNull public final RelativeLayout chargeInputView;

  @NonNull public final TextView chargeInputYen;

  @NonNull public final LinkTextView chargeSelectChargeSourceDropDown;

  @NonNull public final TextView chargeSelectChargeSourceTitle;

  @NonNull public final LinkRelativeLayout selectChargeAccount;

  /**
   * The five Space fields share one type as well, so they are kept apart by argument position
   * only.
   */
  @NonNull public final Space spaceAfterCharge1000;

  @NonNull public final Space spaceAfterCharge10000;

  @NonNull public final Space spaceAfterCharge3000;

  @NonNull public final Space spaceAfterCharge5000;

  @NonNull public final Space spaceBeforeCharge1000;

  @Bindable
  public InnerTabBankAccountChargeViewModel mViewModel;

  /**
   * Parameters arrive in field order after the base-class arguments; several share a type
   * (ButtonTextView, TextView, Space), so an argument swapped among them still compiles but wires
   * a field to the wrong view.
   */
  public CaldaToFragmentInnerTabBankAccountChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DownloadIconImageView bunkIcon, ButtonTextView charge10000View,
      ButtonTextView charge1000View, ButtonTextView charge3000View, ButtonTextView charge5000View,
      ChargeBankAccountSelectSpinner chargeBankAccountSelectSpinner,
      PrimaryColorButton chargeButton, AmountEditText chargeEditText, TextView chargeErrorTextView,
      LinkLinearLayout chargeFeeFreeHintLink, ButtonTextView chargeInputClearView,
      TextView chargeInputTitle, RelativeLayout chargeInputView, TextView chargeInputYen,
      LinkTextView chargeSelectChargeSourceDropDown, TextView chargeSelectChargeSourceTitle,
      LinkRelativeLayout selectChargeAccount, Space spaceAfterCharge1000,
      Space spaceAfterCharge10000, Space spaceAfterCharge3000, Space spaceAfterCharge5000,
      Space spaceBeforeCharge1000) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bunkIcon = bunkIcon;
    this.charge10000View = charge10000View;
    this.charge1000View = charge1000View;
    this.charge3000View = charge3000View;
    this.charge5000View = charge5000View;
    this.chargeBankAccountSelectSpinner = chargeBankAccountSelectSpinner;
    this.chargeButton = chargeButton;
    this.chargeEditText = chargeEditText;
    this.chargeErrorTextView = chargeErrorTextView;
    this.chargeFeeFreeHintLink = chargeFeeFreeHintLink;
    this.chargeInputClearView = chargeInputClearView;
    this.chargeInputTitle = chargeInputTitle;
    this.chargeInputView = chargeInputView;
    this.chargeInputYen = chargeInputYen;
    this.chargeSelectChargeSourceDropDown = chargeSelectChargeSourceDropDown;
    this.chargeSelectChargeSourceTitle = chargeSelectChargeSourceTitle;
    this.selectChargeAccount = selectChargeAccount;
    this.spaceAfterCharge1000 = spaceAfterCharge1000;
    this.spaceAfterCharge10000 = spaceAfterCharge10000;
    this.spaceAfterCharge3000 = spaceAfterCharge3000;
    this.spaceAfterCharge5000 = spaceAfterCharge5000;
    this.spaceBeforeCharge1000 = spaceBeforeCharge1000;
  }

  /**
   * Abstract so the subclass decides how the model is stored and which bindings it refreshes; null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable InnerTabBankAccountChargeViewModel viewModel2);

  @Nullable
  public InnerTabBankAccountChargeViewModel getViewModel() {
    // Returns the field as stored; null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static CaldaToFragmentInnerTabBankAccountChargeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Takes the default component and forwards to the deprecated overload below, which inflates
    // with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentInnerTabBankAccountChargeBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns the root unattached, and its XML layout params
    // are not resolved against any parent.
    return (CaldaToFragmentInnerTabBankAccountChargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_inner_tab_bank_account_charge, null, false, component);
  }

  @NonNull
  public static CaldaToFragmentInnerTabBankAccountChargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same forwarding as the single-argument inflate, but keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentInnerTabBankAccountChargeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object component) {
    // With attachToRoot true the inflated view is also added to root; with a non-null root and
    // false, root only supplies layout params.
    return (CaldaToFragmentInnerTabBankAccountChargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_inner_tab_bank_account_charge, root, attachToRoot, component);
  }

  public static CaldaToFragmentInnerTabBankAccountChargeBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentInnerTabBankAccountChargeBinding bind(@NonNull View view,
      Object component) {
    // The cast assumes the view came from this layout, so the binding found for it is of this
    // type.
    return (CaldaToFragmentInnerTabBankAccountChargeBinding)bind(component, view, R.layout.coin_plus_fragment_inner_tab_bank_account_charge);
  }
}
