/*
 * Declares the binding for the bank-account charge layout: public view references fixed at
 * construction, a bindable BankAccountChargeViewModel field, and static factories that inflate or
 * bind R.layout.coin_plus_fragment_bank_account_charge. The short factories fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * inflateInternal or bind with the layout id and cast the result to this type. setViewModel is
 * abstract, so a concrete subclass stores the view model and decides how it reaches the views.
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

import app.viewmodel.BankAccountChargeViewModel;

public abstract class CaldaToFragmentBankAccountChargeBinding extends ViewDataBinding {
  /**
   * The fields are in lexical order by name, and the constructor parameters follow that same
   * order.
   */
  @NonNull
  public final DownloadIconImageView bunkIcon;

  /**
   * The four chargeNNNNView fields are in lexical order, so charge10000View comes before
   * charge1000View. Keep this in mind when matching constructor arguments by position.
   */
  @NonNull
  public final ButtonTextView charge10000View;

  @NonNull
  public final ButtonTextView charge1000View;

  @NonNull
  public final ButtonTextView charge3000View;

  @NonNull
  public final ButtonTextView charge5000View;

  @NonNull
  public final ChargeBankAccountSelectSpinner chargeBankAccountSelectSpinner;

  @NonNull
  public final PrimaryColorButton chargeButton;

  @NonNull
  public final AmountEditText chargeEditText;

  @NonNull
  public final TextView chargeErrorTextView;

  @NonNull
  public final LinkLinearLayout chargeFeeFreeHintLink;

  @NonNull
  public final ButtonTextView chargeInputClearView;

  @NonNull
  public final TextView chargeInputTitle;

  @NonNull
  public final RelativeLayout chargeInputView;

  @NonNull
  public final TextView chargeInputYen;

  @NonNull
  public final LinkTextView chargeSelectChargeSourceDropDown;

  @NonNull
  public final TextView chargeSelectChargeSourceTitle;

  @NonNull
  public final LinkRelativeLayout selectChargeAccount;

  /**
   * The five Space fields are also in lexical order: spaceAfter for 1000, 10000, 3000 and 5000,
   * then spaceBeforeCharge1000 last, because "Before" sorts after "After".
   */
  @NonNull
  public final Space spaceAfterCharge1000;

  @NonNull
  public final Space spaceAfterCharge10000;

  @NonNull
  public final Space spaceAfterCharge3000;

  @NonNull
  public final Space spaceAfterCharge5000;

  @NonNull
  public final Space spaceBeforeCharge1000;

  /**
   * Public and bindable so the concrete subclass can store the view model here. It stays null
   * until setViewModel is called, and getViewModel returns it unchanged.
   */
  @Bindable
  public BankAccountChargeViewModel mViewModel;

  /**
   * After the binding component, root and observable field count, the views are taken by position,
   * and every caller must pass them in exactly this order. Parameters of the same type, such as
   * the ButtonTextViews, TextViews and Spaces, would still compile if swapped but would bind the
   * wrong views.
   */
  public CaldaToFragmentBankAccountChargeBinding(Object _bindingComponent, View _root,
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

  public abstract void setViewModel(@Nullable BankAccountChargeViewModel viewModel);

  @Nullable
  public BankAccountChargeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaldaToFragmentBankAccountChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentBankAccountChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentBankAccountChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentBankAccountChargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (CaldaToFragmentBankAccountChargeBinding)inflateInternal(inflater, R.layout.coin_plus_fragment_bank_account_charge, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentBankAccountChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach: the root comes back detached, with no layout params from a
    // container.
    return (CaldaToFragmentBankAccountChargeBinding)inflateInternal(inflater, R.layout.coin_plus_fragment_bank_account_charge, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentBankAccountChargeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that is already inflated; the result is cast to this type, so the view should
    // come from this layout.
    return (CaldaToFragmentBankAccountChargeBinding)bind(bindingComponent, view, R.layout.coin_plus_fragment_bank_account_charge);
  }
}
