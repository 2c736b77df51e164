/*
 * Typed binding for a dialog layout with two actions: a RipplePrimaryColorButton held in
 * continueInput and a LinkTextView held in suspendInput. It has no bindable variables, so callers
 * use the two fields directly once they have the binding from a static factory. The factories
 * either inflate the layout resource or wrap an existing view, and all of them resolve to the same
 * layout id, so ViewDataBinding picks the concrete subclass for that layout.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkTextView;
import jp.caldato.sdk.android.ui.view.widget.RipplePrimaryColorButton;

public abstract class CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding
    extends ViewDataBinding {
  @NonNull
  public final RipplePrimaryColorButton continueInput;

  @NonNull
  public final LinkTextView suspendInput;

  /**
   * Receives views the subclass has already found. This layout's implementation passes zero local
   * fields because nothing in it is observed.
   */
  public CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding(
      Object _bindingComponent, View _root, int _localFieldCount,
      RipplePrimaryColorButton continueInput, LinkTextView suspendInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueInput = continueInput;
    this.suspendInput = suspendInput;
  }

  @NonNull
  public static CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false, so here the dialog root is added to no view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, which forwards root and
    // attachToRoot unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding>inflateInternal(inflater, R.layout.coin_plus_dialog_fund_transfer_account_registration_cancel_prevention, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding>inflateInternal(inflater, R.layout.coin_plus_dialog_fund_transfer_account_registration_cancel_prevention, null, false, component);
  }

  public static CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding bind(
      @NonNull View view) {
    // Wraps a dialog view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding bind(
      @NonNull View view, @Nullable Object component) {
    return (CaldaToDialogFundTransferAccountRegistrationCancelPreventionBinding)bind(component, view, R.layout.coin_plus_dialog_fund_transfer_account_registration_cancel_prevention);
  }
}
