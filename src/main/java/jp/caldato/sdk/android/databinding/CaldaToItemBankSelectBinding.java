/*
 * Gives typed access to a bank list row's icon view, name text and separator. Static factories
 * inflate the row layout or attach to an existing one. Each inflate overload passes this layout
 * resource to ViewDataBinding.inflateInternal, and each bind overload passes it to
 * ViewDataBinding.bind. No variables are bound, so callers fill the views directly.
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

/** Binding of layout coin_plus_item_bank_select (as the data binding compiler generates it). */
public abstract class CaldaToItemBankSelectBinding extends ViewDataBinding {
  @NonNull
  public final jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView bankIconView;

  @NonNull
  public final android.widget.TextView nameTextView;

  @NonNull
  public final android.view.View itemSeparator;

  /**
   * The three views passed by the subclass stay fixed for the binding's life.
   */
  protected CaldaToItemBankSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView bankIconView, android.widget.TextView nameTextView, android.view.View itemSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankIconView = bankIconView;
    this.nameTextView = nameTextView;
    this.itemSeparator = itemSeparator;
  }

  @NonNull
  public static CaldaToItemBankSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToItemBankSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the row to root; false only takes layout
    // parameters from it.
    return ViewDataBinding.<CaldaToItemBankSelectBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_bank_select, root, attachToRoot, component);
  }

  @NonNull
  public static CaldaToItemBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToItemBankSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row gets no container layout parameters until it is added to
    // one.
    return ViewDataBinding.<CaldaToItemBankSelectBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_item_bank_select, null, false, component);
  }

  public static CaldaToItemBankSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToItemBankSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this row layout.
    return (CaldaToItemBankSelectBinding) bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_item_bank_select);
  }
}
