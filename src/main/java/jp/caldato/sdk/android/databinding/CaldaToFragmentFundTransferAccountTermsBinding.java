/*
 * Declares the binding for the terms screen: final references to its buttons, links, text views
 * and scroll view, set once by the constructor, plus a bindable view model field whose setter a
 * subclass must supply. Static inflate and bind methods build an instance from the
 * coin_plus_fragment_fund_transfer_account_terms layout, either by inflating it or by wrapping an
 * already inflated view. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
 */
package jp.caldato.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.caldato.sdk.android.R;

import app.viewmodel.TermsViewModel;

public abstract class CaldaToFragmentFundTransferAccountTermsBinding extends ViewDataBinding {
  @NonNull
  public final jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton acceptButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final android.widget.Button fundTransferAccountTermsConfirmationLink;

  @NonNull
  public final android.widget.Button fundTransferAccountTermsPrivacyPolicyLink;

  @NonNull
  public final android.widget.TextView importantNotes;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final jp.caldato.sdk.android.ui.view.widget.ScrollViewWithListener scrollView;

  /**
   * Holds the value last given to the subclass's setViewModel, which getViewModel returns, or null
   * if none has been set.
   */
  @Bindable
  public TermsViewModel mViewModel;

  public CaldaToFragmentFundTransferAccountTermsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, jp.caldato.sdk.android.ui.view.widget.PrimaryColorButton acceptButton,
      LinearLayout footer, android.widget.Button fundTransferAccountTermsConfirmationLink,
      android.widget.Button fundTransferAccountTermsPrivacyPolicyLink,
      android.widget.TextView importantNotes, android.widget.TextView message,
      jp.caldato.sdk.android.ui.view.widget.ScrollViewWithListener scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.footer = footer;
    this.fundTransferAccountTermsConfirmationLink = fundTransferAccountTermsConfirmationLink;
    this.fundTransferAccountTermsPrivacyPolicyLink = fundTransferAccountTermsPrivacyPolicyLink;
    this.importantNotes = importantNotes;
    this.message = message;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(
      @Nullable TermsViewModel viewModel);

  @Nullable
  public TermsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout into the parent given; attachToRoot decides whether the new view is added
   * to that parent or only uses it for layout parameters.
   */
  public static CaldaToFragmentFundTransferAccountTermsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentFundTransferAccountTermsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentFundTransferAccountTermsBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_fund_transfer_account_terms, root, attachToRoot, component);
  }

  /**
   * With no parent, the view is inflated unattached, through the overload below that passes null
   * and false.
   */
  public static CaldaToFragmentFundTransferAccountTermsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentFundTransferAccountTermsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentFundTransferAccountTermsBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_fund_transfer_account_terms, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, rather than inflating a new one.
   */
  public static CaldaToFragmentFundTransferAccountTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentFundTransferAccountTermsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CaldaToFragmentFundTransferAccountTermsBinding)bind(component, view, R.layout.coin_plus_fragment_fund_transfer_account_terms);
  }
}
