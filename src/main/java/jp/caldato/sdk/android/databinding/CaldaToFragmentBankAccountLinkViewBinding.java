/*
 * Declares the bank account link screen's binding type: the included web view binding as a field
 * and a bindable BankAccountLinkViewModel variable. Static factories inflate or bind the
 * coin_plus_fragment_bank_account_link_view layout. The non-deprecated inflate and bind forms pass
 * DataBindingUtil's default component to the deprecated forms. Those call ViewDataBinding's
 * inflateInternal or bind with the layout id and cast the result to this type.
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

import jp.caldato.sdk.android.R;

import app.viewmodel.BankAccountLinkViewModel;

/**
 * Base binding for the bank account link layout. It exposes the included web view binding and a
 * BankAccountLinkViewModel variable.
 */
public abstract class CaldaToFragmentBankAccountLinkViewBinding extends ViewDataBinding {
  @NonNull
  public final CaldaToIncludeWebViewBinding rIdLinkWebView;

  @Bindable
  public BankAccountLinkViewModel mViewModel;

  public CaldaToFragmentBankAccountLinkViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CaldaToIncludeWebViewBinding rIdLinkWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rIdLinkWebView = rIdLinkWebView;
  }

  public abstract void setViewModel(@Nullable BankAccountLinkViewModel viewModel);

  @Nullable
  public BankAccountLinkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CaldaToFragmentBankAccountLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. With attachToRoot true, the inflated root is
    // added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentBankAccountLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentBankAccountLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentBankAccountLinkViewBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_bank_account_link_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentBankAccountLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<CaldaToFragmentBankAccountLinkViewBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_bank_account_link_view, null, false, component);
  }

  public static CaldaToFragmentBankAccountLinkViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentBankAccountLinkViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding mapper which class to build for view, and the result is cast
    // to this type.
    return (CaldaToFragmentBankAccountLinkViewBinding)bind(component, view, R.layout.coin_plus_fragment_bank_account_link_view);
  }
}
