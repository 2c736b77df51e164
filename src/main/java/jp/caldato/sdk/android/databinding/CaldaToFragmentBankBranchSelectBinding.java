/*
 * Declares the bank branch selection screen's binding type, which exposes only the included web
 * view binding and has no variables. The non-deprecated inflate and bind methods supply
 * DataBindingUtil's default component and delegate to the deprecated forms. Those inflate or bind
 * coin_plus_fragment_bank_branch_select through ViewDataBinding and cast the result to this type.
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

public abstract class CaldaToFragmentBankBranchSelectBinding extends ViewDataBinding {
  @NonNull
  public final CaldaToIncludeWebViewBinding bankBranchSelectWebView;

  public CaldaToFragmentBankBranchSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CaldaToIncludeWebViewBinding bankBranchSelectWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankBranchSelectWebView = bankBranchSelectWebView;
  }

  @NonNull
  public static CaldaToFragmentBankBranchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentBankBranchSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentBankBranchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentBankBranchSelectBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_bank_branch_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentBankBranchSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentBankBranchSelectBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_bank_branch_select, null, false, component);
  }

  public static CaldaToFragmentBankBranchSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentBankBranchSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the mapper builds for view, and that object is
    // cast here.
    return (CaldaToFragmentBankBranchSelectBinding)bind(component, view, R.layout.coin_plus_fragment_bank_branch_select);
  }
}
