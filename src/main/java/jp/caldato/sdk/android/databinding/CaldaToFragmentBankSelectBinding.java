/*
 * Declares the bank selection screen's binding type, exposing its RecyclerView and a bindable
 * StateViewModel variable. The non-deprecated inflate and bind methods pass DataBindingUtil's
 * default component on to the deprecated forms. Those inflate or bind
 * coin_plus_fragment_bank_select through ViewDataBinding and cast the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.caldato.sdk.android.R;

import app.viewmodel.StateViewModel;

public abstract class CaldaToFragmentBankSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public StateViewModel mViewModel;

  public CaldaToFragmentBankSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CaldaToFragmentBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CaldaToFragmentBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaldaToFragmentBankSelectBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_bank_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CaldaToFragmentBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false. LayoutInflater then applies no parent layout
    // params, and the caller adds the root itself.
    return ViewDataBinding.<CaldaToFragmentBankSelectBinding>inflateInternal(inflater, R.layout.coin_plus_fragment_bank_select, null, false, component);
  }

  public static CaldaToFragmentBankSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaldaToFragmentBankSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding class is created for view, and that object is cast here.
    return (CaldaToFragmentBankSelectBinding)bind(component, view, R.layout.coin_plus_fragment_bank_select);
  }

  public abstract void setViewModel(@Nullable StateViewModel viewModel);

  @Nullable
  public StateViewModel getViewModel() {
    return mViewModel;
  }
}
