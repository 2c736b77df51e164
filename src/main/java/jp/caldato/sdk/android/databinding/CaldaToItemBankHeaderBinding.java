/*
 * Wraps the bank header layout, which exposes no views or variables, with static factories that
 * inflate it or attach to an existing view. Every overload reaches ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout resource, so callers mainly use the root view of
 * the result.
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

/** Binding of layout coin_plus_item_bank_header (as the data binding compiler generates it). */
public abstract class CaldaToItemBankHeaderBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout lists no views to expose.
   */
  protected CaldaToItemBankHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CaldaToItemBankHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToItemBankHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and it becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<CaldaToItemBankHeaderBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_bank_header, root, attachToRoot, component);
  }

  @NonNull
  public static CaldaToItemBankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToItemBankHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the root view.
    return ViewDataBinding.<CaldaToItemBankHeaderBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_bank_header, null, false, component);
  }

  public static CaldaToItemBankHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToItemBankHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (CaldaToItemBankHeaderBinding) bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_item_bank_header);
  }
}
