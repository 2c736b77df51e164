/*
 * Exposes the four views of the gift-receive-complete layout as typed final fields: two text
 * views, a PrimaryColorButton and a plain Button. It also offers static factories that either
 * inflate that layout or attach to a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, always with the
 * same layout resource, so the data binding runtime picks the concrete object behind the returned
 * reference. This type declares no bound variables, so callers use the result only to reach the
 * views.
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

/** Binding of layout coin_plus_fragment_gift_receive_complete (as the data binding compiler generates it). */
public abstract class CaldaToFragmentGiftReceiveCompleteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView messageText;

  @NonNull
  public final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton historyButton;

  @NonNull
  public final android.widget.Button closeButton;

  /**
   * Subclasses pass the views they found in the inflated hierarchy. The fields are final, so a
   * binding refers to the same four views for its whole life.
   */
  protected CaldaToFragmentGiftReceiveCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleText, android.widget.TextView messageText, jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton historyButton, android.widget.Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.historyButton = historyButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public static CaldaToFragmentGiftReceiveCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default DataBindingComponent, which is null unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentGiftReceiveCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the inflated view to root. With false, root
    // only supplies layout parameters and the caller must add the view itself.
    return ViewDataBinding.<CaldaToFragmentGiftReceiveCompleteBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_gift_receive_complete, root, attachToRoot, component);
  }

  @NonNull
  public static CaldaToFragmentGiftReceiveCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentGiftReceiveCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout parameters from a
    // container until the caller adds it to one.
    return ViewDataBinding.<CaldaToFragmentGiftReceiveCompleteBinding>inflateInternal(inflater, jp.caldato.sdk.android.R.layout.coin_plus_fragment_gift_receive_complete, null, false, component);
  }

  public static CaldaToFragmentGiftReceiveCompleteBinding bind(@NonNull View view) {
    // Looks up the binding for a view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentGiftReceiveCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime returns a binding for this layout's view.
    return (CaldaToFragmentGiftReceiveCompleteBinding) bind(component, view, jp.caldato.sdk.android.R.layout.coin_plus_fragment_gift_receive_complete);
  }
}
