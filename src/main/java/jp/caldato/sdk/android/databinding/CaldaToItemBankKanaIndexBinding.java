/*
 * Gives typed access to the single text view of the bank kana index layout. Static factories
 * inflate the layout or attach to a view already inflated from it. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout resource. No variables
 * are bound, so callers set the text on bankKanaIndex themselves.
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

/** Binding of layout coin_plus_item_bank_kana_index (as the data binding compiler generates it). */
public abstract class CaldaToItemBankKanaIndexBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bankKanaIndex;

  /**
   * Subclasses pass the text view found in the hierarchy; it stays fixed for the binding's whole
   * life.
   */
  protected CaldaToItemBankKanaIndexBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bankKanaIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankKanaIndex = bankKanaIndex;
  }

  @NonNull
  public static CaldaToItemBankKanaIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToItemBankKanaIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<CaldaToItemBankKanaIndexBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_bank_kana_index, root, attachToRoot, component);
  }

  @NonNull
  public static CaldaToItemBankKanaIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToItemBankKanaIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view.
    return ViewDataBinding.<CaldaToItemBankKanaIndexBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_bank_kana_index, null, false, component);
  }

  public static CaldaToItemBankKanaIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToItemBankKanaIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from this layout, cast to this type.
    return (CaldaToItemBankKanaIndexBinding) bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_item_bank_kana_index);
  }
}
