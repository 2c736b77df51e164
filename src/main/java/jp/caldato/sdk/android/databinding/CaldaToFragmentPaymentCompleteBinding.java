/*
 * Declares the views and view model slot that a payment complete binding exposes, plus static
 * helpers that inflate or bind the coin_plus_fragment_payment_complete layout into it. The
 * concrete subclass supplies setViewModel and all view updates; this constructor only stores the
 * four views handed to it.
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

import app.viewmodel.PaymentCompleteViewModel;
import jp.caldato.sdk.android.R;

public abstract class CaldaToFragmentPaymentCompleteBinding extends ViewDataBinding {

    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton paymentCompleteCloseButton;
    @NonNull
    public final android.widget.TextView paymentCompleteLogo;
    @NonNull
    public final android.widget.LinearLayout paymentCompleteMainContainer;
    @NonNull
    public final jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView paymentIcon;
  // variables
  @Bindable
  public PaymentCompleteViewModel mViewModel;
  /**
   * The views arrive already cast from the subclass's bindings array; _localFieldCount is the
   * number of observable slots the subclass registers, 3 in
   * CaldaToFragmentPaymentCompleteBindingImpl.
   */
  public CaldaToFragmentPaymentCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
    , jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton paymentCompleteCloseButton
    , android.widget.TextView paymentCompleteLogo
    , android.widget.LinearLayout paymentCompleteMainContainer
    , jp.caldato.sdk.android.ui.view.widget.DownloadIconImageView paymentIcon
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentCompleteCloseButton = paymentCompleteCloseButton;
    this.paymentCompleteLogo = paymentCompleteLogo;
    this.paymentCompleteMainContainer = paymentCompleteMainContainer;
    this.paymentIcon = paymentIcon;
  }
  /**
   * The implementation stores the view model, marks it dirty and requests a rebind instead of
   * updating views at once.
   */
  public abstract void setViewModel(@Nullable PaymentCompleteViewModel viewModel);

  @Nullable
  public PaymentCompleteViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static CaldaToFragmentPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
    // deprecated ones.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CaldaToFragmentPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding for it; the cast relies on that
    // layout being bound to this type.
    return (CaldaToFragmentPaymentCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_payment_complete, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CaldaToFragmentPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CaldaToFragmentPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the root view to a
    // hierarchy itself.
    return (CaldaToFragmentPaymentCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coin_plus_fragment_payment_complete, null, false, bindingComponent);
  }
  @NonNull
  public static CaldaToFragmentPaymentCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static CaldaToFragmentPaymentCompleteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to a view already inflated from coin_plus_fragment_payment_complete, using the same
    // layout id as inflate.
    return (CaldaToFragmentPaymentCompleteBinding)bind(bindingComponent, view, R.layout.coin_plus_fragment_payment_complete);
  }
}
