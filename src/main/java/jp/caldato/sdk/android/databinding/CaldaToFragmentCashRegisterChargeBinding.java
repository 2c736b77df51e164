/*
 * Exposes the views of the coin_plus_fragment_cash_register_charge layout as public fields and
 * holds the ChargeCompleteViewModel variable for them. Instances come from the static inflate and
 * bind methods. These either inflate that layout or attach to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component on to the deprecated ones
 * that take it explicitly. Storing the view model and pushing its values into the views is left to
 * a subclass through the abstract setViewModel.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.ChargeCompleteViewModel;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.ui.view.widget.LinkLinearLayout;

public abstract class CaldaToFragmentCashRegisterChargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cashRegisterChargeBarcodeImageView;

  @NonNull
  public final FrameLayout cashRegisterChargeContents;

  @NonNull
  public final ImageView cashRegisterChargeQrCodeImageView;

  @NonNull
  public final TextView paymentQrBarcodeTextView;

  @NonNull
  public final TextView paymentQrExpirationTextView;

  @NonNull
  public final LinkLinearLayout paymentQrUpdateButton;

  @NonNull
  public final TextView supplementSubText;

  @NonNull
  public final TextView supplementText;

  /**
   * Backs getViewModel; this class never writes it, so it stays null until a subclass's
   * setViewModel assigns it.
   */
  @Bindable
  public ChargeCompleteViewModel mViewModel;

  /**
   * Only stores the views the subclass has already located; _localFieldCount tells the parent how
   * many observable fields the subclass will register.
   */
  public CaldaToFragmentCashRegisterChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cashRegisterChargeBarcodeImageView,
      FrameLayout cashRegisterChargeContents, ImageView cashRegisterChargeQrCodeImageView,
      TextView paymentQrBarcodeTextView, TextView paymentQrExpirationTextView,
      LinkLinearLayout paymentQrUpdateButton, TextView supplementSubText, TextView supplementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashRegisterChargeBarcodeImageView = cashRegisterChargeBarcodeImageView;
    this.cashRegisterChargeContents = cashRegisterChargeContents;
    this.cashRegisterChargeQrCodeImageView = cashRegisterChargeQrCodeImageView;
    this.paymentQrBarcodeTextView = paymentQrBarcodeTextView;
    this.paymentQrExpirationTextView = paymentQrExpirationTextView;
    this.paymentQrUpdateButton = paymentQrUpdateButton;
    this.supplementSubText = supplementSubText;
    this.supplementText = supplementText;
  }

  /**
   * Abstract, so whether and when the views are refreshed after a new model is decided only by the
   * subclass.
   */
  public abstract void setViewModel(@Nullable ChargeCompleteViewModel viewModel);

  @Nullable
  public ChargeCompleteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With a null root the new hierarchy is neither attached nor given layout params from a parent,
   * as with LayoutInflater.inflate.
   */
  @NonNull
  public static CaldaToFragmentCashRegisterChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentCashRegisterChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentCashRegisterChargeBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_cash_register_charge, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static CaldaToFragmentCashRegisterChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentCashRegisterChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentCashRegisterChargeBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_cash_register_charge, null, false, component);
  }

  /**
   * The view must come from coin_plus_fragment_cash_register_charge, since the component overload
   * casts the result to this type.
   */
  @NonNull
  public static CaldaToFragmentCashRegisterChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToFragmentCashRegisterChargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CaldaToFragmentCashRegisterChargeBinding)bind(component, view, R.layout.coin_plus_fragment_cash_register_charge);
  }
}
