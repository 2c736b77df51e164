/*
 * Declares the binding type for a payment-detail expand row: one label TextView plus two bindable
 * values, a String label and a CharSequence icon, whose setters the subclass implements. The
 * static inflate methods create the row from its layout and the bind methods attach to a view
 * already inflated from it. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent().
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

public abstract class CaldaToItemPaymentDetailExpandBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  /**
   * Read by getLabel; setLabel in the subclass stores into it and schedules a rebind, so assigning
   * the field directly changes nothing on screen until another rebind.
   */
  @Bindable
  public String mLabel;

  @Bindable
  public CharSequence mIcon;

  public CaldaToItemPaymentDetailExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return this.mLabel;
  }

  public abstract void setIcon(@Nullable CharSequence icon);

  @Nullable
  public CharSequence getIcon() {
    return this.mIcon;
  }

  @NonNull
  public static CaldaToItemPaymentDetailExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the LayoutInflater rule: when attachToRoot is true the row is added to root, and
    // root may be null only if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToItemPaymentDetailExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CaldaToItemPaymentDetailExpandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_expand, root, attachToRoot, component);
  }

  @NonNull
  public static CaldaToItemPaymentDetailExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaldaToItemPaymentDetailExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CaldaToItemPaymentDetailExpandBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_item_payment_detail_expand, null, false, component);
  }

  public static CaldaToItemPaymentDetailExpandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  @Nullable
  public static CaldaToItemPaymentDetailExpandBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout; the result is marked @Nullable,
    // so callers should check it before use.
    return (CaldaToItemPaymentDetailExpandBinding)ViewDataBinding.bind(component, view, R.layout.coin_plus_item_payment_detail_expand);
  }
}
